package app.ui;

/**
 * Outlined node starts shared by the screen composables: a column or row node with its measure
 * policy, locals, key hash and modifier set in that order. The caller closes the node with p(true).
 */
public final class Layouts {
    public static final void column(G.p_2 composer, S.q_2 modifier, float spacing) {
        q.v_2 columnPolicy = q.u_2.a(new q.i_2(spacing), S.b_2.p, composer, 6);
        node(composer, columnPolicy, modifier);
    }

    public static final void row(G.p_2 composer, S.q_2 modifier) {
        q.P_2 rowPolicy = q.O_2.a(q.l_2.a, S.b_2.m, composer, 48);
        node(composer, rowPolicy, modifier);
    }

    private static void node(G.p_2 composer, Object policy, S.q_2 modifier) {
        int keyHash = composer.P;
        G.n0_2 localMap = composer.m();
        S.q_2 nodeModifier = S.a_2.d(composer, modifier);
        r0.n_2 nodeFactory = r0.i_2.b;
        composer.Y();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.h0();
        }
        G.d_2.T(composer, r0.i_2.e, policy);
        G.d_2.T(composer, r0.i_2.d, localMap);
        r0.h_2 setKeyHash = r0.i_2.f;
        // keyHash is written only on first insertion or when the stored value differs from it.
        if (composer.O_3 || !i3.j_2.a(composer.K(), Integer.valueOf(keyHash))) {
            b.m_2.u(keyHash, composer, keyHash, setKeyHash);
        }
        G.d_2.T(composer, r0.i_2.c, nodeModifier);
    }

    /** Plain body text; muted text takes colour field s of the scheme. */
    public static final void text(String text, boolean muted, G.p_2 composer) {
        if (muted) {
            D.v3_2.b(text, null, ((D.Y_2) composer.k(D.a0_2.a)).s, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        } else {
            D.v3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
    }

    /** Section title in the typography's title style. */
    public static final void title(String text, G.p_2 composer) {
        D.v3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65534);
    }

    /** Text button with a fixed label; the onClick callback is the caller's. */
    public static final void button(String label, kotlin.jvm.functions.Function0 onClick, boolean enabled, G.p_2 composer) {
        composer.U(label.hashCode());
        Object remembered = composer.K();
        if (remembered == G.l_2.a) {
            remembered = new O.a_2(label.hashCode(), new TextSlot(label, 0), false);
            composer.e0(remembered);
        }
        composer.p(false);
        D.O0.k(onClick, null, enabled, null, null, null, null, null, null, (O.a_2) remembered, composer, 805306368, 506);
    }
}
