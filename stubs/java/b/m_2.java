package b;

/**
 * Stand-in for the Compose part of an R8 outline class (minified name): u = the compositeKeyHash outline (remember the hash and apply the setter).
 */
public final class m_2 {
    public static void u(int hash, G.p_2 composer, int hash2, r0.h_2 setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
