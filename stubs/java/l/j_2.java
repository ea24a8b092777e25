package l;

/* Stands for the R8 outline of generated hashCode methods under its minified name: folds one int field into the
 * running hash, (hash + value) * multiplier. */
public final class j_2 {
    private j_2() {
    }

    public static int b(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
