package model;

/**
 * The model that a CachedDataSource is given to show.
 */
public class DataModel {
}
