package A;

/**
 * Stand-in for the Compose part of an R8 outline class (minified name): d = end(isNode), startReplaceGroup(key), rememberedValue().
 */
public final class m_2 {
    public static Object d(G.p_2 composer, boolean isNode, int key) {
        return compose.standin.Outline.nextGroup(composer, isNode, key);
    }
}
