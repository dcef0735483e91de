/*
 * Shows the mod catalog. Its binding is built by hand from the inflated layout. When the view is
 * created, the fragment either asks CatalogPresenter to load mods or shows the cached
 * AppState.modList at once. showMods fills the list and swaps the spinner for it. A row tap stores
 * the chosen mod in AppState.currentMod and navigates to the mod screen. A back-press callback is
 * registered for each view lifecycle.
 */
package dev.telnetix.beachlorn.ui.screen.catalog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.loading.AppState
import app.model.ModInfo
import bindings.CatalogBinding
import com.google.android.material.snackbar.Snackbar
import io.craftium.pink.house.R
import screen.CatalogBackCallback
import screen.CatalogPresenter
import screen.CatalogView
import screen.ClickableListAdapter
import views.ViewLookup

class CatalogFragment : Fragment(), CatalogView {
    
    lateinit var binding: CatalogBinding
    /**
     * Built together with the fragment, so it exists before onCreateView. It holds this fragment
     * as its view, which showMods and the click handler reach through presenter.view.
     */
    val presenter = CatalogPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_catalog, null, false)
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception names the first absent view.
        var missingId = R.id.progressBarCatalog
        val progressBar = ViewLookup.findChildViewById(view, R.id.progressBarCatalog) as ProgressBar?
        if (progressBar != null) {
            missingId = R.id.recyclerViewCatalog
            val recyclerView = ViewLookup.findChildViewById(view, R.id.recyclerViewCatalog) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.textViewMods
                val textView = ViewLookup.findChildViewById(view, R.id.textViewMods) as TextView?
                if (textView != null) {
                    binding = CatalogBinding(view as ConstraintLayout, progressBar, recyclerView, textView)
                    return binding.root
                }
            }
        }
        // A required child view is absent from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    override fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CatalogBackCallback(this))
        // An empty cache starts a load. A non-empty cache is shown directly, so a later view
        // creation reuses the list already fetched.
        if (AppState.modList.isEmpty()) presenter.loadMods() else presenter.view.showMods(AppState.modList)
    }

    override fun showMods(mods: List<ModInfo>) {
        // The click index reads AppState.modList, so the list shown must be AppState.modList or indices
        // will not match.
        binding.recyclerViewCatalog.adapter = ClickableListAdapter(mods, {
            // it is the tapped row's position, so tapping row 2 stores AppState.modList[2].
            AppState.currentMod = AppState.modList[it]
            presenter.view.provideNavController().navigate(R.id.action_catalogFragment_to_modFragment)
        }, 0)
        // INVISIBLE keeps the spinner's layout space, unlike GONE.
        binding.progressBarCatalog.visibility = View.INVISIBLE
        binding.recyclerViewCatalog.visibility = View.VISIBLE
    }

    override fun provideContext(): Context = requireContext()

    override fun provideNavController(): NavController = findNavController()
}
