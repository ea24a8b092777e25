package hash;

/* Stands for the R8 outline of generated hashCode methods: folds one boolean field into the running hash,
 * (hash + Boolean.hashCode(value)) * multiplier. */
public final class HashParts {
    private HashParts() {
    }

    public static int addBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
