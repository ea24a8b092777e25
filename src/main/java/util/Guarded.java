package util;

/**
 * A value read and written under this object's monitor: the view model's pending send, which a
 * new send waits behind.
 */
public final class Guarded {
    public Object value;
}
