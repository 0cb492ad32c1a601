/*
 * Shows one savings plan's details and a two-column grid of daily punch cells, and lets the user
 * punch, repair-punch or undo a punch by tapping a cell. initView stores the plan id from the
 * intent in the view model and wires up the grid. initData then starts two independent coroutines:
 * one fetches the plan details and the other fetches the punch list. Both coroutines end in
 * convertData, which rebuilds the grid only once details are present. Every punch action reloads
 * both lists and briefly shows a confirmation overlay, and the edit button saves changes through
 * DepositViewModel.
 */
package com.tech.pocketbook.feature.plan

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.AppLifecycle
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.databinding.ActivityPlanDetailsBinding
import com.tech.pocketbook.feature.deposit.DepositViewModel
import com.tech.pocketbook.feature.dialog.updateSavePlan
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.PlanPunchData
import com.tech.pocketbook.model.SavePlanData
import com.tech.pocketbook.util.DateUtil
import com.tech.pocketbook.views.AssetsChooseIconsDialog

import io.solvario.basic.core.Decimal
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.launchUI

import kotlinx.coroutines.delay

import org.joda.time.DateTime

class PlanDetailsActivity : BaseVMActivity<ActivityPlanDetailsBinding, PlanDetailsViewModel>() {
    /**
     * Created lazily and scoped to this activity; it supplies the plan icon list and the plan
     * update used by the edit flow.
     */
    val depositViewModel: DepositViewModel by lazy {
        ViewModelProvider(this).get(DepositViewModel::class.java)
    }

    companion object {
        fun start(id: String) {
            // If no activity is currently tracked, nothing is started. A negative request code
            // means Android delivers no result, so this behaves like a plain start.
            AppLifecycle.latestActivity()?.let { activity ->
                val intent = Intent(activity, PlanDetailsActivity::class.java).apply {
                    putExtra("id", id)
                }
                activity.startActivityForResult(intent, -1)
            } ?: return
        }
    }

    /**
     * Each cell's look and tap action depend on whether the day is punched, whether it is today,
     * and whether it was a repair punch.
     */
    private val mAdapter = object : BaseQuickAdapter<PlanPunchData, BaseViewHolder>(R.layout.item_plan_detail_punch, null) {
        override fun convert(holder: BaseViewHolder, item: PlanPunchData) {

            val contentLayout = holder.getView<LinearLayout>(R.id.contentLayout)
            val tvStatus = holder.getView<TextView>(R.id.tvStatus)
            val tvAmount = holder.getView<TextView>(R.id.tvAmount)
            val tvDate = holder.getView<TextView>(R.id.tvDate)


            // These defaults are what every unpunched cell keeps, whether its day is past, present
            // or future.
            var bg = R.drawable.bg_plan_detail_item_unsign
            var status = "未打卡"
            var selected = false


            // The date is formatted as yyyy-MM-dd, the same format convertData writes into
            // item.date, so a plain string comparison identifies today's cell.
            val todayString = DateTime.now().toString("yyyy-MM-dd")
            val isToday = item.date == todayString
            val isBeforeToday = DateUtil.isBeforeToday(item.date ?: "")

            // Punched today gets the today style and is selected. Punched earlier with
            // isRepairPunch == 1 gets the retroactive style and is not selected. Any other punched
            // day gets the signed style and is selected.
            if (item.punch) {
                if (isToday) {
                    bg = R.drawable.bg_plan_detail_item_today
                    status = "今日打卡"
                    selected = true
                } else {
                    if (item.isRepairPunch == 1) {
                        bg = R.drawable.bg_plan_detail_item_retroactive
                        status = "补签打卡"
                        selected = false
                    } else {
                        bg = R.drawable.bg_plan_detail_item_signed
                        status = "已打卡"
                        selected = true
                    }

                }
            }

            contentLayout.setBackgroundResource(bg)
            tvDate.text = DateUtil.convertDate(item.date ?: "", "yyyy-MM-dd", "yyyy.MM.dd")

            tvStatus.text = status
            contentLayout.isSelected = selected

            // Every cell shows the same per-day average taken from the loaded plan details.
            tvAmount.text = "￥${viewModel.planDetailsData?.averageAmount}"

            // A tap on a punched cell undoes the punch by its id. On an unpunched cell: a future
            // date shows an error, a past date repair-punches, and today punches. isBeforeToday is
            // evaluated when the cell is bound, not when it is tapped.
            contentLayout.click {
                if (item.punch) {
                    unPunch(item.id?:"")
                } else {
                    if (DateUtil.isAfterToday(item.date ?: "")) {
                        toastError("还未到打卡日期")
                    } else {
                        if (isBeforeToday) {
                            repairPunch(item.date ?: "")
                        } else {
                            punch(item.date ?: "")
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
                .statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView).init()


        // If the extra is missing, the plan id becomes an empty string.
        val id = intent.getStringExtra("id") ?: ""
        viewModel.planId = id

        binding.ivBack.click {
            finish()
        }
        binding.ivEdit.click {
            clickEdit()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {

        // The callback here does nothing; showIconsDialog requests the icons again with a callback
        // that opens the picker.
        depositViewModel.getPlanIcon({})
        // The two loads run concurrently and may finish in either order. Whichever finishes last
        // triggers the grid build that has both details and punches.
        loadData()
        loadPunchData()
    }


    fun loadData() {
        launchUI(lifecycleScope) {
            viewModel.loadPlanDetails().collect {
                // On error, this emission is skipped and the previously shown details stay on
                // screen.
                if (it.error != null) {
                    toastError(it.error?.message)
                    return@collect
                }
                it.data?.let { data ->
                    updateData(data)
                }
            }
        }
    }

    fun loadPunchData() {
        launchUI(lifecycleScope) {
            viewModel.loadPunchList().collect {
                if (it.error != null) {
                    toastError(it.error?.message)
                    return@collect
                }

                // This replaces the stored list entirely. A response with no data clears every
                // punch mark on the next rebuild.
                viewModel.planPunchDatas = ArrayList(it.data ?: listOf())
                convertData()
            }
        }
    }

    private fun clickEdit() {
        // Editing does nothing until the details have loaded.
        val data = viewModel.planDetailsData ?: return
        updateSavePlan(data, {
            showIconsDialog(it)
        }, { dialog, title, icon, isRank ->
            launchUI(lifecycleScope) {
                depositViewModel.updatePlan(data.id ?: "", title, icon, isRank).collect {
                    // The dialog is dismissed on every emission, but the details are reloaded only
                    // when the result is non-null.
                    dialog.dismiss()
                    if (it != null) {
                        toastSuccess("更新成功！")
                        loadData()
                    }
                }
            }
        })
    }


    // One entry per planned day starting at the plan's begin date, marked as punched when a punch exists for that day
    fun convertData() {
        // Returning here skips the grid when punches arrive before details; the rebuild happens
        // later from updateData.
        if (viewModel.planDetailsData == null) {
            return
        }

        var totalPunch = 0;
        try {

            // Any parse failure is swallowed, leaving totalPunch at 0.
            totalPunch = Decimal.maxKeepTwoDecimalDown(viewModel.planDetailsData?.totalPunch
                    ?: "0").toDouble().toInt()
        } catch (e: Exception) {

        }


        val newList: MutableList<PlanPunchData> = mutableListOf()
        // DateTime.parse throws on a null or malformed beginAt, which is not caught here.
        var newDate = DateTime.parse(viewModel.planDetailsData?.beginAt)
        // One cell per planned day: totalPunch is truncated to an int, so "30.00" gives 30 cells
        // dated beginAt, beginAt+1 … beginAt+29; a missing or unparseable value leaves 0 and an
        // empty grid.
        for (i in 0 until totalPunch) {
            val data = PlanPunchData(id = "", planId = "", punch = false, date = newDate.toString("yyyy-MM-dd"))

            // Days are matched by their date string. If several punches share a date, only the
            // first one found is copied into the cell.
            val findData= viewModel.planPunchDatas.find {
                it.date == data.date
            }
            if (findData != null) {
                // The punch id is copied so that a tap can call unPunch; unmatched cells keep an
                // empty id.
                data.id = findData.id
                data.planId = findData.planId
                data.punch = true
                data.isRepairPunch = findData.isRepairPunch
            }

            newList.add(data)
            newDate = newDate.plusDays(1)
        }
        // This replaces the adapter's whole list, so each rebuild redraws every cell.
        mAdapter.setNewInstance(newList)
    }

    fun updateData(item: SavePlanData) {
        // The details must be stored before convertData runs, because both convertData and the
        // adapter read them from here.
        viewModel.planDetailsData = item

        binding.ivLogo.load(item.iconUrl)
        binding.tvTitle.text = item.title
        binding.tvAmount.text = "￥${item.totalAmount}"
        binding.tvSchedule.text = "${item.punchTimes}/${item.totalPunch}"
        // For example, punchTimes "7" and totalPunch "30" give a ratio near 0.2333, times 100 is
        // about 23.33, which is truncated to 23. A null from div or mul, or a failed conversion,
        // leaves the value at 0.
        var schedule = 0;
        item.punchTimes?.let { punchTimes ->
            Decimal.div(punchTimes, item.totalPunch)?.let { ratio ->
                Decimal.mul(ratio, "100")?.let { percent ->
                    try {
                        schedule = Decimal.maxKeepTwoDecimalDown(percent).toDouble().toInt()
                    } catch (e: Exception) {

                    }
                }
            }
        }
        binding.tvProgressValue.text = "$schedule%"

        // The same whole-number percentage drives both the label and the progress bar.
        binding.progress.progress = schedule
        binding.tvValue.text = "￥${item.savedAmount}"
        binding.tvRemained.text = "￥${item.remainedAmount}"

        binding.tvStartDate.text = DateUtil.convertDate(item.beginAt ?: "", "yyyy-MM-dd", "yyyy.MM.dd")
        binding.tvEndDate.text = DateUtil.convertDate(item.endAt ?: "", "yyyy-MM-dd", "yyyy.MM.dd")

        binding.tvLike.text = "${item.liker}"
        binding.tvDisLike.text = "${item.disLikers}"
        // The grid is rebuilt against the new begin date and total.
        convertData()
    }

    /**
     * result is invoked only when both the icon list and the chosen icon are non-null.
     */
    private fun showIconsDialog(result: (logoIcon: String) -> Unit) {
        depositViewModel.getPlanIcon({
            it?.let {
                AssetsChooseIconsDialog.show(this@PlanDetailsActivity, it, {
                    it?.let {
                        result(it)
                    }
                })
            }
        })
    }

    fun punch(date: String) {
        launchUI(lifecycleScope) {
            viewModel.punch(date).collect {
                if (it.error != null) {
                    toastError(it.error?.message)
                    return@collect
                }
                // Both reloads are launched and not awaited, so the grid updates after the overlay
                // has already appeared.
                loadData()
                loadPunchData()

                binding.tvPunchTitle.text = viewModel.planDetailsData?.title ?: ""
                binding.tvPunchSubTitle.text = "今日已打卡"

                binding.punchedLayout.visibility = View.VISIBLE
                // The delay suspends inside collect, so any later emission from this flow waits
                // until the overlay has been hidden.
                delay(2000)
                binding.punchedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Follows the same flow as punch, including the reloads and the overlay; only the subtitle
     * text differs.
     */
    fun repairPunch(date: String) {

        launchUI(lifecycleScope) {
            viewModel.repairPunch(date).collect {
                if (it.error != null) {
                    toastError(it.error?.message)
                    return@collect
                }
                loadData()
                loadPunchData()

                binding.tvPunchTitle.text = viewModel.planDetailsData?.title ?: ""
                binding.tvPunchSubTitle.text = "补签打卡成功"
                binding.punchedLayout.visibility = View.VISIBLE
                delay(2000)
                binding.punchedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Only punched cells reach this, and their ids were copied from the server's punch list in
     * convertData.
     */
    fun unPunch(punchId: String) {
        launchUI(lifecycleScope) {
            viewModel.unPunch(punchId).collect {
                if (it.error != null) {
                    toastError(it.error?.message)
                    return@collect
                }

                toastSuccess("撤销打卡成功")

                loadData()
                loadPunchData()
            }
        }
    }

    /**
     * This tells the base class which view model type to create for viewModel.
     */
    override fun getViewModelClass(): Class<PlanDetailsViewModel> {
        return PlanDetailsViewModel::class.java
    }
}
