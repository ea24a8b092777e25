package helpers;

/**
 * Stand-in for the compositeKeyHash outline (readable name).
 */
public final class ComposeHelpers {
    public static void applyCompositeKeyHash(int hash, Object composer, int hash2, Object setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
