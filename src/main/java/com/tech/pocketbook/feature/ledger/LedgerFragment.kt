/*
 * Shows the user's ledger as a paged list of entries grouped under date headers, with outlay,
 * income and balance totals above it. initView sets up the adapter, pull-to-refresh, load-more and
 * the buttons. initData then either shows zeroed defaults and the empty state for a guest, or asks
 * LedgerViewModel for the first page and the totals. getLedgers advances viewModel.page after each
 * page it accepts, and it stops loading more once a returned page starts with an entry already in
 * the list. A RefreshLedgerEvent, a successful delete or a WeChat login each rerun initData.
 */
package com.tech.pocketbook.feature.ledger

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseVMFragment
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.databinding.FragmentLedgerBinding
import com.tech.pocketbook.event.RefreshDepositEvent
import com.tech.pocketbook.event.RefreshLedgerEvent
import com.tech.pocketbook.feature.dialog.deleteDialog
import com.tech.pocketbook.feature.dialog.loginDialog
import com.tech.pocketbook.feature.settings.AccountViewModel
import com.tech.pocketbook.feature.settings.SettingsActivity
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.LedgerItemData
import com.tech.pocketbook.util.DateUtil
import com.tech.pocketbook.views.BaseHeaderAdapter
import com.tech.pocketbook.views.pinnedheader.PinnedHeaderItemDecoration
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.gones
import io.solvario.basic.core.ktx.visibles
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.ImageView

/**
 * 账本管理
 */
class LedgerFragment : BaseVMFragment<FragmentLedgerBinding, LedgerViewModel>() {

    /**
     * Used here only by login, which sends the WeChat authorization code to it.
     */
    val accountViewModel: AccountViewModel by viewModel()

    val adapter: BaseHeaderAdapter<LedgerItemData> by lazy {
        // Type 1 rows are date headers and type 2 rows are ledger entries. Mixing in
        // LoadMoreModule is what makes adapter.loadMoreModule available to initView and
        // getLedgers.
        object : BaseHeaderAdapter<LedgerItemData>(null), LoadMoreModule {
            override fun addItemTypes() {
                addItemType(1, R.layout.item_ledger_header)
                addItemType(2, R.layout.item_ledger)
            }

            override fun convert(holder: BaseViewHolder, item: LedgerItemData) {
                when (holder.itemViewType) {
                    1 -> {
                        // Each header row shows the date, the weekday and that day's outlay and
                        // income taken from ledgerItemHeader.
                        holder.setText(R.id.tvDate, DateUtil.convertDate(item.ledgerItemHeader.date))
                        holder.setText(R.id.tvDateWeek, item.ledgerItemHeader.week)
                        holder.setText(R.id.tvOutlayAmount, "￥" + item.ledgerItemHeader.outlayAmount)
                        holder.setText(R.id.tvIncomeAmount, "￥" + item.ledgerItemHeader.incomeAmount)
                    }
                    2 -> {
                        holder.getView<ImageView>(R.id.ivIcon).load(item.ledgerData.iconUrl)
                        holder.setText(R.id.tvName, item.ledgerData.name)
                        holder.setText(R.id.tvNote, item.ledgerData.note)
                        // The note view is hidden when the note is null or empty, so the row has
                        // no blank note line.
                        holder.setGone(R.id.tvNote, item.ledgerData.note.isNullOrEmpty())
                        // Only the outlayBasic kind counts as spending. For example, an outlay of
                        // 12.5 shows as "-￥12.5" in c_9A4D5E, while every other kind shows with a
                        // plus sign in mainColor.
                        when (item.ledgerData.kind) {
                            LedgerType.outlayBasic.raw -> {
                                holder.setText(R.id.tvAmount, "-￥" + item.ledgerData.amount)
                                holder.setTextColorRes(R.id.tvAmount, R.color.c_9A4D5E)
                            }
                            else -> {
                                holder.setText(R.id.tvAmount, "+￥" + item.ledgerData.amount)
                                holder.setTextColorRes(R.id.tvAmount, R.color.mainColor)
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Opts this fragment into event-bus delivery, which onRefreshLedgerEvent depends on.
     */
    override fun useEventBus(): Boolean = true

    override fun getViewModelClass(): Class<LedgerViewModel> = LedgerViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).apply {
            statusBarView(binding.statusBarView)
        }.init()

        // Child clicks reach the listener below only for the view ids registered here: the delete
        // button and the row's content area.
        adapter.addChildClickViewIds(R.id.btnDelete, R.id.contentLayout)
        adapter.setOnItemChildClickListener { adp, view, position ->
            val item = adp.getItem(position) as LedgerItemData? ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.btnDelete -> {
                    context?.let {
                        // Deleting needs confirmation. Cancelling rebinds the same row through
                        // notifyItemChanged.
                        it.deleteDialog(confirm = {
                            viewModel.deleteLedger(item.ledgerData.id) {
                                if (it) {
                                    // The row is removed from the list first, then initData reloads
                                    // from page state, so headers and totals are rebuilt after the
                                    // delete.
                                    adp.removeAt(position)
                                    initData()
                                }
                            }
                        }, cancel = {
                            adp.notifyItemChanged(position)
                        })
                    }
                }
                R.id.contentLayout -> {
                    // Tapping an entry's content opens AddLedgerActivity with that entry, so it
                    // can be edited.
                    AddLedgerActivity.start(item.ledgerData)
                }
            }

        }
        // Scrolling to the end requests the next page, which is appended rather than replacing the
        // list.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getLedgers(true)
        }
        binding.rvLedgers.adapter = adapter
        binding.rvLedgers.layoutManager = LinearLayoutManager(context)
        // The 1 passed to the builder is the header view type, so date headers stay pinned while
        // their entries scroll.
        binding.rvLedgers.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(1)
                .create()
        )
        binding.ivSettings.click {
            // A negative request code means no result is delivered back to this fragment. Updates
            // come back through events instead.
            startActivityForResult(Intent(context, SettingsActivity::class.java), -1)
        }
        binding.btAddBook.click {
            // A guest gets a login dialog, and confirming it starts the WeChat login. The tap then
            // ends without opening the screen.
            if (!UserCache.isLogin()) {
                context?.loginDialog {
                    login()
                }
                return@click
            }
            startActivityForResult(Intent(context, AddLedgerActivity::class.java), -1)
        }
        binding.ivStat.click {
            if (!UserCache.isLogin()) {
                context?.loginDialog {
                    login()
                }
                return@click
            }
            startActivityForResult(Intent(context, LedgerStatActivity::class.java), -1)
        }
        binding.swipeRefresh.setOnRefreshListener {
            initData()
        }
    }

    override fun initData() {
        // With no logged-in user nothing is fetched: the list and totals are reset, the empty
        // state is shown and the refresh spinner is stopped.
        if (!UserCache.isLogin()) {
            initDefaultData()
            visibles(binding.tvNoData, binding.ivNoData)
            binding.swipeRefresh.isRefreshing = false
            return
        }
        getLedgers(false)
        viewModel.getLedgerStat {
            it?.run {
                binding.tvOutlayAmount.text = "支出 ￥$totalOutlay"
                binding.tvIncomeAmount.text = "收入 ￥$totalIncome"
                // The subtraction is done in BigDecimal to avoid binary rounding. For example,
                // income 0.3 minus outlay 0.1 gives 0.2, not 0.19999999999999998. Converting back
                // to Double means a whole balance prints as "￥5.0".
                val amount = (totalIncome.toBigDecimal() - totalOutlay.toBigDecimal()).toDouble()
                binding.tvAmount.text = "￥$amount"
            }
        }
    }

    /**
     * With isLoadMore false the first page replaces the list and clears the spinner; with true the
     * page is appended.
     */
    private fun getLedgers(isLoadMore: Boolean) {
        viewModel.getLedgers(isLoadMore) {
            if (isLoadMore) {
                if (it.isNullOrEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else if (it.first { it.itemType == 2 }.ledgerData.id.let { id -> adapter.data.any {
                        it.itemType == 2 && it.ledgerData.id == id
                    } }) {
                    // The returned page starts with an item already shown, so there is nothing more to load
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // The page number advances only when a new page is actually added, so a page
                    // that ended loading is not skipped past.
                    adapter.addData(it as MutableList<LedgerItemData>)
                    adapter.loadMoreModule.loadMoreComplete()
                    viewModel.page++
                }
            } else {
                // This replaces the whole list, headers included, and the page counter advances
                // even when the result is empty.
                adapter.setNewInstance(it as MutableList<LedgerItemData>?)
                binding.swipeRefresh.isRefreshing = false
                viewModel.page++
                if (!it.isNullOrEmpty()) {
                    gones(binding.tvNoData, binding.ivNoData)
                } else {
                    visibles(binding.tvNoData, binding.ivNoData)
                }
            }
        }
    }

    /**
     * Any RefreshLedgerEvent reloads the list and totals, the same way pull-to-refresh does.
     */
    @Subscribe
    fun onRefreshLedgerEvent(event: RefreshLedgerEvent) {
        initData()
    }

    fun login() {
        // Of these callbacks, only the code-based success one acts; denial, cancel, error, the
        // missing-app case and the other success overload do nothing.
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
            override fun onWeChatAuthLoginAuthDenied() {

            }

            override fun onWeChatAuthLoginCancel() {

            }

            override fun onNotInstall() {

            }

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {

            }

            override fun onWeChatAuthLoginSuccess(
                accessTokenInfo: AccessTokenInfo?,
                weChatUserInfo: WeChatUserInfo?
            ) {

            }

            override fun onWeChatAuthLoginSuccess(code: String?) {
                code?.run {
                    // After the account login succeeds, this screen reloads and a
                    // RefreshDepositEvent is posted so other listeners can refresh too.
                    accountViewModel.login(this) {
                        initData()
                        EventBus.getDefault().post(RefreshDepositEvent())
                    }
                }
            }

            override fun onWeChatAuthLoginStart() {

            }
        })
    }

    /**
     * The guest totals are fixed two-decimal strings, unlike the computed balance in initData.
     */
    private fun initDefaultData() {
        adapter.setNewInstance(mutableListOf())
        binding.tvOutlayAmount.text = "支出 ￥0.00"
        binding.tvIncomeAmount.text = "收入 ￥0.00"
        binding.tvAmount.text = "￥0.00"
    }

}
