package common;

/**
 * Stand-in for the Compose member of an outline class (readable name): updateCompositeKeyHash.
 */
public final class Outlines {
    public static void updateCompositeKeyHash(int hash, Object composer, int hash2, Object setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
