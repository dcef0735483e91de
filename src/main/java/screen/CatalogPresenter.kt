/*
 * Fetches the mods JSON off the main thread and turns each post into a ModInfo. On the main thread
 * it then stores the list in AppState before handing it to the view.
 */
package screen

import app.loading.AppState
import app.model.ModFile
import app.model.ModInfo
import com.google.gson.Gson
import dev.telnetix.beachlorn.network.model.ModModel
import io.craftium.pink.house.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

class CatalogPresenter(val view: CatalogView) {
    /**
     * Fetches the mods list from the server, keeps it in AppState and shows it; a failed fetch shows
     * the loading_error message instead.
     */
    fun loadMods() {
        // The address is read from the view's context before the coroutine starts.
        val modsUrl = view.provideContext().getString(R.string.mods_url)
        CoroutineScope(Dispatchers.Main).launch {
            // Any exception from the read or the Gson parse ends the coroutine after the message.
            // AppState.modList then keeps its earlier value, and showMods is not called.
            val mods = try {
                withContext(Dispatchers.IO) {
                    Gson().fromJson(URL(modsUrl).readText(), Array<ModModel>::class.java).map { it.toModInfo() }
                }
            } catch (error: Exception) {
                view.showMessage(view.provideContext().getString(R.string.loading_error))
                return@launch
            }
            AppState.modList = mods
            view.showMods(mods)
        }
    }

    /**
     * An empty imageUrl is filtered out, so a post with no picture gets images = [], while any
     * other value gives a one-element list.
     */
    private fun ModModel.toModInfo() = ModInfo(
        titleModel.title,
        descriptionModel.description,
        listOf(imageUrl).filter { it.isNotEmpty() },
        filesBoxModel.files.map { ModFile(it.name, it.url) }
    )
}
