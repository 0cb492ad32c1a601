/*
 * Shows a bottom popup listing asset accounts, marks the selected one with an arrow, and reports
 * the tapped account to a callback before closing. The companion show method fills listener,
 * selectedAccount and accounts before the popup is displayed, so onCreate can bind the list. When
 * no account is passed, the first account in the list is marked, and none is marked for an empty
 * list.
 */
package com.tech.pocketbook.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.DialogAssetsChooseIconBinding
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.AssetsAccount
import io.solvario.basic.core.ktx.click
import android.widget.ImageView

class SelectAssetsAccountDialog(context: Context) : BottomPopupView(context) {
    companion object {
        fun show(
            context: Context,
            accounts: List<AssetsAccount>,
            selectedAccount: AssetsAccount?,
            selectedListener: (AssetsAccount)->Unit
        ) {
             SelectAssetsAccountDialog(context).apply {
                this.listener = selectedListener
                this.selectedAccount = selectedAccount
                if (selectedAccount == null){
                    this.selectedAccount = accounts.firstOrNull()
                }
                this.accounts = accounts
            }.run {
                XPopup.Builder(context).asCustom(this).show()
            }
        }
    }

    var listener:((AssetsAccount)->Unit)? = null
    var selectedAccount: AssetsAccount? = null
    var accounts: List<AssetsAccount>? = null
    /**
     * Created lazily on first use in onCreate. convert reads selectedAccount each time a row is
     * bound and matches rows by id. A null amount shows as ¥0, and an amount of 25 shows as ¥25.
     */
    private val adapter: BaseQuickAdapter<AssetsAccount, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<AssetsAccount, BaseViewHolder>(R.layout.item_choose_account_layout) {
            override fun convert(holder: BaseViewHolder, item: AssetsAccount) {
                holder.getView<ImageView>(R.id.ivIcon).load(item.iconUrl)
                holder.setText(R.id.tvName, item.name)
                    .setText(R.id.tvAmount, "¥${item.amount ?: 0}")
                    .setVisible(R.id.ivArrow, selectedAccount?.id == item.id)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_assets_account
    }

    /**
     * Caps the popup at 40% of the screen height, so a 2000 px screen gives at most 800 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .4F).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val bind = DialogAssetsChooseIconBinding.bind(popupImplView)
        bind.rvIcons.layoutManager = LinearLayoutManager(context)
        // A tap hands the account at that position to the listener, if one is set, and then always
        // dismisses the popup, so the arrow marking is never redrawn.
        adapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as AssetsAccount?)?.let {
                listener?.invoke(it)
            }
            dismiss()
        }
        bind.rvIcons.adapter = adapter
        // The adapter is given the list assigned by show, so accounts must be set before the popup
        // is created.
        adapter.setNewInstance(accounts as MutableList<AssetsAccount>?)
        bind.ivBack.click { dismiss() }
    }
}
