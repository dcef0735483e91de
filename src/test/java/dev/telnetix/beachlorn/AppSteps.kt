package dev.telnetix.beachlorn

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.loading.AppState
import app.loading.LoadingManager
import com.squareup.picasso.PicassoProvider
import dev.telnetix.beachlorn.ui.MainActivity
import io.craftium.pink.house.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Steps that the start and the tests share: the host's start of the app, and waits that run the main
 * looper as a device would.
 */
object AppSteps {
    fun waitFor(seconds: Int = 20, condition: () -> Boolean) {
        // The deadline is in wall-clock time; the default 20 s gives 20000 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out after $seconds s" }
            // Advances the main looper 10 ms so that posted and delayed work runs. The sleep gives
            // IO threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }

    /** Starts the app with a fresh AppState; the host creates Picasso's provider, as a device does. */
    fun launch(): MainActivity {
        // AppState outlives one activity, so it is reset before each launch.
        AppState.modList = listOf()
        AppState.currentModFile = null
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * Null until the list is shown and has laid out at least one row.
     */
    fun MainActivity.catalogRows() = findViewById<RecyclerView>(R.id.recyclerViewCatalog)?.takeIf { it.isShown && it.childCount > 0 }

    /**
     * Reads only the rows that are laid out, not every item of the adapter.
     */
    fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.textViewFileTitle)!!.text.toString() }

    /** Starts the app and takes the splash's own action into the catalog without waiting for its run. */
    fun openCatalog() = launch().also {
        // Stops the splash's loading run before its action is taken by hand.
        LoadingManager.scope.cancel()
        it.navHost().navController.navigate(R.id.action_splashFragment_to_catalogFragment)
    }

    /** Opens the mod screen of the catalog's row at the position, as a user's tap does. */
    fun openMod(position: Int) = openCatalog().also { activity ->
        waitFor { activity.catalogRows() != null }
        // The position counts laid-out children, so it must be a row on screen.
        activity.catalogRows()!!.getChildAt(position).performClick()
        // Done when the mod screen shows that row's title from AppState.modList.
        waitFor { activity.findViewById<TextView>(R.id.textViewModTitle)?.text == AppState.modList[position].title }
    }
}
