package shared;

/**
 * Stand-in for the Compose part of an R8 outline class (readable name): nextReplaceGroup = end, startReplaceGroup, rememberedValue; concat and
 * concatWithNumber are the string outlines of the merged ASN.1 tag messages.
 */
public final class Outlines {
    public static Object nextReplaceGroup(G.p_2 composer, boolean isNode, int key) {
        return compose.standin.Outline.nextGroup(composer, isNode, key);
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatWithNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
