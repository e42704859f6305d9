/*
 * Inflates activity_splash and looks up its image, logo, progress bar and text views once, when
 * the binding is built.
 */
package io.mbody360.tracker.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.mbody360.tracker.R

class ActivitySplashBinding(val root: ConstraintLayout) {
    val image: ImageView = root.findViewById(R.id.image)
    val logo: ImageView = root.findViewById(R.id.logo)
    val loading: ProgressBar = root.findViewById(R.id.loading)
    val text: TextView = root.findViewById(R.id.text)

    companion object {
        // Inflating with no parent ignores the root's layout_ attributes, and the cast throws
        // unless the root is a ConstraintLayout.
        fun inflate(inflater: LayoutInflater) =
            ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null) as ConstraintLayout)
    }
}
