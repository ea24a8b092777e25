package common;

/* Stands for the R8 outline of generated hashCode methods: folds one long field into the running hash,
 * (hash + Long.hashCode(value)) * multiplier. */
public final class Outlines {
    private Outlines() {
    }

    public static int hashWithLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static void updateCompositeKeyHash(int hash, Object composer, int hash2, Object setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
