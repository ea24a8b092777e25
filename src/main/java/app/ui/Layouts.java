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

    /** Remembered action of a form button, rebuilt when the form or the callback changes. */
    public static final h3.a_2 rememberSubmit(Object form, G.c0_2 values, G.c0_2 errorState, h3.c_2 onSubmit, int kind, G.p_2 composer) {
        composer.U(-1648270000 + kind);
        boolean changed = composer.f(form) | composer.h(onSubmit);
        Object remembered = composer.K();
        if (changed || remembered == G.l_2.a) {
            remembered = new FormSubmit(form, values, errorState, onSubmit, kind);
            composer.e0(remembered);
        }
        composer.p(false);
        return (h3.a_2) remembered;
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

    /** Remembered values of a form's text fields, by field name, starting empty. */
    public static final G.c0_2 rememberValues(G.p_2 composer) {
        composer.U(-1648262385);
        Object remembered = composer.K();
        if (remembered == G.l_2.a) {
            remembered = G.d_2.L(new java.util.LinkedHashMap(), G.W_2.g);
            composer.e0(remembered);
        }
        composer.p(false);
        return (G.c0_2) remembered;
    }

    /** Remembered error line of a form, null while the last submit went through. */
    public static final G.c0_2 rememberError(G.p_2 composer) {
        composer.U(-1648258113);
        Object remembered = composer.K();
        if (remembered == G.l_2.a) {
            remembered = G.d_2.L(null, G.W_2.g);
            composer.e0(remembered);
        }
        composer.p(false);
        return (G.c0_2) remembered;
    }

    /** One labelled text field of a form, bound to values under name. */
    public static final void field(String name, String label, G.c0_2 values, boolean masked, h3.c_2 forward, G.p_2 composer) {
        composer.U(name.hashCode());
        boolean changed = composer.f(values) | composer.h(forward);
        Object remembered = composer.K();
        if (changed || remembered == G.l_2.a) {
            remembered = new FieldUpdate(values, name, forward);
            composer.e0(remembered);
        }
        Object rememberedLabel = composer.K();
        if (rememberedLabel == G.l_2.a) {
            rememberedLabel = new O.a_2(name.hashCode(), new TextSlot(label, 0), false);
            composer.e0(rememberedLabel);
        }
        composer.p(false);
        Object value = ((java.util.Map) values.getValue()).get(name);
        D.U1.a(value == null ? "" : (String) value, (h3.c_2) remembered, androidx.compose.foundation.layout.c_2.d(S.n_2.a), false, false, null, (O.a_2) rememberedLabel, null, null, null, null, null, null, false, masked ? new G0.u_2() : null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8241080);
    }

    /** The form's error line in the error colour, when there is one. */
    public static final void error(G.c0_2 errorState, G.p_2 composer) {
        composer.U(-1648249952);
        String message = (String) errorState.getValue();
        if (message != null) {
            D.v3_2.b(message, null, ((D.Y_2) composer.k(D.a0_2.a)).w, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        composer.p(false);
    }

    /** Text button of the readable-named screens (material.Buttons over runtime.Composer). */
    public static final void action(String label, kotlin.jvm.functions.Function0 onClick, runtime.Composer composer) {
        composer.startReplaceGroup(label.hashCode());
        Object remembered = composer.rememberedValue();
        if (remembered == runtime.ComposerEmpty.EMPTY) {
            remembered = new O.a_2(label.hashCode(), new TextSlot(label, 0), false);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        material.Buttons.textButton(onClick, null, false, null, null, null, null, null, null, (O.a_2) remembered, composer, 805306368, 510);
    }
}
