// Stand-in for the image slider library, which no registry serves: the adapter base of a slider's
// pages. getCount() counts the pages, onCreateViewHolder() makes a page's holder and
// onBindViewHolder() binds a page to its holder.
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup

abstract class SliderViewAdapter {
    abstract fun getCount(): Int
    abstract fun onBindViewHolder(holder: ViewHolder, position: Int)
    abstract fun onCreateViewHolder(parent: ViewGroup?): ViewHolder

    open class ViewHolder(val itemView: View)
}
