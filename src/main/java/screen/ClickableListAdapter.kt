/*
 * Binds a list of ModInfo or ModFile into item_download rows, and the type flag picks which field
 * is shown. Each row's holder is given the click callback, which receives the row's position.
 */
package screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadViewHolder
import app.model.ModFile
import app.model.ModInfo
import io.craftium.pink.house.R

/**
 * Rows that hand their position to onClick when tapped: type 0 shows mod titles, type 1 file names.
 */
class ClickableListAdapter(private val items: List<Any>, private val onClick: (Int) -> Unit, private val type: Int) :
    RecyclerView.Adapter<DownloadViewHolder>() {

    /**
     * Every row uses item_download whatever the type, so mod and file lists look alike.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DownloadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_download, parent, false), onClick)

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        // Any type other than 0 casts to ModFile, so items must match the type or the cast throws.
        holder.binding.title.text = if (type == 0) (items[position] as ModInfo).title else (items[position] as ModFile).fileName
    }

    override fun getItemCount() = items.size
}
