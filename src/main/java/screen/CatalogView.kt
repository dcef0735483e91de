package screen

import android.content.Context
import androidx.navigation.NavController
import app.model.ModInfo

/**
 * The catalog screen as its presenter sees it.
 */
interface CatalogView {
    fun showMessage(message: String)
    fun showMods(mods: List<ModInfo>)
    /**
     * Used for resources such as the mods URL and the error text.
     */
    fun provideContext(): Context
    fun provideNavController(): NavController
}
