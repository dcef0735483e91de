// Stand-in for the image slider library, which no registry serves: the adapter base of a slider's
// pages. c() counts the pages, p() makes a page's holder and o() binds a page to its holder.
package v2

import android.view.View
import android.view.ViewGroup

abstract class c_2 {
    abstract fun c(): Int
    abstract fun o(holder: a_2, position: Int)
    abstract fun p(parent: ViewGroup?): a_2

    open class a_2(val itemView: View)
}
