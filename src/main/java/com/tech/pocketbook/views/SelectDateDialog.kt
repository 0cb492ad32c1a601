/*
 * Shows a bottom sheet with a vertical picker wheel of dates, each labelled by its month number or
 * its year depending on type, and passes the chosen date back when confirmed. The companion show
 * sets type, dates, current date and listener before the popup is shown, because onCreate reads
 * them to fill the list and scroll to the current entry. Scrolling updates selectedDate through
 * the layout manager's fill callback, and the confirm button hands that value to the listener.
 */
package com.tech.pocketbook.views

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.DialogSelectDateBinding
import com.tech.pocketbook.feature.ledger.StatType

import io.solvario.basic.core.ktx.click

import me.simple.picker.PickerLayoutManager

import org.joda.time.DateTime

class SelectDateDialog(context: Context) : BottomPopupView(context) {

  companion object {
    fun show(
      context: Context,
      type: StatType,
      currentDate: DateTime,
      dates: MutableList<DateTime>,
      selectedListener: (DateTime?) -> Unit
    ) {
      XPopup.Builder(context).asCustom(
        SelectDateDialog(context).apply {
          this.type = type
          this.dates = dates
          this.currentDate = currentDate
          this.listener = selectedListener
        }
      ).show()
    }
  }

  lateinit var currentDate: DateTime
  var listener: ((DateTime?) -> Unit)? = null

  /**
   * Null until the picker reports a selected item; confirm passes whatever it holds at that
   * moment.
   */
  var selectedDate: DateTime? = null
  var type: StatType = StatType.month
  var dates: MutableList<DateTime> = ArrayList()

  private val adapter: BaseQuickAdapter<DateTime, BaseViewHolder> by lazy {
    object : BaseQuickAdapter<DateTime, BaseViewHolder>(R.layout.item_select_date, null) {
      override fun convert(holder: BaseViewHolder, item: DateTime) {
        holder.setText(R.id.tvValue, getValue(item))
      }

    }
  }

  /**
   * Caps the sheet at 30% of screen height, e.g. a 2000 px screen gives 600 px.
   */
  override fun getMaxHeight(): Int {
    return (XPopupUtils.getScreenHeight(context) * 0.3f).toInt()
  }

  override fun onCreate() {
    super.onCreate()
    val binding = DialogSelectDateBinding.bind(popupImplView)

    val manager = PickerLayoutManager(RecyclerView.VERTICAL)
    manager.addOnItemFillListener(object : PickerLayoutManager.OnItemFillListener {
      override fun onItemSelected(itemView: View, position: Int) {
        itemView.findViewById<TextView>(R.id.tvValue).setTextColor(Color.parseColor("#4A4A4A"))
        // getOrNull turns a position outside the list into a null selection instead of an
        // exception.
        selectedDate = dates.getOrNull(position)
      }

      override fun onItemUnSelected(itemView: View, position: Int) {
        itemView.findViewById<TextView>(R.id.tvValue).setTextColor(Color.parseColor("#CFCFCF"))
      }
    })
    binding.rvDate.layoutManager = manager
    binding.rvDate.adapter = adapter
    adapter.setNewInstance(dates)
    // Tapping a row only scrolls the picker to that position.
    adapter.setOnItemClickListener { _, _, position -> binding.rvDate.scrollToPosition(position) }


    // Scroll to the entry whose value matches the current date
    binding.rvDate.post {
      // Only labels are compared, so in month mode a March of any year matches a March current
      // date and the first such entry wins.
      val index = dates.indexOfFirst { getValue(it) == getValue(currentDate) }
      Log.d("devtest", "index = $index")
      binding.rvDate.scrollToPosition(index)
    }

    // The listener runs before dismiss.
    binding.btnConform.click {
      listener?.invoke(selectedDate)
      dismiss()
    }
  }

  /**
   * Labels are unpadded numbers, e.g. 2024-03-15 gives "3" for month and "2024" for year.
   */
  fun getValue(dateTime: DateTime) = when (type) {
    StatType.month -> dateTime.monthOfYear
    StatType.year -> dateTime.year
  }.toString()


  override fun getImplLayoutId(): Int {
    return R.layout.dialog_select_date
  }
}
