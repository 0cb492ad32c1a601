package io.solvario.basic.core.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketTools {
    /**
     * Opens the app store page of packageName; a device without a store gets a toast instead.
     */
    fun startMarket(context: Context, packageName: String) {
        // Only an installed app store handles the market scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // Starting an activity from a non-Activity context needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast(context, "未找到应用市场")
        }
    }
}
