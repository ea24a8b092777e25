package l0;

/* Stand-in for Compose's PointerId (minified name): a is equals of two packed ids. */
public final class q_2 {
    public static boolean a(long first, long second) {
        return first == second;
    }
}
