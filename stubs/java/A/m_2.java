package A;

/**
 * Stand-in for the Compose part of an R8 outline class (minified name): d = end(isNode), startReplaceGroup(key), rememberedValue().
 * Its string part joins pieces as a StringBuilder does: e(n, prefix, suffix), g/q (two pieces), h/r (three pieces).
 */
public final class m_2 {
    public static Object d(G.p_2 composer, boolean isNode, int key) {
        return compose.standin.Outline.nextGroup(composer, isNode, key);
    }

    public static String e(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String g(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String q(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String h(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String r(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
