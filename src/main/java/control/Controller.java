package control;

import cache.Cache;
import update.ModelUpdater.ModelSource;

/**
 * Works a cache on behalf of the source that its models go to.
 */
public class Controller {
    /**
     * Both are final, so the cache and the source never change after construction.
     */
    public final Cache cache;
    public final ModelSource source;

    public Controller(final Cache cache, final ModelSource source) {
        this.cache = cache;
        this.source = source;
    }
}
