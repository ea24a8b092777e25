package b;

/* Stands for the R8 outlines of generated hashCode methods under their minified name: each folds one field into the
 * running hash, (hash + field hash) * multiplier; b for a long or int, d for an object, e for a boolean. */
public final class m_2 {
    private m_2() {
    }

    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int b(int hash, int multiplier, int value) {
        return (hash + value) * multiplier;
    }

    public static int d(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int e(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
