package shared;

/**
 * Stand-in for the Compose part of an R8 outline class (readable name): nextReplaceGroup = end, startReplaceGroup, rememberedValue.
 */
public final class Outlines {
    public static Object nextReplaceGroup(G.p_2 composer, boolean isNode, int key) {
        return compose.standin.Outline.nextGroup(composer, isNode, key);
    }
}
