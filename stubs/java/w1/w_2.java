package w1;

/* Stands for the R8 outline of generated hashCode methods under its minified name: folds one String field into the
 * running hash, (hash + value.hashCode()) * multiplier. */
public final class w_2 {
    private w_2() {
    }

    public static int b(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
