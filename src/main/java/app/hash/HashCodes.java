package app.hash;

/**
 * Shared step of the generated hashCode methods: folds one int field into the running hash.
 */
public final class HashCodes {
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
