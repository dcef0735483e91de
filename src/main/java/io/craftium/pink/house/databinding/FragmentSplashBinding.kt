/*
 * Inflates fragment_splash with no parent and looks up the loading bar once, while the binding is
 * built, so callers read progressBarSplash straight from the field.
 */
package io.craftium.pink.house.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import io.craftium.pink.house.R

/**
 * Binding of fragment_splash: its root and the loading bar.
 */
class FragmentSplashBinding private constructor(val root: View) {
    val progressBarSplash: ProgressBar = root.findViewById(R.id.progressBarSplash)

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentSplashBinding(inflater.inflate(R.layout.fragment_splash, null, false))
    }
}
