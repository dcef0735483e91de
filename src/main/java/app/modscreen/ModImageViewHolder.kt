package app.modscreen

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.d_2
import v2.c_2

/**
 * The view passed in must be an ImageView, or the cast throws.
 */
class ModImageViewHolder(view: View) : c_2.a_2(view) {
  val thumbnail = d_2(view as ImageView)
}
