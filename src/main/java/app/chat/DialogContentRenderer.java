/*
 * A single three-argument callback whose behavior is fixed by kind at construction. Each case
 * casts the first argument to a scope type, the second to the composer and the third to an int
 * flag set, then emits content from the captured state and data. Kinds 0, 3 and 4 choose between
 * two labels by comparing captured values. Kind 1 emits one menu entry per protocol option. Kind 2
 * lays out a container holding a button bound to actions.older. Any other kind shows either a
 * D.d2_2 element or a text label, depending on the busy flag.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;
import K1.ModelInfo;
import java.util.List;

public final class DialogContentRenderer implements h3.f_2 {

    public final int kind;

    public final Object state;

    public final Object data;

    /**
     * This two-value form always selects kind 1, the protocol menu, with both state and data
     * holding G.c0_2 values.
     */
    public DialogContentRenderer(G.c0_2 state, G.c0_2 data) {
        this.kind = 1;
        this.state = state;
        this.data = data;
    }

    /**
     * In the general form the caller must pair kind with state and data of the types that case
     * casts to, or d throws ClassCastException.
     */
    public DialogContentRenderer(Object data, int kind, Object state) {
        this.kind = kind;
        this.data = data;
        this.state = state;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object state = this.state;
        Object data = this.data;
        // Every case first tests the flag int: when (flags & 17) == 16, meaning bit 0 is clear and
        // bit 4 is set, and composer.B() is true, it calls composer.P() and emits nothing. For
        // example, 16 qualifies but 17 and 0 do not.
        switch (this.kind) {
            case 0: {
                q.Q_2 rowScope = (q.Q_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                i3.j_2.e(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Picks the first label when i3.j_2.a accepts the stored string and this
                    // provider's id, otherwise the second. The color is field w of the value read
                    // through composer.k(D.a0_2.a).
                    D.v3_2.b(i3.j_2.a((String) ((G.c0_2) state).getValue(), ((DeviceModelProvider) data).id) ? "\u786e\u8ba4\u5220\u9664"
                            : "\u5220\u9664", null, ((D.Y_2) composer.k(D.a0_2.a)).w, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return unit;
            }
            case 1: {
                q.w_2 columnScope = (q.w_2) obj;
                G.p_2 composer2 = (G.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                i3.j_2.e(columnScope, "$this$DropdownMenu");
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    // Walks the shared protocol option pairs in list order. The first element is
                    // the protocol handed to the action and the second is the label shown.
                    for (kotlin.Pair pair : (List<kotlin.Pair>) ProviderSupport.protocolOptions) {
                        String protocol = (String) pair.getFirst();
                        String label = (String) pair.getSecond();
                        O.a_2 itemText = O.f_2.b(-202402887, new PanelContent(label, 0), composer2);
                        composer2.U(-1529035126);
                        // The stored action is rebuilt only when protocol changes or nothing is stored
                        // yet. It is keyed on protocol alone.
                        boolean changed = composer2.f(protocol);
                        Object remembered = composer2.K();
                        if (changed || remembered == G.l_2.a) {
                            remembered = new ProtocolSelectAction(protocol, (G.c0_2) state, (G.c0_2) data);
                            composer2.e0(remembered);
                        }
                        h3.a_2 onClick = (h3.a_2) remembered;
                        composer2.p(false);
                        D.q_2.b(itemText, onClick, null, null, null, false, null, null, null, composer2, 6, 508);
                    }
                }
                return unit;
            }
            case 2: {
                r.c_2 lazyItemScope = (r.c_2) obj;
                G.p_2 composer3 = (G.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                i3.j_2.e(lazyItemScope, "$this$item");
                if ((intValue3 & 17) == 16 && composer3.B()) {
                    composer3.P();
                } else {
                    // Emits a container node whose measure policy, local map, hash and modifier
                    // are written in that order before the button is added inside it.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    p0.F_2 measurePolicy = q.q_2.e(S.b_2.e, false);
                    int hash = composer3.P;
                    G.n0_2 localMap = composer3.m();
                    S.q_2 modifier = S.a_2.d(composer3, fillElement);
                    r0.j_2.B1.getClass();
                    r0.n_2 factory = r0.i_2.b;
                    composer3.Y();
                    // When composer3.O_3 is true the node is created from factory; otherwise
                    // composer3.h0() is called instead.
                    if (composer3.O_3) {
                        composer3.l(factory);
                    } else {
                        composer3.h0();
                    }
                    G.d_2.T(composer3, r0.i_2.e, measurePolicy);
                    G.d_2.T(composer3, r0.i_2.d, localMap);
                    r0.h_2 setHash = r0.i_2.f;
                    // The hash is written again only when O_3 is true or when i3.j_2.a rejects the
                    // stored value composer3.K() against hash.
                    if (composer3.O_3 || !i3.j_2.a(composer3.K(), hash)) {
                        b.m_2.u(hash, composer3, hash, setHash);
                    }
                    G.d_2.T(composer3, r0.i_2.c, modifier);
                    OriaUiActions actions = (OriaUiActions) data;
                    HistoryUi historyUi = (HistoryUi) state;
                    // enabled is the negation of historyUi.loading and is passed to D.O0.k
                    // together with actions.older.
                    boolean enabled = !historyUi.loading;
                    O.a_2 content = O.f_2.b(253182473, new FormButtonLambda(1, historyUi), composer3);
                    D.O0.k(actions.older, null, enabled, null, null, null, null, null, null, content, composer3, 805306368, 506);
                    composer3.p(true);
                }
                return unit;
            }
            case 3: {
                q.Q_2 rowScope2 = (q.Q_2) obj;
                G.p_2 composer4 = (G.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                i3.j_2.e(rowScope2, "$this$TextButton");
                if ((intValue4 & 17) == 16 && composer4.B()) {
                    composer4.P();
                } else {
                    // Chooses the first label when draftRefs already contains this object's
                    // revision key, otherwise the second. The text size is j0.c_2.M(12).
                    D.v3_2.b(((StudioUiState) data).draftRefs.contains(((StudioObject) state).toRevisionKey()) ? "\u5df2\u6dfb\u52a0" : "\u6dfb\u52a0", null, 0L,
                            j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4,
                            3072, 0, 131062);
                }
                return unit;
            }
            case 4: {
                q.Q_2 rowScope3 = (q.Q_2) obj;
                G.p_2 composer5 = (G.p_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                i3.j_2.e(rowScope3, "$this$TextButton");
                if ((intValue5 & 17) == 16 && composer5.B()) {
                    composer5.P();
                } else {
                    // Same two-label choice as kind 0, but keyed on the ModelInfo id instead of a
                    // provider id, and drawn at size j0.c_2.M(12).
                    String label = i3.j_2.a((String) ((G.c0_2) state).getValue(), ((ModelInfo) data).id)
                            ? "\u786e\u8ba4\u5220\u9664" : "\u5220\u9664";
                    long size = j0.c_2.M(12);
                    D.v3_2.b(label, null, ((D.Y_2) composer5.k(D.a0_2.a)).w, size, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer5, 3072, 0, 131058);
                }
                return unit;
            }
            default: {
                q.Q_2 rowScope4 = (q.Q_2) obj;
                G.p_2 composer6 = (G.p_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                i3.j_2.e(rowScope4, "$this$Button");
                if ((intValue6 & 17) == 16 && composer6.B()) {
                    composer6.P();
                } else if (((UiState) data).busy) {
                    composer6.U(-900891051);
                    D.d2_2.a(androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), ((D.Y_2) composer6.k(D.a0_2.a)).b_3, 2,
                            0L, 0, composer6, 390, 24);
                    composer6.p(false);
                } else {
                    composer6.U(-900644291);
                    long size = j0.c_2.M(15);
                    F0.k_2 weight = F0.k_2.d;
                    D.v3_2.b((String) state, null, 0L, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer6, 199680, 0, 131030);
                    composer6.p(false);
                }
                return unit;
            }
        }
    }
}
