package outline;

/**
 * Stand-in for the Compose member of an outline class (readable name): updateKeyHash.
 */
public final class Outlined {
    public static void updateKeyHash(int hash, Object composer, int hash2, Object setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
