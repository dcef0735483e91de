/*
 * Dialog listing the files of AppState.currentMod. Its binding is built by hand from the inflated
 * layout. Each time its view is created, it clears any earlier file choice. A row tap records the
 * chosen file and sets downloadRequested in AppState. It then writes that flag to the previous
 * back-stack entry's saved state under DOWNLOAD_TAG and navigates to the mod screen.
 */
package dev.telnetix.beachlorn.ui.screen.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.loading.AppState
import io.craftium.pink.house.R
import io.craftium.pink.house.databinding.TitledViewBinding
import screen.ClickableListAdapter
import views.ViewLookup

class FilesDialog : DialogFragment() {

    companion object {
        const val initialIndex = 0
    }
    
    /**
     * Assigned in onCreateView. Its view field is cast to RecyclerView, so it must hold the file
     * list.
     */
    lateinit var binding: TitledViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_files, null, false)
        var missingId = R.id.recyclerViewFiles
        val recyclerView = ViewLookup.findChildViewById(view, R.id.recyclerViewFiles) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.textViewChooseFiles
            val textView = ViewLookup.findChildViewById(view, R.id.textViewChooseFiles) as TextView?
            if (textView != null) {
                binding = TitledViewBinding(view as ConstraintLayout, recyclerView, textView)
                return binding.root
            }
        }
        // A required child view is absent from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on every view creation, so closing the dialog without a tap leaves no file chosen
        // and no download pending.
        AppState.currentModFile = null
        AppState.downloadRequested = false
        (binding.view as RecyclerView).adapter = ClickableListAdapter(AppState.currentMod.files, {
            // it is the row position within currentMod.files, so the first row picks files[0].
            AppState.currentModFile = AppState.currentMod.files[it]
            AppState.downloadRequested = true
            // Hand the result to the nearest non-graph destination below this dialog
            findNavController().previousBackStackEntry?.savedStateHandle?.set("DOWNLOAD_TAG", AppState.downloadRequested)
            findNavController().navigate(R.id.action_filesDialog_to_modFragment)
        }, 1)
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog
}
