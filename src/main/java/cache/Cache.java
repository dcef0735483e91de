package cache;

/**
 * The cache that a CachedDataSource keeps in its holder and hands to its controller.
 */
public class Cache {
}
