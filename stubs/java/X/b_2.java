package X;

/**
 * Stand-in for Compose's FocusDirection (minified name): a = the direction value; a(x, y) = equals.
 */
public final class b_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    public static boolean a(int x, int y) {
        return x == y;
    }
}
