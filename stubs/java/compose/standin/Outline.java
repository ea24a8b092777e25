package compose.standin;

/**
 * The Compose outlines R8 made (compositeKeyHash update; end + startReplaceGroup + rememberedValue), shared by their several names.
 */
public final class Outline {
    public static void keyHash(int hash, Object composer, int hash2, Object setter) {
        G.p_2 c = (G.p_2) composer;
        c.e0(hash);
        c.apply(hash2, (r0.h_2) setter);
    }

    public static Object nextGroup(G.p_2 composer, boolean isNode, int key) {
        composer.p(isNode);
        composer.U(key);
        return composer.K();
    }
}
