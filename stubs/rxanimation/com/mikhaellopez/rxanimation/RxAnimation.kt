// Replacement for RxAnimation (com.mikhaellopez.rxanimation, on RxJava 3): view animations as
// Completables over ViewPropertyAnimator that complete when their animation ends.
package com.mikhaellopez.rxanimation

import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import io.reactivex.rxjava3.core.Completable

private const val DEFAULT_DURATION = 300L

object RxAnimation {
    /** Runs all the animations at once; completes when the last one ends. */
    fun together(vararg completables: Completable): Completable = Completable.mergeArray(*completables)
}

/**
 * Unlike the library's rotation and alpha, these take no duration, interpolator or delay; always
 * 300 ms.
 */
fun View.rotation(rotation: Float): Completable = animateWith(null, null, null) { rotation(rotation) }

fun View.alpha(alpha: Float): Completable = animateWith(null, null, null) { alpha(alpha) }

fun View.translation(
    translationX: Float,
    translationY: Float,
    duration: Long? = null,
    interpolator: TimeInterpolator? = null,
    startDelay: Long? = null
): Completable = animateWith(duration, interpolator, startDelay) {
    translationX(translationX).translationY(translationY)
}

/**
 * A view has a single ViewPropertyAnimator whose duration, interpolator and delay carry over to
 * the next animation, so each one sets all three. Each start() makes its own animator, so
 * animations of other properties of the same view run side by side; a later animation of the same
 * property cancels the earlier one, which then never completes (withEndAction skips cancels).
 */
private fun View.animateWith(
    duration: Long?,
    interpolator: TimeInterpolator?,
    startDelay: Long?,
    properties: ViewPropertyAnimator.() -> ViewPropertyAnimator
): Completable = Completable.create { emitter ->
    animate()
        .setDuration(duration ?: DEFAULT_DURATION)
        .setInterpolator(interpolator ?: AccelerateDecelerateInterpolator())
        .setStartDelay(startDelay ?: 0L)
        .properties()
        .withEndAction { emitter.onComplete() }
        .start()
}
