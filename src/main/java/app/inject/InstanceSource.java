package app.inject;

/**
 * Supplies an instance on each call.
 */
public interface InstanceSource {
    Object get();
}
