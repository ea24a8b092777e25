package a;

/**
 * Stand-in for the Compose members of an R8 merge (minified name): B = FontWeight.Bold, y = FontWeight.SemiBold, t = KeyEventType equals.
 */
public final class a_2 {
    public static F0.k_2 B() {
        return font.FontWeight.bold;
    }

    public static F0.k_2 y() {
        return F0.k_2.e;
    }

    public static boolean t(int type, int other) {
        return type == other;
    }
}
