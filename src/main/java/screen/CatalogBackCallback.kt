package screen

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back on the catalog leaves the app rather than returning to the splash.
 */
class CatalogBackCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    /**
     * The callback is enabled from construction, so it takes every back press while it is
     * registered.
     */
    override fun handleOnBackPressed() = fragment.requireActivity().finish()
}
