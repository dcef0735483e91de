/*
 * Relays each data-set change notification to the owning ListAdapter's onDataSetChanged.
 */
package app.widget;

import android.database.DataSetObserver;

public class ChangeObserver extends DataSetObserver {
    public final ListAdapter owner;

    public ChangeObserver(final ListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        this.owner.onDataSetChanged();
    }
}
