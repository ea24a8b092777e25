package hashing;

/* Stands for the R8 outline of generated hashCode methods: folds one int field into the running hash,
 * (hash + value) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
