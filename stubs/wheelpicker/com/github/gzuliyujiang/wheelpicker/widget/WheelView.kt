// Small working replacement for one wheel of WheelPicker (com.github.gzuliyujiang.wheelpicker
// .widget), used by DateWheelLayout: a column of labels, five rows high, whose centre row between
// the two indicator lines is the selected one. Dragging scrolls it, a fling runs on and a tap on a
// row brings that row to the centre; it always comes to rest on a row, and the row it will rest
// on is selected and reported as soon as the finger lifts.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var onItemSelected: ((Int) -> Unit)? = null
    var currentPosition = 0
        private set

    var textColor = Color.parseColor("#999999")
        set(value) { field = value; invalidate() }
    var selectedTextColor = Color.parseColor("#333333")
        set(value) { field = value; invalidate() }
    var indicatorColor = Color.parseColor("#E6E6E6")
        set(value) { field = value; invalidate() }
    var textSize = sp(15f)
        set(value) { field = value; restyle() }
    var selectedTextSize = sp(15f)
        set(value) { field = value; restyle() }
    var selectedTextBold = false
        set(value) { field = value; restyle() }
    var textAlign = ALIGN_CENTER
        set(value) { field = value; invalidate() }

    private var items: List<String> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scroller = Scroller(context)
    private val configuration = ViewConfiguration.get(context)
    private var velocityTracker: VelocityTracker? = null
    private var scrollPos = 0
    private var lastY = 0f
    private var downY = 0f

    private val itemHeight: Int
        get() = (max(textSize, selectedTextSize) * 2.2f).roundToInt()
    private val maxScroll: Int
        get() = max(items.size - 1, 0) * itemHeight

    /**
     * Replaces the labels and moves straight to the given row, without reporting it.
     */
    fun setData(items: List<String>, position: Int) {
        this.items = items
        scroller.forceFinished(true)
        currentPosition = position.coerceIn(0, max(items.size - 1, 0))
        scrollPos = currentPosition * itemHeight
        requestLayout()
        invalidate()
    }

    /**
     * Scrolls to the given row and reports it when it differs from the selected one.
     */
    fun scrollToPosition(position: Int) {
        val target = position.coerceIn(0, max(items.size - 1, 0))
        scroller.forceFinished(true)
        scroller.startScroll(0, scrollPos, 0, target * itemHeight - scrollPos)
        select(target)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = max(textSize, selectedTextSize)
        paint.isFakeBoldText = selectedTextBold
        val textWidth = items.maxOfOrNull { paint.measureText(it) } ?: 0f
        setMeasuredDimension(
            resolveSize(textWidth.roundToInt() + itemHeight + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(itemHeight * VISIBLE_ROWS + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val rowHeight = itemHeight.toFloat()
        val centreY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        paint.color = indicatorColor
        paint.strokeWidth = max(1f, resources.displayMetrics.density)
        canvas.drawLine(paddingLeft.toFloat(), centreY - rowHeight / 2, (width - paddingRight).toFloat(), centreY - rowHeight / 2, paint)
        canvas.drawLine(paddingLeft.toFloat(), centreY + rowHeight / 2, (width - paddingRight).toFloat(), centreY + rowHeight / 2, paint)
        val centreRow = (scrollPos / rowHeight).roundToInt()
        items.forEachIndexed { index, label ->
            val y = centreY + index * rowHeight - scrollPos
            if (y < -rowHeight || y > height + rowHeight) return@forEachIndexed
            val isCentre = index == centreRow
            paint.color = if (isCentre) selectedTextColor else textColor
            paint.textSize = if (isCentre) selectedTextSize else textSize
            paint.isFakeBoldText = isCentre && selectedTextBold
            val x = when (textAlign) {
                ALIGN_LEFT -> paddingLeft.toFloat().also { paint.textAlign = Paint.Align.LEFT }
                ALIGN_RIGHT -> (width - paddingRight).toFloat().also { paint.textAlign = Paint.Align.RIGHT }
                else -> (paddingLeft + (width - paddingLeft - paddingRight) / 2f).also { paint.textAlign = Paint.Align.CENTER }
            }
            canvas.drawText(label, x, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) {
            return false
        }
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                downY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollPos = (scrollPos + (lastY - event.y).roundToInt()).coerceIn(0, maxScroll)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000, configuration.scaledMaximumFlingVelocity.toFloat())
                val velocity = -tracker.yVelocity.roundToInt()
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(event.y - downY) < configuration.scaledTouchSlop) {
                    val centreY = paddingTop + (height - paddingTop - paddingBottom) / 2f
                    scrollToPosition(((scrollPos + event.y - centreY) / itemHeight).roundToInt())
                } else if (abs(velocity) > configuration.scaledMinimumFlingVelocity) {
                    scroller.fling(0, scrollPos, 0, velocity, 0, 0, 0, maxScroll)
                    val target = (scroller.finalY.toFloat() / itemHeight).roundToInt().coerceIn(0, items.size - 1)
                    scroller.finalY = target * itemHeight
                    select(target)
                    invalidate()
                } else {
                    scrollToPosition((scrollPos.toFloat() / itemHeight).roundToInt())
                }
                tracker.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.currY
            invalidate()
        }
    }

    private fun select(position: Int) {
        if (position != currentPosition) {
            currentPosition = position
            onItemSelected?.invoke(position)
        }
    }

    private fun restyle() {
        scroller.forceFinished(true)
        scrollPos = currentPosition * itemHeight
        requestLayout()
        invalidate()
    }

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    companion object {
        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
        private const val VISIBLE_ROWS = 5
    }
}
