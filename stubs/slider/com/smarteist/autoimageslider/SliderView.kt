// Stand-in for the image slider library's view, which no registry serves: a ViewPager that pages
// through the views of a SliderViewAdapter.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class SliderView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /** The adapter last handed to setSliderAdapter. */
    var slides: SliderViewAdapter? = null
        private set

    fun setSliderAdapter(sliderAdapter: SliderViewAdapter) {
        slides = sliderAdapter
        adapter = object : PagerAdapter() {
            override fun getCount() = sliderAdapter.getCount()

            override fun isViewFromObject(view: View, page: Any) = view === page

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val holder = sliderAdapter.onCreateViewHolder(container)
                sliderAdapter.onBindViewHolder(holder, position)
                container.addView(holder.itemView)
                return holder.itemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
        }
    }
}
