package storage;

import cache.Cache;
import model.DataModel;

/**
 * Holds a data source's cache, and the target its current model is kept in.
 */
public class CacheHolder {
    /**
     * Not final: WidgetTest sets it to null, and CachedDataSource.cache remakes it.
     */
    public Cache cache;
    public final ModelTarget modelTarget = new ModelTarget();

    public static class ModelTarget {
        public DataModel dataModel;
    }
}
