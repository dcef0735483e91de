package app.modscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import io.craftium.pink.house.R
import v2.c_2

internal class ModSliderAdapter(val pictures: List<String>) : c_2() {
  override fun c() = pictures.size

  override fun o(holder: c_2.a_2, position: Int) {
    // Holds only because p always creates ModImageViewHolder.
    holder as ModImageViewHolder

    Picasso.get().load(pictures[position]).apply {
      // This drawable is the placeholder for each picture.
      placeholder(R.drawable.placeholder_mod)
    }.into(holder.thumbnail.root as ImageView, null)
  }

  /**
   * A null parent leaves LayoutInflater without a context.
   */
  override fun p(parent: ViewGroup?): c_2.a_2 = ModImageViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_picture, parent, false))
}
