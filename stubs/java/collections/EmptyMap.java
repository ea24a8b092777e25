package collections;

/* Stands for kotlin.collections.EmptyMap under a readable name; the same empty map as V2.EmptyMap. */
public final class EmptyMap extends V2.EmptyMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }
}
