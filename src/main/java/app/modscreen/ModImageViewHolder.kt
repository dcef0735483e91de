package app.modscreen

import android.view.View
import android.widget.ImageView
import io.craftium.pink.house.databinding.ItemPictureBinding
import v2.c_2

/**
 * The view passed in must be an ImageView, or the cast throws.
 */
class ModImageViewHolder(view: View) : c_2.a_2(view) {
  val thumbnail = ItemPictureBinding(view as ImageView)
}
