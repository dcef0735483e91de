package app.download

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.modscreen.ModClickListener
import io.craftium.pink.house.R
import io.craftium.pink.house.databinding.TitledViewBinding
import views.ViewLookup

/**
 * Row holder for the download list; onClick receives the row's adapter position when
 * the row is tapped.
 */
class DownloadViewHolder(view: View, val onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {
    val binding: TitledViewBinding

    init {
        // Looks up the row's child views and fails with the missing view's resource name
        val downloadIcon = ViewLookup.findChildViewById(view, R.id.imageViewDownloadIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.imageViewDownloadIcon)
            )
        // Same lookup as the icon, so a layout without textViewFileTitle fails at bind time with
        // its resource name.
        val fileTitle = ViewLookup.findChildViewById(view, R.id.textViewFileTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.textViewFileTitle)
            )
        // Casting the root to ConstraintLayout throws ClassCastException if the row layout's root
        // is any other view type.
        binding = TitledViewBinding(view as ConstraintLayout, downloadIcon, fileTitle)
        binding.root.setOnClickListener(ModClickListener(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
