package io.craftium.pink.house.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding of the files dialog and of a download row: the root, its first view and its title.
 */
class TitledViewBinding(val root: ConstraintLayout, val view: View, val title: TextView)
