/*
 * Acts as a model source: the constructor builds a cache holder, makes sure it has a cache, and
 * hands that cache plus this object to a Controller. setModel stores each model in the holder's
 * target, then asks the host to redraw.
 */
package app.widget;

import cache.Cache;
import control.Controller;
import model.DataModel;
import storage.CacheHolder;
import update.ModelUpdater.ModelSource;

public class CachedDataSource implements ModelSource {
    public Invalidator host;
    public CacheHolder store;
    public Controller controller;

    public interface Invalidator {
    }

    public CachedDataSource(final Invalidator host) {
        this.host = host;

        this.store = new CacheHolder();
        // The cache is filled in first so the Controller receives a non-null cache.
        if (this.store.cache == null) {
            this.store.cache = new Cache();
        }
        this.controller = new Controller(this.store.cache, this);
    }

    @Override // update.ModelUpdater.ModelSource
    public void setModel(final DataModel model) {
        this.store.modelTarget.dataModel = model;

        // Redraw the owning view so the new model is shown
        if (this.host != null) {
            ((ListAdapter) host).invalidate();
        }
    }

    public Cache getCache() {
        if (this.store.cache == null) {
            this.store.cache = new Cache();
        }
        return this.store.cache;
    }
}
