package dev.telnetix.beachlorn

import dev.telnetix.beachlorn.AppSteps.catalogRows
import dev.telnetix.beachlorn.AppSteps.titles
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ModsServer

/**
 * The app's start in its host, Robolectric (the README's start command; its name keeps it out of the
 * test run): with the stub mods server up, MainActivity starts with the real App, the splash runs into
 * the catalog, and what the catalog lists is printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // The server starts before launch so the catalog's fetch finds it.
        ModsServer.start()
        val activity = AppSteps.launch()
        // Waits through the splash run and the fetch until the catalog shows rows.
        AppSteps.waitFor { activity.catalogRows() != null }
        println("Catalog:")
        activity.catalogRows()!!.titles().forEach { println("  $it") }
    }
}
