// Small working replacement for PickerLayoutManager (me.simple.picker), written from the app's
// calls: a vertical RecyclerView layout manager for rows of one height that keeps one row at the
// centre of the list (five rows high unless the list's height is fixed). Scrolling comes to rest
// with a row centred, scrollToPosition centres the given row, and after each layout and scroll
// the centred row is handed to onItemSelected and every other laid-out row to onItemUnSelected.
// Only the vertical orientation is laid out.
package me.simple.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.roundToInt

class PickerLayoutManager(val orientation: Int) : RecyclerView.LayoutManager() {

    interface OnItemFillListener {
        fun onItemSelected(itemView: View, position: Int)

        fun onItemUnSelected(itemView: View, position: Int)
    }

    private val listeners = ArrayList<OnItemFillListener>()
    private var recyclerView: RecyclerView? = null
    private var itemHeight = 0
    private var scrollOffset = 0
    private var pendingPosition = RecyclerView.NO_POSITION

    private val maxOffset: Int
        get() = max(itemCount - 1, 0) * itemHeight

    fun addOnItemFillListener(listener: OnItemFillListener) {
        listeners.add(listener)
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = false

    /**
     * Always true, even for a horizontal orientation, which the library scrolls sideways.
     */
    override fun canScrollVertically() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        var itemWidth = 0
        if (state.itemCount > 0) {
            val view = recycler.getViewForPosition(0)
            val params = view.layoutParams
            view.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, params.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.height)
            )
            itemWidth = view.measuredWidth
            itemHeight = view.measuredHeight
            recycler.recycleView(view)
        }
        setMeasuredDimension(
            View.resolveSize(itemWidth + paddingLeft + paddingRight, widthSpec),
            View.resolveSize(itemHeight * VISIBLE_ROWS + paddingTop + paddingBottom, heightSpec)
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            scrollOffset = 0
            return
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition.coerceIn(0, itemCount - 1) * itemHeight
            pendingPosition = RecyclerView.NO_POSITION
        }
        scrollOffset = scrollOffset.coerceIn(0, maxOffset)
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val target = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && itemHeight > 0) {
            val rest = selectedPosition() * itemHeight - scrollOffset
            if (rest != 0) {
                recyclerView?.smoothScrollBy(0, rest)
            }
        }
    }

    private fun selectedPosition(): Int =
        if (itemHeight == 0) 0 else (scrollOffset.toFloat() / itemHeight).roundToInt()

    /**
     * Lays out the rows that show, row i at i * itemHeight - scrollOffset from the centred place,
     * recycles the rest and reports the selection.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val centreTop = paddingTop + (height - paddingTop - paddingBottom - itemHeight) / 2
        for (position in 0 until itemCount) {
            val top = centreTop + position * itemHeight - scrollOffset
            if (top + itemHeight <= 0 || top >= height) {
                continue
            }
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = paddingLeft + (width - paddingLeft - paddingRight - getDecoratedMeasuredWidth(view)) / 2
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + itemHeight)
        }
        recycler.scrapList.toList().forEach { removeAndRecycleView(it.itemView, recycler) }
        val selected = selectedPosition()
        for (index in 0 until childCount) {
            val view = getChildAt(index) ?: continue
            val position = getPosition(view)
            listeners.forEach {
                if (position == selected) it.onItemSelected(view, position) else it.onItemUnSelected(view, position)
            }
        }
    }

    private companion object {
        const val VISIBLE_ROWS = 5
    }
}
