package app.widget;

import android.content.Context;
import android.view.View;

/**
 * The view that owns a CachedDataSource; it is redrawn whenever its data changes.
 */
public class ListAdapter extends View implements CachedDataSource.Invalidator {
    public ListAdapter(final Context context) {
        super(context);
    }

    /**
     * Called on each change the CachedDataSource reports, so the view redraws with the new data.
     */
    public void onDataSetChanged() {
        invalidate();
    }
}
