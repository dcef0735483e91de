/*
 * Checks CachedDataSource and ChangeObserver against one ListAdapter view. Setting a model must
 * store it in the holder's model target and invalidate the view. A cleared cache must be rebuilt
 * on the next read. A DataSetObservable change must redraw the observer's owner.
 */
package dev.telnetix.beachlorn

import android.database.DataSetObservable
import app.widget.CachedDataSource
import app.widget.ChangeObserver
import app.widget.ListAdapter
import model.DataModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val view = ListAdapter(RuntimeEnvironment.getApplication())

    @Test
    fun dataSourceKeepsTheModelRedrawsItsViewAndRemakesAClearedCache() {
        val source = CachedDataSource(view)
        val model = DataModel()
        source.setModel(model)
        assertSame(model, source.store.modelTarget.dataModel)
        assertTrue(shadowOf(view).wasInvalidated())
        // After the holder's cache is nulled, reading source.cache must create a new one and put
        // that same instance back in the holder.
        source.store.cache = null
        assertNotNull(source.cache)
        assertSame(source.cache, source.store.cache)
    }

    @Test
    fun changeObserverRedrawsItsOwnerOnEachChange() {
        val changes = DataSetObservable()
        changes.registerObserver(ChangeObserver(view))
        changes.notifyChanged()
        assertTrue(shadowOf(view).wasInvalidated())
    }
}
