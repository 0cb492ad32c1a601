/*
 * Shows the user's saving plans in a list and lets them add, edit, delete or open each one. The
 * adapter binds each SavePlanData to a card and sends its buttons to updatePlan, deletePlan or the
 * details screen. Each add, update or delete runs its view-model flow in lifecycleScope and, on a
 * non-null result, calls loadPlans, which replaces the adapter's whole list with a fresh fetch.
 * The add and update dialogs choose icons through showIconsDialog, which fetches the icons before
 * it shows the picker.
 */
package com.tech.pocketbook.feature.deposit

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.databinding.ActivityDepositBinding
import com.tech.pocketbook.feature.dialog.addSavePlan
import com.tech.pocketbook.feature.dialog.deleteDialog
import com.tech.pocketbook.feature.dialog.updateSavePlan
import com.tech.pocketbook.feature.plan.PlanDetailsActivity
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.SavePlanData
import com.tech.pocketbook.views.AssetsChooseIconsDialog
import io.solvario.basic.core.Decimal
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.launchUI

class DepositActivity : BaseVMActivity<ActivityDepositBinding, DepositViewModel>() {

    /**
     * Built lazily on first access, which happens in initView when it is attached to the
     * RecyclerView; click handlers are set again on every bind, so they act on the item currently
     * in that row.
     */
    val mAdapter: BaseQuickAdapter<SavePlanData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<SavePlanData, BaseViewHolder>(R.layout.item_main_plan) {
            override fun convert(holder: BaseViewHolder, item: SavePlanData) {
                holder.getView<ImageView>(R.id.ivLogo).load(item.iconUrl)
                holder.setText(R.id.tvTitle, item.title)
                holder.setText(R.id.tvAmount, "￥${item.totalAmount}")
                holder.setText(R.id.tvSchedule, "${item.punchTimes}/${item.totalPunch}")
                // Progress percent = punchTimes / totalPunch * 100
                val percent = item.punchTimes?.let { p ->
                        return@let Decimal.div(p, item.totalPunch)
                    }?.let { p ->
                        return@let Decimal.mul(p, "100")
                    }?.let {
                        val intValue = runCatching {
                            Decimal.maxKeepTwoDecimalDown(it).toDouble().toInt()
                        }.getOrElse { 0 }
                        return@let intValue
                    }

                // The same whole number drives both the label and the ProgressBar, and a null
                // percent shows as 0.
                holder.setText(R.id.tvProgressValue, "${percent ?: 0}%")
                holder.getView<ProgressBar>(R.id.progress).progress = (percent ?: 0)

                val ivSignStatusBg = holder.getView<ImageView>(R.id.ivSignStatusBg)
                val tvSignStatus = holder.getView<TextView>(R.id.tvSignStatus)
                // isSelected marks the punched state on the background view, and the label text
                // below follows the same flag.
                ivSignStatusBg.isSelected = item.isPunched
                tvSignStatus.text = if (item.isPunched) "已打卡" else "待打卡"
                holder.setText(R.id.tvValue, "￥${item.savedAmount}")
                holder.setText(R.id.tvRemained, "￥${item.remainedAmount}")

                holder.getView<View>(R.id.btnUpdate).click {
                    updatePlan(item)
                }

                holder.getView<View>(R.id.btnDelete).click {
                    deletePlan(item)
                }

                holder.getView<View>(R.id.contentLayout).click {
                    // A missing id is passed as an empty string, as in updatePlan and deletePlan.
                    PlanDetailsActivity.start(item.id ?: "")
                }
            }
        }
    }

    override fun initView() {
        // Sets dark status-bar text and uses binding.statusBarView as the spacer; init() comes
        // last so these settings are applied.
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(
                true, 0.2f
            )
            statusBarView(binding.statusBarView)
            init()
        }

        binding.ivBack.click {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        // The adapter shows this layout whenever the list set by loadPlans is empty.
        mAdapter.setEmptyView(R.layout.empty_main_plan)

        binding.tvSave.click {
            addPlan()
        }
    }

    override fun initData() {

        // Fetches the icon list up front with a no-op callback.
        viewModel.getPlanIcon { }
        loadPlans()
    }

    fun loadPlans() {
        launchUI(lifecycleScope) {
            // Each emission replaces the whole adapter list; the cast is there because
            // setNewInstance takes a MutableList.
            viewModel.getPlans().collect { data ->
                mAdapter.setNewInstance(data as MutableList<SavePlanData>)
            }
        }
    }

    private fun addPlan() {
        addSavePlan(this::showIconsDialog) { dialog, addSavePlanRequest ->
            launchUI(lifecycleScope) {
                // The dialog is dismissed and the list reloaded only when the response carries
                // data, so otherwise it stays open.
                viewModel.addSavePlan(addSavePlanRequest).collect { data ->
                    data.data?.let {
                        dialog.dismiss()
                        loadPlans()
                    }
                }
            }
        }
    }

    fun updatePlan(item: SavePlanData) {
        updateSavePlan(item, this::showIconsDialog) { dialog, title, iconUrl, isRank ->
            launchUI(lifecycleScope) {
                // Unlike add, the dialog is dismissed on every emission, while the success toast
                // and the reload happen only for a non-null result.
                viewModel.updatePlan(
                    item.id ?: "",
                    title,
                    iconUrl,
                    isRank
                ).collect { data ->
                    dialog.dismiss()
                    data?.let {
                        toastSuccess("更新成功！")
                        loadPlans()
                    }
                }
            }
        }
    }

    /**
     * Icons are fetched on every call; the picker opens only for non-null icon data and forwards
     * only a non-null URL, so result may never be called.
     */
    private fun showIconsDialog(result: (String) -> Unit) {
        viewModel.getPlanIcon { data ->
            data?.let {
                AssetsChooseIconsDialog.show(this, it) { iconUrl ->
                    iconUrl?.let {
                        result(it)
                    }
                }
            }
        }
    }

    fun deletePlan(item: SavePlanData) {
        deleteDialog(
            message = "确定要删除吗",
            confirmLabel = "确定",
            confirm = {
                launchUI(lifecycleScope) {
                    // Runs only after the user confirms; a non-null result shows the success toast
                    // and reloads the list.
                    viewModel.deletePlan(item.id ?: "").collect { data ->
                        data?.let {
                            toastSuccess("删除成功！")
                            loadPlans()
                        }
                    }
                }
            }
        )
    }

    override fun getViewModelClass(): Class<DepositViewModel> {
        return DepositViewModel::class.java
    }
}
