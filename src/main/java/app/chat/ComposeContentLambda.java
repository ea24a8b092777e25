/*
 * Holds one shared state object and a variant number, and each invoke runs the branch chosen by
 * that number. The branches draw a label chosen from a provider string, draw a scrollable history
 * detail text, wrap a variant-1 instance, or build one of two actions from the state and pass it
 * to D.O0.k with a fixed label. Every branch takes the first argument as a G.p_2 and the second as
 * a Number. When the Number's low two bits equal 2 and B() on that G.p_2 returns true, the branch
 * only calls P(). Every branch returns Unit.
 */
package app.chat;

import app.common.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ComposeContentLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 3 each have their own case, and any other value, negatives
     * included, goes to the default branch.
     */
    public final int variant;
    public final G.c0_2 state;

    public ComposeContentLambda(G.c0_2 mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.W_2 empty = G.l_2.a;
        Unit unit = Unit.INSTANCE;
        G.c0_2 mutableState = this.state;
        switch (this.variant) {
            case 0: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                    String label;
                    // Only the exact strings "anthropic_messages" and "gemini" get the first
                    // label, which says the key may be left empty when a custom request header
                    // handles authentication. Any other value, null included, gets the general
                    // label.
                    if (Intrinsics.areEqual((String) mutableState.getValue(), "anthropic_messages") || Intrinsics.areEqual((String) mutableState.getValue(), "gemini")) {
                        label = "API Key (若使用自定义请求头认证可留空)";
                    } else {
                        label = "API Key (可留空或用自定义请求头)";
                    }
                    D.v3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 1: {
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    // While detailLoading is set, the placeholder replaces the content entirely.
                    String text = ((HistoryUi) mutableState.getValue()).detailLoading ? "正在读取…" : ((HistoryUi) mutableState.getValue()).detailText;
                    S.q_2 sized = androidx.compose.foundation.layout.c_2.g(S.n_2.a, 0.0F, 500, 1);
                    // The text sits inside a vertical scroll built from a scroll state taken from
                    // the same G.p_2, so long detail text can be scrolled.
                    D.v3_2.b(text, ComposeUtils.verticalScroll(sized, ComposeUtils.rememberScrollState(composer2)), 0L, j0.c_2.M(12), null, null, F0.r_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 130996);
                } else {
                    composer2.P();
                }
                return unit;
            }
            case 2: {
                G.p_2 composer3 = (G.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer3.B()) {
                    // Wraps a new variant-1 instance over the same state, so this branch and the
                    // detail text read one HistoryUi value; 2079819286 is passed to O.f_2.b
                    // alongside it as is.
                    A.t0.c(null, O.f_2.b(2079819286, new ComposeContentLambda(mutableState, 1), composer3), composer3, 48, 1);
                } else {
                    composer3.P();
                }
                return unit;
            }
            case 3: {
                G.p_2 composer4 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.B()) {
                    composer4.U(574347969);
                    Object remembered = composer4.K();
                    // The ComposeLambdaFactory is created and handed to e0 only when K() returns
                    // the sentinel G.l_2.a; any other value from K() is used as the action
                    // directly.
                    if (remembered == empty) {
                        remembered = new ComposeLambdaFactory(mutableState, 21);
                        composer4.e0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer4.p(false);
                    D.O0.k(action, null, false, null, null, null, null, null, null, ButtonContents.closeLabel, composer4, 805306374, 510);
                } else {
                    composer4.P();
                }
                return unit;
            }
            default: {
                G.p_2 composer5 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.B()) {
                    composer5.U(-1029142252);
                    boolean changed = composer5.f(mutableState);
                    Object remembered2 = composer5.K();
                    // Unlike variant 3, the StateToggleAction is rebuilt when f(mutableState)
                    // returns true as well as when K() returns the sentinel, and the new object is
                    // handed to e0.
                    if (changed || remembered2 == empty) {
                        remembered2 = new StateToggleAction(mutableState, 6);
                        composer5.e0(remembered2);
                    }
                    Function0 action2 = (Function0) remembered2;
                    composer5.p(false);
                    D.O0.k(action2, null, false, null, null, null, null, null, null, DialogContents.actionLabel, composer5, 805306368, 510);
                } else {
                    composer5.P();
                }
                return unit;
            }
        }
    }
}
