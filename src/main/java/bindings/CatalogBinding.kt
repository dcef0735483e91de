package bindings

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of fragment_catalog.
 */
class CatalogBinding(
    val root: ConstraintLayout,
    val progressBarCatalog: ProgressBar,
    val recyclerViewCatalog: RecyclerView,
    val textViewMods: TextView
)
