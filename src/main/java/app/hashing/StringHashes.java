package app.hashing;

/**
 * Shared step of the generated hashCode methods: folds one String field into the running hash.
 */
public final class StringHashes {
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
