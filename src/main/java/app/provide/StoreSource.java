package app.provide;

/**
 * Supplies the store a Runner works on.
 */
public interface StoreSource {
    Object get();
}
