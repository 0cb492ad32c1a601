package com.tech.pocketbook.ktx

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the picture at url into this view; a null url clears it.
 */
fun ImageView.load(url: String?) {
    // Glide.with(view) ties the request to the lifecycle of the view's activity or fragment.
    Glide.with(this).load(url).into(this)
}
