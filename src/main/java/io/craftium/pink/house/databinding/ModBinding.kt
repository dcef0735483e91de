/*
 * Inflates fragment_mod without a parent and resolves all seven of its views by id once, while the
 * binding is built. The mod screen then reaches its buttons, progress bar, texts and picture
 * slider through these fields.
 */
package io.craftium.pink.house.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.smarteist.autoimageslider.SliderView
import io.craftium.pink.house.R

/**
 * Binding of fragment_mod.
 */
class ModBinding private constructor(val root: View) {
    /**
     * Each lookup runs in a property initializer, so an id absent from the layout fails when the
     * binding is created rather than when the field is first used.
     */
    val buttonBack: Button = root.findViewById(R.id.buttonBack)
    val buttonModInstall: Button = root.findViewById(R.id.buttonModInstall)
    val progressBarMod: ProgressBar = root.findViewById(R.id.progressBarMod)
    val textViewProgressStatus: TextView = root.findViewById(R.id.textViewProgressStatus)
    val textViewModTitle: TextView = root.findViewById(R.id.textViewModTitle)
    val textViewModDescription: TextView = root.findViewById(R.id.textViewModDescription)
    val sliderViewModPictures: SliderView = root.findViewById(R.id.sliderViewModPictures)

    companion object {
        // A null parent with attach set to false leaves the root unattached, so the caller must
        // place it.
        fun inflate(inflater: LayoutInflater) = ModBinding(inflater.inflate(R.layout.fragment_mod, null, false))
    }
}
