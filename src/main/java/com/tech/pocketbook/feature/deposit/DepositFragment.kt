/*
 * Shows the signed-in user's saving plans as a list, along with header totals for planned,
 * deposited and remaining amounts. Plans and totals are reloaded from DepositViewModel on every
 * resume, on pull-to-refresh, after a deletion and whenever a RefreshDepositEvent arrives; an edit
 * reloads only the plans. When no user is logged in, both loaders show an empty list and zero
 * totals instead of querying. Edits and deletions run through dialogs and then view-model calls,
 * refreshing only when the result is non-null. WeChat login hands the auth code to
 * accountViewModel and then posts refresh events that feed back into the same loaders.
 */
package com.tech.pocketbook.feature.deposit

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseVMFragment
import com.tech.pocketbook.cache.AppCache
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.databinding.FragmentDepositBinding
import com.tech.pocketbook.event.RefreshDepositEvent
import com.tech.pocketbook.event.RefreshLedgerEvent
import com.tech.pocketbook.feature.dialog.deleteDialog
import com.tech.pocketbook.feature.dialog.loginDialog
import com.tech.pocketbook.feature.dialog.updateSavePlan
import com.tech.pocketbook.feature.plan.PlanDetailsActivity
import com.tech.pocketbook.feature.settings.AccountViewModel
import com.tech.pocketbook.feature.settings.SettingsActivity
import com.tech.pocketbook.feature.tutorial.TutorialFragment
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.AssetsIcon
import com.tech.pocketbook.model.SavePlanData
import com.tech.pocketbook.views.AssetsChooseIconsDialog
import io.solvario.basic.core.Decimal
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.launchUI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositFragment : BaseVMFragment<FragmentDepositBinding, DepositViewModel>(){

    /**
     * Used only to exchange the WeChat auth code during login.
     */
    val accountViewModel by viewModel<AccountViewModel>()

    /**
     * Created lazily with no data; rows are filled later by setNewInstance in loadPlans or
     * initDefaultData.
     */
    val mAdapter: BaseQuickAdapter<SavePlanData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<SavePlanData, BaseViewHolder>(R.layout.item_main_plan, null) {
            override fun convert(holder: BaseViewHolder, item: SavePlanData) {

                val logoView = holder.getView<ImageView>(R.id.ivLogo)
                logoView.load(item.iconUrl)

                holder.setText(R.id.tvTitle, item.title)
                holder.setText(R.id.tvAmount, "￥${item.totalAmount}")
                holder.setText(R.id.tvSchedule, "${item.punchTimes}/${item.totalPunch}")
                holder.setText(R.id.tvLike, item.liker.toString())
                holder.setText(R.id.tvDisLike, item.disLikers.toString())

                // Percent done is punchTimes / totalPunch × 100, trimmed to two decimals, then
                // truncated to Int. For example, 3 of 8 punches gives 0.375, then 37.5, and the
                // row shows 37%. A null punchTimes, a null quotient or a failed number conversion
                // all fall back to 0.
                val progressStr = item.punchTimes?.let { cur ->
                    val progress = Decimal.div(cur, item.totalPunch)
                    val ret = progress?.let {
                        Decimal.mul(it, "100")
                    }
                    try {
                        ret?.let { Decimal.maxKeepTwoDecimalDown(it) }?.toDouble()?.toInt()
                    }catch (e: Exception){
                        null
                    }
                }?:0

                holder.setText(R.id.tvProgressValue, "${progressStr}%")

                val progressView = holder.getView<ProgressBar>(R.id.progress)
                // The bar receives the same whole-number percent as the label above it.
                progressView.progress = progressStr

                val ivSignStatusBg = holder.getView<ImageView>(R.id.ivSignStatusBg)
                val tvSignStatus = holder.getView<TextView>(R.id.tvSignStatus)
                // The selected state switches the badge background to match the punched or waiting
                // text set next.
                ivSignStatusBg.isSelected = item.isPunched
                tvSignStatus.text = if(item.isPunched) "已打卡" else "待打卡"

                holder.setText(R.id.tvValue, "￥${item.savedAmount}")
                holder.setText(R.id.tvRemained, "￥${item.remainedAmount}")

                holder.getView<View>(R.id.btnUpdate).click {
                    updatePlan(item)
                }

                holder.getView<View>(R.id.btnDelete).click {
                    deletePlan(item)
                }

                holder.getView<View>(R.id.contentLayout).click {
                    // A plan without an id still opens the details screen, with an empty id.
                    PlanDetailsActivity.start(item.id?:"")
                }
            }
        }
    }

    override fun initView() {
        // Dark status-bar icons, with the placeholder statusBarView sized to the status bar.
        val immersionBar = ImmersionBar.with(this,  false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.statusBarView(binding.statusBarView)
        immersionBar.init()

        binding.ivTutorial.click {
            TutorialFragment().show(childFragmentManager, "TutorialFragment")
        }

        binding.btAddBook.click {

            // Guests get the login dialog, whose confirm action starts WeChat login; logged-in
            // users go to RankListActivity.
            if(!UserCache.isLogin()){
                context?.let {
                    it.loginDialog {
                        login()
                    }
                }
            }else{
                // On Android a negative request code makes this behave like startActivity, so no
                // result comes back.
                startActivityForResult(Intent(context, RankListActivity::class.java), -1)
            }
        }

        binding.ivSettings.click {
            startActivityForResult(Intent(context, SettingsActivity::class.java), -1)
        }

        context?.let { ctx ->
            with(binding) {
                recyclerView.layoutManager = LinearLayoutManager(ctx)
                recyclerView.adapter = mAdapter
                // The empty layout appears whenever the adapter holds no plans, including the
                // guest state.
                mAdapter.setEmptyView(R.layout.empty_main_plan)
            }
        }

        // Both loaders reset the spinner: loadPlans on each emission or on its guest path, and
        // loadStat through initDefaultData for guests.
        binding.swipeRefresh.setOnRefreshListener {
            loadPlans()
            loadStat()
        }
    }

    override fun initData() {

        // The header shows today's date; login calls this again to refresh it.
        binding.tvBookkeepingTitle.text = DateTime.now().toString("yyyy.MM.dd")
    }

    override fun onResume() {
        super.onResume()

        // Running the loads on every resume picks up changes made in other screens, such as
        // settings or plan details.
        loadPlans()
        loadStat()
        checkTutorial()
    }

    private fun loadPlans(){

        // For guests, the screen clears local state and stops the spinner without touching the
        // view model.
        if(!UserCache.isLogin()){
            initDefaultData()
            binding.swipeRefresh.isRefreshing = false
            return
        }

        lifecycleScope.launchUI {
            showLoading(false)
            // Each emission replaces the whole list, then clears both the refresh spinner and the
            // loading overlay.
            viewModel.getPlans().collect {

                mAdapter.setNewInstance(it as MutableList<SavePlanData>?)
                binding.swipeRefresh.isRefreshing = false
                disLoading()
            }
        }
    }

    private fun loadStat(){

        if(!UserCache.isLogin()){
            initDefaultData()
            return
        }

        lifecycleScope.launchUI {
            viewModel.planStat().collect {

                // On error, a toast is shown and the previous header values stay on screen.
                if(it.error != null){
                    toastError(it.error?.message)
                }else{
                    val stat = it.data
                    binding.tvOutlayAmount.text = "存钱 ￥${stat?.totalPlan?:"0.00"}"
                    binding.tvIncomeAmount.text = "存入 ￥${stat?.totalPunch?:"0.00"}"

                    // Remaining is totalPlan minus totalPunch. A null totalPlan or a null
                    // difference shows "0.00".
                    val remain = stat?.totalPlan?.let { left ->
                        Decimal.sub(left, stat.totalPunch)?:"0.00"
                    }?:"0.00"

                    // Overpaying is clamped to zero, so totalPlan 1000 with totalPunch 1200 gives
                    // -200 and shows ￥0.00 rather than a negative balance.
                    val saveRemain = if(Decimal.compareTo(remain, "0") < 0) "0.00" else remain
                    binding.tvAmount.text = "￥${Decimal.maxKeepTwoDecimalDown(saveRemain)}"
                }
            }
        }

    }

    private fun updatePlan(item: SavePlanData){

        context?.let {
            // The second lambda lets the edit dialog open the icon picker. The last lambda
            // receives the edited title, icon URL and rank flag, along with the dialog to close.
            it.updateSavePlan(item, { call -> showIconsDialog(call)}) { dialog, title, iconUrl, isRank ->

                lifecycleScope.launchUI {
                    // A missing id is sent as an empty string. The dialog closes on every
                    // emission, but only a non-null result toasts and reloads the plans.
                    viewModel.updatePlan(item.id?:"", title, iconUrl, isRank).collect {
                        dialog.dismiss();
                        if(it != null){
                            toastSuccess("更新成功！")
                            loadPlans()
                        }
                    }
                }

            }
        }

    }

    private fun showIconsDialog(result: (String)-> Unit) {
        // If no icon list comes back, nothing opens. A null pick is ignored, so the edit dialog
        // keeps its current icon.
        viewModel.getPlanIcon { list: List<AssetsIcon>? ->

            if (list != null) {

                context?.let {
                    AssetsChooseIconsDialog.show(it, list) { call ->
                        if (call != null) {
                            result(call)
                        }
                    }
                }
            }
        }
    }

    private fun deletePlan(item: SavePlanData){

        context?.let {

            // Only the confirm action does work; the cancel lambda is empty.
            it.deleteDialog("", "确定要删除吗", "", "确定", {

                lifecycleScope.launchUI {

                    showLoading()

                    // A non-null result reloads both the list and the totals, since deleting a
                    // plan changes the header sums. The loading overlay is dismissed either way.
                    viewModel.deletePlan(item.id?:"").collect {
                        if (it != null) {
                            toastSuccess("删除成功！")
                            loadPlans()
                            loadStat()
                        }
                        disLoading()
                    }
                }
            }, {})
        }

    }

    private fun checkTutorial() {
        // Checked on every resume, so toggling AppCache.isOpenTutorial elsewhere shows or hides
        // the tutorial entry on return.
        binding.ivTutorial.visibility = if (AppCache.isOpenTutorial) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onRefreshDepositEvent(event: RefreshDepositEvent){
        loadPlans()
        loadStat()
    }

    private fun login() {

        WeChatClient.authLogin(object : OnWeChatAuthLoginListener{
            override fun onWeChatAuthLoginStart() {

            }

            // Only the code-based success callback is handled. The code is exchanged through
            // accountViewModel, and on completion the header date is reset and both the deposit and
            // ledger screens are told to refresh.
            override fun onWeChatAuthLoginSuccess(code: String?) {

                code?.let {

                    // The completion lambda runs after accountViewModel finishes the exchange.
                    // Posting RefreshDepositEvent routes back into this fragment's own subscriber.
                    accountViewModel.login(it) {
                        initData()
                        EventBus.getDefault().post(RefreshDepositEvent())
                        EventBus.getDefault().post(RefreshLedgerEvent())
                    }
                }
            }

            override fun onWeChatAuthLoginSuccess(
                accessTokenInfo: AccessTokenInfo?,
                weChatUserInfo: WeChatUserInfo?
            ) {
            }

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {
            }

            override fun onWeChatAuthLoginCancel() {
            }

            override fun onWeChatAuthLoginAuthDenied() {
            }

            override fun onNotInstall() {
            }
        })

    }

    private fun initDefaultData(){
        // This is the guest state: no plans and all three header amounts at zero.
        mAdapter.setNewInstance(mutableListOf())
        binding.tvOutlayAmount.text = "存钱 ￥0.00"
        binding.tvIncomeAmount.text = "存入 ￥0.00"
        binding.tvAmount.text = "￥0.00"
    }

    override fun getViewModelClass(): Class<DepositViewModel> = DepositViewModel::class.java
    /**
     * Returning true lets the base class register this fragment, so onRefreshDepositEvent receives
     * events.
     */
    override fun useEventBus(): Boolean = true
}
