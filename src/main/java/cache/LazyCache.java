/*
 * Subclasses supply load, and the public field value holds the kept result.
 */
package cache;

/** A value made on first use by load() and kept in value; a null load is tried again on the next use. */
public abstract class LazyCache<T> {
    public T value;

    public abstract T load();
}
