package A;

/**
 * Stand-in for the Compose part of an R8 outline class (minified name): d = end(isNode), startReplaceGroup(key), rememberedValue();
 * g and r = the outlined string concatenations of two and three parts.
 */
public final class m_2 {
    public static Object d(G.p_2 composer, boolean isNode, int key) {
        return compose.standin.Outline.nextGroup(composer, isNode, key);
    }

    public static String g(String a, String b) {
        return a + b;
    }

    public static String r(String a, String b, String c) {
        return a + b + c;
    }
}
