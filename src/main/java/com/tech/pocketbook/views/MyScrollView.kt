/*
 * Vertical scroll container that leaves sideways drags to its children and takes over the gesture
 * only once vertical movement dominates. It adds up the absolute x and y travel since ACTION_DOWN
 * and compares the totals with the system touch slop.
 */
package com.tech.pocketbook.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView

/**
 * 自定义ScrollView
 * 左右滑动的Touch事件不拦截, 上下滑动超过阀值后才拦截
 */
class MyScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    private var mLastPosX = 0f
    private var mLastPosY = 0f
    private var mOffsetX = 0f
    private var mOffsetY = 0f
    /**
     * Touch slop in pixels, the distance a finger may move before the motion counts as a drag.
     */
    private val mInterval: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * @return 只拦截超过阀值的上下滑动Touch事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture resets both travel totals and records the starting point.
                mOffsetX = 0f
                mOffsetY = 0f
                mLastPosX = ev.x
                mLastPosY = ev.y
                //initialize the variables
                super.onInterceptTouchEvent(ev)
            }
            else -> {
                val x = ev.x
                val y = ev.y
                // Deltas are summed as absolute values, so a back-and-forth wiggle still adds up;
                // moves of +5 and then -5 px give 10.
                mOffsetX += Math.abs(x - mLastPosX)
                mOffsetY += Math.abs(y - mLastPosY)
                mLastPosX = x
                mLastPosY = y
                // While both totals are under the slop, the event goes to the children; with a
                // slop of 8, travel of x 3 and y 6 returns false.
                if (mOffsetX < mInterval && mOffsetY < mInterval) {
                    return false
                }

                //Only vertical scrolls are intercepted, horizontal ones are left to the children
                if (mOffsetX < mOffsetY) {
                    true
                } else false
            }
        }
    }
}
