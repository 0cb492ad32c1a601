/*
 * Lists the funds accounts with their totals and offers edit and delete buttons on each row.
 * initData shows loading, fetches the accounts into the adapter, then fills the total, spent and
 * remaining labels. Delete asks for confirmation and reloads the list on success. The edit screen
 * posts RefreshAssetsAccount after saving, and the onRefreshAccounts handler reloads the list; it
 * can receive this only because useEventBus returns true.
 */
package com.tech.pocketbook.feature.settings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.databinding.ActivityAssetsAccountBinding
import com.tech.pocketbook.event.RefreshAssetsAccount
import com.tech.pocketbook.feature.dialog.deleteDialog
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.AssetsAccount
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import android.widget.ImageView

class AssetsAccountActivity: BaseVMActivity<ActivityAssetsAccountBinding,AssetsViewModel>() {

    /**
     * Built on first use in initView with no data; initData supplies the list.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<AssetsAccount, BaseViewHolder>(R.layout.item_assets_account, null) {
            override fun convert(holder: BaseViewHolder, item: AssetsAccount) {
                val icon = holder.getView<ImageView>(R.id.ivIcon)
                icon.load(item.iconUrl)
                holder.setText(R.id.tvName, item.name)
                holder.setText(R.id.tvNote, "备注: ${item.note}")
                // A null amount is shown as ¥0.
                holder.setText(R.id.tvAmount, "¥${item.amount ?: 0}")
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView).init()
        binding.rvAccount.adapter = adapter
        adapter.addChildClickViewIds(R.id.btnUpdate, R.id.btnDelete)
        // getItem returns null for a position outside the list, and then the tap does nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            item?.apply {
                when (view.id) {
                    R.id.btnDelete -> {
                        this@AssetsAccountActivity.deleteDialog(confirm = {
                            deleteAccount(item.id ?: "")
                        }, cancel = {
                            adapter.notifyItemChanged(position)
                        })
                    }
                    R.id.btnUpdate -> {
                        AddAssetsAccountActivity.start(item)
                    }
                }
            }
        }

        binding.ivBack.click {
            finish()
        }

        binding.ivAddAssetsAccount.click {
            AddAssetsAccountActivity.start()
        }
    }

    override fun initData() {
        showLoading()
        viewModel.getAssetsAccounts(true) { accounts ->
            adapter.setNewInstance(accounts as MutableList<AssetsAccount>?)
            assetsTotal()
            disLoading()
        }
    }

    /**
     * 计算总资产，累计支出，剩余金额
     */
    fun assetsTotal() {
        // The callback gives the total, spent and remaining amounts, each shown after a ¥ sign.
        viewModel.assetsTotal { total, outlay, remaining ->
            binding.tvTotalAmount.text = "¥$total"
            binding.tvCumulativeOutlayAmount.text = "¥$outlay"
            binding.tvRemainingAmount.text = "¥$remaining"
        }
    }

    /**
     * 删除资金账户
     */
    fun deleteAccount(id: String) {
        // The size comes from the view model's cached list, so exactly one account blocks the
        // delete.
        val accountSize = viewModel.assetsAccounts.size
        if (accountSize == 1) {
            ToastUtil.showToast(this, "必须保留一个资产账户")
            adapter.notifyDataSetChanged()
            return
        }
        // The list is redrawn in both branches before any request is sent.
        adapter.notifyDataSetChanged()
        showLoading()
        // On success initData reloads the list and totals with its own loading; on failure only
        // the loading is hidden.
        viewModel.deleteAccount(id) {
            if (it) {
                initData()
            }
            disLoading()
        }
    }

    /**
     * Posted by AddAssetsAccountActivity after a save, so an added or edited account shows up
     * here.
     */
    @Subscribe
    fun onRefreshAccounts(event: RefreshAssetsAccount){
        initData()
    }

    override fun getViewModelClass(): Class<AssetsViewModel> {
        return AssetsViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
