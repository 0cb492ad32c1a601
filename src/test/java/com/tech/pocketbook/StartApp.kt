/*
 * Starts the app the way a launcher would, against the stub server, for a manual look rather than
 * for a check. It finds the launcher activity through the package manager and accepts the consent
 * dialog. It then lets the splash hand over to the main screen and waits until the list has rows.
 * Finally it prints every visible text and draws the window into a PNG next to the temp directory.
 */
package com.tech.pocketbook

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (not a test of a job; the normal test run leaves it out): starts the app as a user
 * meets it against the stub server, prints the texts of the main screen and writes build-dir/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        TestSupport.startServer()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.name) as Class<Activity>,
            launch.setClassName(app, launcher.name)).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Moves the looper clock on, so that the splash's delayed start of the main screen runs
        // and can be read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil { list.childCount > 0 }
        TestSupport.settle()
        val decor = main.window.decorView
        texts(decor).forEach { println(it) }
        // The file goes into the parent of the JVM temp directory.
        val png = File(File(System.getProperty("java.io.tmpdir")).parentFile, "start-screen.png")
        // Under the configured qualifiers the screen is 360dp wide at xhdpi, a density of 2, so
        // the bitmap is 720 pixels wide.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $png")
    }

    /**
     * Walks the tree depth first in child order. A hidden view drops its whole subtree, blank
     * texts are skipped, and any TextView subclass counts as text.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
