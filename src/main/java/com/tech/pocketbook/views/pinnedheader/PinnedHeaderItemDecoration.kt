package com.tech.pocketbook.views.pinnedheader

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row of the section at the top of the list visible while it scrolls: the
 * nearest row of headerViewType at or above the first visible row is drawn over the top edge, and
 * the next header pushes it up as it arrives.
 */
class PinnedHeaderItemDecoration private constructor(private val headerViewType: Int) :
    RecyclerView.ItemDecoration() {

    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * A holder of its own, outside the list's recycling, used only to draw the pinned copy.
     */
    private var pinnedHolder: RecyclerView.ViewHolder? = null
    /**
     * The position pinnedHolder is bound to. NO_POSITION forces a fresh bind on the next draw.
     */
    private var pinnedPosition = RecyclerView.NO_POSITION

    /**
     * Any change of the data may change the pinned row's content, so it is bound again.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Only the bound position is reset. The holder itself is kept for reuse.
            pinnedPosition = RecyclerView.NO_POSITION
        }

        // The finer notifications are routed to onChanged, since positions and content may both
        // have shifted.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is pinned while the list has no children.
        val firstChild = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(firstChild)
        if (firstPosition == RecyclerView.NO_POSITION) return
        // The adapter is looked up on every draw, so a replaced adapter is picked up.
        val adapter = attach(parent) ?: return

        var headerPosition = firstPosition
        // This walks back from the first visible row to its section's header. With no header at or
        // above that row, nothing is drawn.
        while (headerPosition >= 0 && adapter.getItemViewType(headerPosition) != headerViewType) headerPosition--
        if (headerPosition < 0) return

        val header = bindHeader(parent, adapter, headerPosition)
        val top = parent.paddingTop
        // The next header on screen pushes the pinned one up once it reaches its bottom edge.
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Only the first later header among the children counts, and the loop stops there.
            if (position > headerPosition && position != RecyclerView.NO_POSITION &&
                adapter.getItemViewType(position) == headerViewType
            ) {
                // Example: a header 40 tall under padding 0, with the next header's top at 25,
                // gives -15. The pinned copy is then drawn 15px higher.
                val distance = child.top - (top + header.height)
                if (distance < 0) offset = distance
                break
            }
        }

        c.save()
        // The clip keeps a pushed-up header from drawing over the top padding.
        c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, parent.height - parent.paddingBottom)
        // The header is laid out at the origin, so the canvas is moved to where it belongs.
        c.translate(parent.paddingLeft.toFloat(), (top + offset).toFloat())
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun attach(parent: RecyclerView): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        // No adapter means nothing to pin.
        val current = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
        if (current !== adapter) {
            // The observer leaves the old adapter so its changes stop resetting the pin.
            adapter?.unregisterAdapterDataObserver(dataObserver)
            current.registerAdapterDataObserver(dataObserver)
            adapter = current
            // The old holder came from the old adapter and may not fit the new one.
            pinnedHolder = null
            pinnedPosition = RecyclerView.NO_POSITION
        }
        return current
    }

    /**
     * The pinned copy of the header at position, made once and bound again when the position or
     * the data changes, then measured to the list's width.
     */
    private fun bindHeader(
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        position: Int
    ): View {
        // The holder is created once per adapter, and later draws rebind it.
        val holder = pinnedHolder ?: adapter.createViewHolder(parent, headerViewType).also { pinnedHolder = it }
        if (pinnedPosition != position) {
            // Binding only on a new position keeps the bind out of every frame.
            adapter.bindViewHolder(holder, position)
            pinnedPosition = position
        }
        val view = holder.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        // A fixed positive height is used exactly. wrap_content and match_parent are negative
        // values, so they are measured without a bound.
        val heightSpec = view.layoutParams?.height?.takeIf { it > 0 }
            ?.let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
            ?: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    class Builder(private val headerViewType: Int) {
        fun create() = PinnedHeaderItemDecoration(headerViewType)
    }
}
