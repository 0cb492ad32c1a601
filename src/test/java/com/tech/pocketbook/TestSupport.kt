package com.tech.pocketbook

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Shared by the tests: the stub server, waiting for the app's network round trips, popups, toasts. */
object TestSupport {

    fun startServer() = StubServer.start()

    /** Runs the main looper until [done] holds (the app's calls finish on OkHttp's threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Lets pending network calls land: idles the looper for a while. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /** The popup (XPopup replacement) shown last over [activity], or null. */
    fun popup(activity: Activity): BasePopupView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Scans from the last child down, so the topmost popup wins.
        return (content.childCount - 1 downTo 0).map { content.getChildAt(it) }
            .firstOrNull { it is BasePopupView } as BasePopupView?
    }

    /**
     * Null when no toast has been shown.
     */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun <T : View> View.find(id: Int): T = findViewById(id)
}
