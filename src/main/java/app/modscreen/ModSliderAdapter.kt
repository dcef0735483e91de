/*
 * Gives the image slider one page per picture string, loading each with Picasso into a
 * ModImageViewHolder's image and showing the placeholder drawable until the image arrives.
 */
package app.modscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import com.smarteist.autoimageslider.SliderViewAdapter
import com.squareup.picasso.Picasso
import io.craftium.pink.house.R

internal class ModSliderAdapter(val pictures: List<String>) : SliderViewAdapter() {
  override fun getCount() = pictures.size

  override fun onBindViewHolder(holder: SliderViewAdapter.ViewHolder, position: Int) {
    // Holds only because onCreateViewHolder always creates ModImageViewHolder.
    holder as ModImageViewHolder

    Picasso.get().load(pictures[position]).apply {
      placeholder(R.drawable.placeholder_mod)
    }.into(holder.thumbnail.root, null)
  }

  /**
   * attachToRoot is false, so the slider adds the inflated view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup?): SliderViewAdapter.ViewHolder = ModImageViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_picture, parent, false))
}
