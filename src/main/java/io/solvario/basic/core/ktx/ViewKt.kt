package io.solvario.basic.core.ktx

import android.view.View

/**
 * A view holds a single click listener, so a second click call replaces the first.
 */
fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * The top-level forms change only the listed views. The extension forms change the receiver too.
 */
fun visibles(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

fun gones(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

fun invisibles(vararg views: View) {
    views.forEach { it.visibility = View.INVISIBLE }
}

/**
 * Shows the receiver together with the given views.
 */
fun View.visibles(vararg views: View) {
    visibility = View.VISIBLE
    views.forEach { it.visibility = View.VISIBLE }
}

/**
 * Removes the receiver and the given views from the layout.
 */
fun View.gones(vararg views: View) {
    visibility = View.GONE
    views.forEach { it.visibility = View.GONE }
}

/**
 * Hides the receiver and the given views while keeping their space.
 */
fun View.invisibles(vararg views: View) {
    visibility = View.INVISIBLE
    views.forEach { it.visibility = View.INVISIBLE }
}
