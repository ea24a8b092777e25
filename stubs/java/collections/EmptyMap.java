package collections;

/* Stands for kotlin.collections.EmptyMap under a readable name; the same empty map as V2.v_2. */
public final class EmptyMap extends V2.v_2 {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }
}
