package common;

/* Stands for the R8 outline of generated hashCode methods: folds one long field into the running hash,
 * (hash + Long.hashCode(value)) * multiplier. */
public final class Outlines {
    private Outlines() {
    }

    public static int hashWithLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
