package views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id among the children of a layout's root, never the root itself.
 */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? {
        // A plain View has no children, so nothing can match.
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            // Each child's subtree is searched in order, and the first match wins.
            rootView.getChildAt(index).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
