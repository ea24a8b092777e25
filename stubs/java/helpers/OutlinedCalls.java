package helpers;

/**
 * Stand-in for the Compose member of an outline class (readable name): setKeyHash.
 */
public final class OutlinedCalls {
    public static void setKeyHash(int hash, Object composer, int hash2, Object setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
