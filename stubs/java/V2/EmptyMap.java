package V2;

/* Stands for kotlin.collections.EmptyMap under a readable name; the same empty map as v_2. */
public final class EmptyMap extends v_2 {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }
}
