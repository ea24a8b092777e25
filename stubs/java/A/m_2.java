package A;

/**
 * Stand-in for the Compose part of an R8 outline class (minified name): d = end(isNode), startReplaceGroup(key), rememberedValue();
 * and its outlined string concatenations: q, g (two parts), h, r (three parts), e (a number between two parts).
 */
public final class m_2 {
    public static Object d(G.p_2 composer, boolean isNode, int key) {
        return compose.standin.Outline.nextGroup(composer, isNode, key);
    }

    public static String q(String a, Object b) {
        return a + b;
    }

    public static String g(Object a, String b) {
        return a + b;
    }

    public static String h(String a, Object b, String c) {
        return a + b + c;
    }

    public static String r(Object a, String b, Object c) {
        return a + b + c;
    }

    public static String e(int n, String a, String b) {
        return a + n + b;
    }
}
