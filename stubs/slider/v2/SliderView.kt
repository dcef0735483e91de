// Stand-in for the image slider library's view, which no registry serves: a ViewPager that pages
// through the views of a c_2 adapter.
package v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class SliderView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /** The adapter last handed to setSliderAdapter. */
    var slides: c_2? = null
        private set

    fun setSliderAdapter(sliderAdapter: c_2) {
        slides = sliderAdapter
        adapter = object : PagerAdapter() {
            override fun getCount() = sliderAdapter.c()

            override fun isViewFromObject(view: View, page: Any) = view === page

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val holder = sliderAdapter.p(container)
                sliderAdapter.o(holder, position)
                container.addView(holder.itemView)
                return holder.itemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
        }
    }
}
