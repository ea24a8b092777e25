package util;

/* Stands for the R8 outline of generated hashCode methods: folds one String field into the running hash,
 * (hash + value.hashCode()) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int mix(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
