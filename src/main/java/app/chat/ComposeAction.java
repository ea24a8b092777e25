/*
 * Renders one of six small composable bodies, chosen by the kind fixed at construction: the main
 * screen content, a column of two bound text fields, a check mark for a selected entry (two
 * kinds), a status text coloured by remote-control permission, or a "label: value" line. The e
 * method receives the composer as arg0 and an integer of change flags as arg1. Every branch first
 * tests those flags so it can call composer.P() instead of emitting anything. The runtime types of
 * first and second depend entirely on kind.
 */
package app.chat;

import app.syvara.mobile.MainActivity;
import app.ui.MainScreen;

public final class ComposeAction implements h3.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind at 1, so both arguments must be the text-field states read in that branch.
     */
    public ComposeAction(G.c0_2 first, G.c0_2 second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before kind and first, unlike the field order; MenuItemContent passes (title,
     * 2, effortLevel), which makes second the title.
     */
    public ComposeAction(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) arg0;
                // With arg1 = 6 the low two bits are 2, so if composer.B() also returns true the
                // body is skipped; arg1 = 7 gives 3 and always renders.
                if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // second must be the MainActivity and first a state holding a String, or the
                    // casts throw ClassCastException.
                    MainScreen.Content(((MainActivity) this.second).getModel(), (String) ((G.c0_2) this.first).getValue(), composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                G.p_2 composer2 = (G.p_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    // Column holding two text fields bound to the two states
                    S.n_2 modifierCompanion = S.n_2.a;
                    q.v_2 columnPolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer2, 0);
                    int keyHash = composer2.P;
                    G.n0_2 localMap = composer2.m();
                    S.q_2 nodeModifier = S.a_2.d(composer2, modifierCompanion);
                    r0.n_2 nodeFactory = r0.i_2.b;
                    // When composer2.O_3 is true a node comes from nodeFactory; otherwise h0() is
                    // called instead.
                    composer2.Y();
                    if (composer2.O_3) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.h0();
                    }
                    G.d_2.T(composer2, r0.i_2.e, columnPolicy);
                    G.d_2.T(composer2, r0.i_2.d, localMap);
                    r0.h_2 setKeyHash = r0.i_2.f;
                    // The key-hash setter runs only when O_3 is set or i3.j_2.a(composer2.K(),
                    // keyHash) returns false.
                    if (composer2.O_3 || !i3.j_2.a(composer2.K(), keyHash)) {
                        b.m_2.u(keyHash, composer2, keyHash, setKeyHash);
                    }
                    G.d_2.T(composer2, r0.i_2.c, nodeModifier);
                    G.c0_2 firstState = (G.c0_2) this.first;
                    String firstValue = (String) firstState.getValue();
                    composer2.U(476603195);
                    Object firstRemembered = composer2.K();
                    G.W_2 emptyMarker = G.l_2.a;
                    // The change handler is built once: when composer2.K() returns the G.l_2.a
                    // marker, a StateUpdateLambda with code 5 is stored with e0, and later passes
                    // read that object back.
                    if (firstRemembered == emptyMarker) {
                        firstRemembered = new StateUpdateLambda(firstState, 5);
                        composer2.e0(firstRemembered);
                    }
                    h3.c_2 onFirstChange = (h3.c_2) firstRemembered;
                    composer2.p(false);
                    D.U1.a(firstValue, onFirstChange, null, false, false, null, TextFieldSlots.firstFieldLabel, null, null, null, null, null, null, false,
                            null, null, null, true, 0, 0, null, null, null, composer2, 1572912, 12582912, 0, 8257468);
                    G.c0_2 secondState = (G.c0_2) this.second;
                    String secondValue = (String) secondState.getValue();
                    // Only the second field receives this G0.u_2 object, in a position the first
                    // call leaves null; its handler uses code 6.
                    G0.u_2 passwordMask = new G0.u_2();
                    composer2.U(476605915);
                    Object secondRemembered = composer2.K();
                    if (secondRemembered == emptyMarker) {
                        secondRemembered = new StateUpdateLambda(secondState, 6);
                        composer2.e0(secondRemembered);
                    }
                    h3.c_2 onSecondChange = (h3.c_2) secondRemembered;
                    composer2.p(false);
                    D.U1.a(secondValue, onSecondChange, null, false, false, null, TextFieldSlots.secondFieldLabel, null, null, null, null, null, null, false,
                            passwordMask, null, null, true, 0, 0, null, null, null, composer2, 1572912, 12582912, 0, 8241084);
                    // p(true) ends the column begun by Y(); each inner U(...) group was already
                    // closed with p(false).
                    composer2.p(true);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                G.p_2 composer3 = (G.p_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2 && composer3.B()) {
                    composer3.P();
                } else if (((String) this.second).equals((String) this.first)) {
                    j0.c_2.c(Icon.Check, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 17), 0L, composer3, 54, 4);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                G.p_2 composer4 = (G.p_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2 && composer4.B()) {
                    composer4.P();
                } else {
                    // first must be a ChatModelOption; the check shows only when i3.j_2.a(second,
                    // its id) returns true.
                    ChatModelOption sessionEntry = (ChatModelOption) this.first;
                    if (i3.j_2.a((String) this.second, sessionEntry.id)) {
                        j0.c_2.c(Icon.Check, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 17), 0L, composer4, 54, 4);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                G.p_2 composer5 = (G.p_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2 && composer5.B()) {
                    composer5.P();
                } else {
                    long color;
                    // When remote control is permitted the text uses colour field q, otherwise s.
                    if (((UiState) this.first).isRemoteControlPermitted) {
                        composer5.U(524053412);
                        color = ((D.Y_2) composer5.k(D.a0_2.a)).q;
                    } else {
                        composer5.U(524054731);
                        color = ((D.Y_2) composer5.k(D.a0_2.a)).s;
                    }
                    composer5.p(false);
                    D.v3_2.b((String) this.second, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
            default:
                G.p_2 composer6 = (G.p_2) arg0;
                if ((((Number) arg1).intValue() & 3) == 2 && composer6.B()) {
                    composer6.P();
                } else {
                    String label = (String) this.second;
                    // Kinds other than 0 to 4 land here; second "model" with a JSON number 5 gives
                    // "model: 5", using the element's string form.
                    String text = label + ": " + (kotlinx.serialization.json.JsonElement) this.first;
                    D.v3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer6.k(D.C3_2.a)).l, composer6, 0, 0, 65534);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
