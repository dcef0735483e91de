/*
 * Drives the whole app under Robolectric against the local mods server. Each test launches
 * MainActivity through AppSteps and walks the splash, catalog, mod screen and files dialog as taps
 * would. It then checks the screens, AppState and the files folder. Tests that need the server
 * start it. Failure tests stop it or point a file at a path the server lacks, which makes it
 * answer 404.
 */
package dev.telnetix.beachlorn

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loading.AppState
import app.loading.LoadingManager
import app.model.ModFile
import app.modscreen.ModSliderAdapter
import com.smarteist.autoimageslider.SliderView
import dev.telnetix.beachlorn.AppSteps.catalogRows
import dev.telnetix.beachlorn.AppSteps.navHost
import dev.telnetix.beachlorn.AppSteps.titles
import dev.telnetix.beachlorn.ui.MainActivity
import dev.telnetix.beachlorn.ui.screen.files.FilesDialog
import dev.telnetix.beachlorn.ui.screen.mod.ModFragment
import io.craftium.pink.house.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ModsServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * These are the picture addresses the first mod's slider must end up with, in this order.
     */
    private val house = "${ModsServer.ADDRESS}/pictures/house-front.png"
    private val garden = "${ModsServer.ADDRESS}/pictures/house-garden.png"

    @Test
    fun splashFillsItsBarThenOpensTheCatalog() {
        ModsServer.start()
        val activity = AppSteps.launch()
        val bar = activity.findViewById<ProgressBar>(R.id.progressBarSplash)
        AppSteps.waitFor { activity.catalogRows() != null }
        assertTrue(bar.progress >= 100)
    }

    @Test
    fun loadingRunStartsOnlyForACountIn1To99() {
        var starts = 0
        LoadingManager.imitateLoadingProcess(count = 0, onStart = { starts++ })
        LoadingManager.imitateLoadingProcess(count = 100, onStart = { starts++ })
        assertEquals(0, starts)
    }

    @Test
    fun catalogListsTheServersModsAndOpensOne() {
        ModsServer.start()
        val activity = AppSteps.openMod(1)
        assertEquals(listOf("Pink House", "Beach Tools", "Plain Blocks"), AppState.modList.map { it.title })
        assertEquals("Beach Tools", AppState.currentMod.title)
        assertEquals(R.id.modFragment, activity.navHost().navController.currentDestination?.id)
    }

    @Test
    fun catalogShowsTheErrorWhenTheServerIsDownAndBackLeaves() {
        ModsServer.stop()
        val activity = AppSteps.openCatalog()
        AppSteps.waitFor { activity.snackbarText() == activity.getString(R.string.loading_error) }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun modScreenShowsTheModsPicturesOnceAndGoesBack() {
        ModsServer.start()
        val activity = AppSteps.openMod(0)
        val description = activity.findViewById<TextView>(R.id.textViewModDescription).text.toString()
        assertTrue(description.contains("The garden has a pool."))
        // The text must not contain the object replacement character, so the description's
        // pictures are shown only by the slider.
        assertFalse(description.contains("\uFFFC"))
        val slider = activity.findViewById<SliderView>(R.id.sliderViewModPictures)
        assertEquals(listOf(house, garden), (slider.slides as ModSliderAdapter).pictures)
        assertEquals(activity.getString(R.string.download), activity.findViewById<Button>(R.id.buttonModInstall).text)

        // Back lands on the catalog, which shows the mods it holds without the server
        ModsServer.stop()
        activity.findViewById<View>(R.id.buttonBack).performClick()
        AppSteps.waitFor { activity.catalogRows() != null }
        activity.catalogRows()!!.getChildAt(2).performClick()
        AppSteps.waitFor { activity.findViewById<TextView>(R.id.textViewModTitle)?.text == "Plain Blocks" }
        // Plain Blocks comes from the list AppState kept. The test expects its slider and install
        // button to be GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sliderViewModPictures).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonModInstall).visibility)
    }

    @Test
    fun downloadsTheChosenFileIntoTheFilesFolder() {
        ModsServer.start()
        val activity = AppSteps.openMod(0)
        assertEquals(listOf("pink-house.mcworld", "pink-house-furniture.mcaddon"), activity.chooseFile(1))
        val button = activity.findViewById<Button>(R.id.buttonModInstall)
        AppSteps.waitFor { button.text == activity.getString(R.string.install) && button.isShown }
        assertEquals(R.id.modFragment, activity.navHost().navController.currentDestination?.id)
        // The path is relative to the test's working directory, which is the same folder the
        // server reads from.
        val served = File("stubs/server/data/files/pink-house-furniture.mcaddon").readBytes()
        assertArrayEquals(served, File(activity.filesDir, "pink-house-furniture.mcaddon").readBytes())
    }

    @Test
    fun aFileThatCannotBeDownloadedShowsTheError() {
        ModsServer.start()
        val activity = AppSteps.openMod(0)
        // The mod's files are replaced by one the server has no file for, so the download gets a
        // 404.
        AppState.currentMod = AppState.currentMod.copy(files = listOf(ModFile("gone.mcpack", "${ModsServer.ADDRESS}/files/gone.mcpack")))
        activity.chooseFile(0)
        AppSteps.waitFor { activity.snackbarText() == activity.getString(R.string.loading_error) }
    }

    @Test
    fun installThenCheckThenLaunchHandsTheFileToTheGame() {
        ModsServer.start()
        val activity = AppSteps.openMod(1)
        File(activity.filesDir, "beach-tools.mcaddon").writeText("beach tools add-on")
        AppState.currentModFile = AppState.currentMod.files[0]
        (activity.navHost().childFragmentManager.fragments.last() as ModFragment).showInstallButton()
        val button = activity.findViewById<Button>(R.id.buttonModInstall)
        // Each click must move the label from install to check, and then to launch, with the
        // button shown again each time.
        for (next in listOf(R.string.check, R.string.launch)) {
            button.performClick()
            AppSteps.waitFor { button.text == activity.getString(next) && button.isShown }
        }
        button.performClick()
        // The path after the import= prefix is read back, which shows that the saved file itself
        // is handed to the game.
        val data = shadowOf(activity).nextStartedActivity.data.toString()
        assertTrue(data.startsWith("minecraft://?import=") && data.endsWith("/beach-tools.mcaddon"))
        assertEquals("beach tools add-on", File(data.removePrefix("minecraft://?import=")).readText())
    }

    /** Opens the files dialog from the mod screen's button, taps the row at the position and gives the rows' names. */
    private fun MainActivity.chooseFile(position: Int): List<String> {
        findViewById<Button>(R.id.buttonModInstall).performClick()
        var files: RecyclerView? = null
        AppSteps.waitFor {
            // The dialog is taken as the nav host's last child fragment. The wait repeats until it
            // exists and its list has laid out rows.
            files = (navHost().childFragmentManager.fragments.last() as? FilesDialog)?.view?.findViewById(R.id.recyclerViewFiles)
            (files?.childCount ?: 0) > 0
        }
        // The names are read before the tap, from the rows as they are laid out.
        return files!!.titles().also { files!!.getChildAt(position).performClick() }
    }

    /**
     * Gives null when no snackbar is on screen.
     */
    private fun MainActivity.snackbarText() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
