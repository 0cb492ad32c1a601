/*
 * Sends text through the system share chooser.
 */
package io.solvario.basic.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent

object ShareFileUtils {
    /**
     * Offers text to the apps that accept plain-text shares.
     */
    fun shareUrl(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A null title leaves the chooser's heading to the system.
        val chooser = Intent.createChooser(send, null)
        // Starting an activity from a non-Activity context needs a new task.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
