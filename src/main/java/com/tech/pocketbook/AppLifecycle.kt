package com.tech.pocketbook

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the activity most recently created or resumed, so the start helpers can launch screens
 * without being handed a context. Cleared when that activity is destroyed.
 */
object AppLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * Holds an Activity from a static object. It is cleared only when that same activity is
     * destroyed.
     */
    private var latest: Activity? = null

    fun latestActivity(): Activity? = latest

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        latest = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Set on resume too, so coming back to an activity already in the back stack makes it latest
     * again.
     */
    override fun onActivityResumed(activity: Activity) {
        latest = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity because a newer activity may already have replaced latest.
        // Destroying an older one must not clear it.
        if (latest === activity) latest = null
    }
}
