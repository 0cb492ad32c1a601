/*
 * Bottom sheet that shows a four-column grid of asset icons and passes the image URL of the tapped
 * icon to a callback. The companion show sets listener and icons before it hands the view to
 * XPopup, and onCreate reads both, so they must be assigned before the popup is created. Tapping
 * an icon or the back button dismisses the sheet, but only an icon tap invokes the listener.
 */
package com.tech.pocketbook.views

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tech.pocketbook.MyApp
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.DialogAssetsChooseIconBinding
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.AssetsIcon
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px

class AssetsChooseIconsDialog(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_assets_choose_icon
    }

    /**
     * Caps the sheet at 70% of the screen height, so a 1600 px screen gives a limit of 1120 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .7f).toInt()
    }

    var listener: ((String) -> Unit)? = null
    var icons: List<AssetsIcon>? = null
    private val adapter by lazy {
        object : BaseQuickAdapter<AssetsIcon, BaseViewHolder>(R.layout.item_assets_icon) {
            override fun convert(helper: BaseViewHolder, item: AssetsIcon) {
                helper.getView<ImageView>(R.id.ivIcon).load(item.imageUrl)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogAssetsChooseIconBinding.bind(popupImplView)
        // The icons list is handed to the adapter as it stands, so a list that was never set
        // reaches it as null.
        adapter.setNewInstance(icons as MutableList<AssetsIcon>?)
        binding.rvIcons.layoutManager = GridLayoutManager(context, 4)
        // Four columns match the GridLayoutManager span on the previous line, and the 20 dp
        // spacing is converted to pixels through the application context.
        binding.rvIcons.addItemDecoration(GridSpacingItemDecoration(4, MyApp.mContext.dp2px(20f).toInt(), true))
        binding.rvIcons.adapter = adapter
        // The listener runs first and dismiss comes after it; the sheet still closes when no
        // listener is set.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                listener?.invoke(it.imageUrl)
            }
            dismiss()
        }
        binding.ivBack.click {
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, icons: List<AssetsIcon>, selectedListener: ((String) -> Unit)) {
            val view = AssetsChooseIconsDialog(context)
            view.listener = selectedListener
            view.icons = icons
            XPopup.Builder(context).asCustom(view).show()
        }
    }
}
