/*
 * Builds three bottom-anchored dialogs that cannot be cancelled: one creates a savings plan, one
 * edits an existing plan, and one picks a preset title. The create and edit dialogs keep the
 * chosen icon URL (and, for create, the dates) in local variables. Their click lambdas capture
 * these variables, so each picker callback updates both the variable and the view. Icon choice is
 * handed to the caller through chooseIcon, which gets a callback for reporting the chosen URL.
 * Both forms reuse the title picker to fill their title field, and on submit they pass the
 * still-open dialog to the caller.
 */
package com.tech.pocketbook.feature.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.DialogSavePlanBinding
import com.tech.pocketbook.databinding.DialogSavePlanEditBinding
import com.tech.pocketbook.databinding.DialogSavePlanLabelsBinding
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.AddSavePlanRequest
import com.tech.pocketbook.model.SavePlanData
import com.tech.pocketbook.util.DateUtil
import io.solvario.basic.core.builder.DialogBuilder
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.util.ToastUtil
import org.joda.time.DateTime

/**
 * Preset plan titles listed by savePlanLabelsDialog; both addSavePlan and updateSavePlan pass this
 * same list.
 */
val planLabels = arrayListOf("存钱买套房", "存钱装修房子", "存钱买一辆车", "存钱买相机", "存钱看演唱会", "存钱计划结婚", "存钱开个店", "存钱养个娃", "存钱买个宠物", "存钱去旅游", "存钱带父母旅游", "存钱带老婆旅游", "存钱孝敬父母", "存钱买个包", "存钱买个电脑", "存钱买个电视机", "存钱买个冰箱")

/**
 * A valid submit does not dismiss the dialog, so toStart receives it and decides when to close it.
 */
fun Context.addSavePlan(
    chooseIcon: ((url: String) -> Unit) -> Unit,
    toStart: (dialog: Dialog, body: AddSavePlanRequest) -> Unit
) {
    val b = DialogSavePlanBinding.inflate(LayoutInflater.from(this))
    // Starts as the default icon and is read at submit time, so later picks made through
    // chooseIcon are what get sent.
    var iconUrl =
        "https://cdn.example/assets/default.png"
    // Both dates default to today. A date picker replaces the value with "$y-$m-$d", joining the
    // parts exactly as dateTimeDialog supplies them.
    var startDate = DateTime.now().toString("YYYY-MM-dd")
    var endDate = DateTime.now().toString("YYYY-MM-dd")
    // With cancel and outside-touch disabled, only the back icon or the caller can close this
    // dialog.
    val dialog = DialogBuilder.get(this)
        .setCancelable(false).setCanceledOnTouchOutside(false)
        .setWidth(1.0f).setGravity(Gravity.BOTTOM)
        .build(b.root)
    b.ivBack.click { dialog.dismiss() }
    b.tvStartDate.text = DateUtil.convertDate(startDate)
    b.tvEndDate.text = DateUtil.convertDate(endDate)
    b.ivIcon.load(iconUrl)
    b.tvPlanText.click {
        // A chosen label overwrites whatever the user has already typed in the title field.
        savePlanLabelsDialog(planLabels) {
            b.etPlanTitle.setText(it)
        }
    }
    b.ivIcon.click {
        chooseIcon { url ->
            iconUrl = url
            b.ivIcon.load(iconUrl)
        }
    }
    b.startDateLayout.click {
        dateTimeDialog { y, m, d ->
            startDate = "$y-$m-$d"
            b.tvStartDate.text = DateUtil.convertDate(startDate)
        }
    }
    b.endDateLayout.click {
        dateTimeDialog { y, m, d ->
            endDate = "$y-$m-$d"
            b.tvEndDate.text = DateUtil.convertDate(endDate)
        }
    }
    // Only the first empty field is reported, title before amount, and its hint is shown as the
    // toast. The amount is sent as raw text.
    b.tvStart.click {
        val title = b.etPlanTitle.text.toString()
        val amount = b.etAmount.text.toString()
        // The stored date strings are run through convertDate with the same input and output
        // pattern before being sent.
        val startT = DateUtil.convertDate(startDate,"yyyy-MM-dd","yyyy-MM-dd")
        val endT = DateUtil.convertDate(endDate,"yyyy-MM-dd","yyyy-MM-dd")
        val isRank= b.rankSwitch.isChecked
        if (title.isEmpty()) {
            ToastUtil.showToast(this, b.etPlanTitle.hint.toString())
            return@click
        } else if (amount.isEmpty()) {
            ToastUtil.showToast(this, b.etAmount.hint.toString())
            return@click
        } else {
            toStart(
                dialog, AddSavePlanRequest(
                    title, iconUrl, startT, endT, amount,isRank
                )
            )
        }
    }

}

/**
 * Shows the labels in a half-height list; tapping a row hands its text to itemClick and then
 * closes the picker.
 */
fun Context.savePlanLabelsDialog(datas: ArrayList<String>, itemClick: (title: String) -> Unit) {
    val b = DialogSavePlanLabelsBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogBuilder.get(this)
        .setCancelable(false).setCanceledOnTouchOutside(false)
        .setWidth(1.0f).setHeight(.5f).setGravity(Gravity.BOTTOM)
        .build(b.root)
    b.recyclerView.layoutManager = LinearLayoutManager(this)
    b.recyclerView.adapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_plan_labels, datas) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvLabelName, item)
                // The listener is set again on every bind, so a reused row reports the item it
                // currently shows.
                holder.itemView.click {
                    itemClick.invoke(item)
                    dialog.dismiss()
                }
            }
        }
    b.ivBack.click { dialog.dismiss() }
}


/**
 * Prefills the title, rank switch and icon from item, falling back to the default icon when
 * item.iconUrl is null. Only the title, icon and rank can be changed here.
 */
fun Context.updateSavePlan(
    item: SavePlanData,
    chooseIcon: ((url: String) -> Unit) -> Unit,
    toEdit: (dialog: Dialog, title: String, icon: String,isRank:Boolean) -> Unit
) {
    val b = DialogSavePlanEditBinding.inflate(LayoutInflater.from(this))
    var iconUrl =
        item.iconUrl ?: "https://cdn.example/assets/default.png"
    val dialog = DialogBuilder.get(this)
        .setCancelable(false).setCanceledOnTouchOutside(false)
        .setWidth(1.0f).setGravity(Gravity.BOTTOM)
        .build(b.root)
    b.ivBack.click { dialog.dismiss() }
    b.rankSwitch.isChecked=item.isRank
    b.etPlanTitle.setText(item.title)
    b.ivIcon.load(iconUrl)
    b.tvPlanText.click {
        savePlanLabelsDialog(planLabels) {
            b.etPlanTitle.setText(it)
        }
    }
    b.ivIcon.click {
        chooseIcon { url ->
            iconUrl = url
            b.ivIcon.load(iconUrl)
        }
    }
    b.tvStart.click {
        val title = b.etPlanTitle.text.toString()
        // Only the title is validated; the icon always has a value and the switch always has a
        // state.
        if (title.isEmpty()) {
            ToastUtil.showToast(this, b.etPlanTitle.hint.toString())
            return@click
        } else {
            toEdit(dialog, title, iconUrl, b.rankSwitch.isChecked)
        }
    }

}
