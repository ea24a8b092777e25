package l;

/* Stands for the R8 outline of generated hashCode methods under its minified name: folds one int field into the
 * running hash, (hash + value) * multiplier. */
public final class j_2 {
    private j_2() {
    }

    public static int b(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /* The ordinal of a text menu option (copy 0, paste 1, cut 2, select all 3); the code passes the ordinal itself. */
    public static int d(int option) {
        return option;
    }
}
