package composition;

/**
 * Stand-in for the compositeKeyHash outline (readable name).
 */
public final class KeyHashes {
    public static void apply(int hash, Object composer, int hash2, Object setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
