/*
 * Slider page holder; the view must be an ImageView, which becomes the binding's root.
 */
package app.modscreen

import android.view.View
import android.widget.ImageView
import com.smarteist.autoimageslider.SliderViewAdapter
import io.craftium.pink.house.databinding.ItemPictureBinding

class ModImageViewHolder(view: View) : SliderViewAdapter.ViewHolder(view) {
  val thumbnail = ItemPictureBinding(view as ImageView)
}
