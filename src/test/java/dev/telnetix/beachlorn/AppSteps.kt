package dev.telnetix.beachlorn

import android.os.Looper
import android.widget.TextView
import androidx.navigation.NavController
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
 * Steps that the start and the tests share: the host's start of the app, and waits that run the
 * main looper as the device would.
 */
object AppSteps {
    /** Runs the main looper until the condition holds, for at most the given seconds of real time. */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out after $seconds s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Starts the app with a fresh AppState; the host creates Picasso's provider, as a device does. */
    fun launch(): MainActivity {
        AppState.modList = listOf()
        AppState.currentModFile = null
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun MainActivity.navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /** The rows' titles that a list on screen shows. */
    fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.textViewFileTitle).text.toString() }

    /** Starts the app and takes the splash's own way into the catalog without waiting for its run. */
    fun openCatalog(): MainActivity {
        val activity = launch()
        LoadingManager.scope.cancel()
        activity.navController().navigate(R.id.action_splashFragment_to_catalogFragment)
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerViewCatalog)?.let { it.isShown && it.childCount > 0 } == true }
        return activity
    }
}
