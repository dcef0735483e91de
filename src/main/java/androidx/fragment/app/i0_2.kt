package androidx.fragment.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding of the files dialog and of a download row: the root, its first view and its title.
 */
class i0_2(private val a: ConstraintLayout, val c: View, val d: TextView) {
    fun j() = a
}
