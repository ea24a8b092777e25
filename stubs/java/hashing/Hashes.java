package hashing;

/* Stands for the R8 outline of generated hashCode methods: folds one String field into the running hash,
 * (hash + value.hashCode()) * multiplier. */
public final class Hashes {
    private Hashes() {
    }

    public static int mix(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
