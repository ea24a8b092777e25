/*
 * Supplies composable content that passes a callback, an enabled flag and icon content to D.O0.k,
 * chosen from historyState. In kind 0, when detailMore is true, the callback is a
 * ViewModelActionLambda with code 22 and is enabled only while detailLoading is false; otherwise
 * it is a closeDetail reference with enabled false. Kind 1 emits a closeDetail call with the
 * navigation icon, and only while detailMore is true. Each callback is kept in the composer's
 * remembered slot and is rebuilt only when the view model instance changes.
 */
package app.chat;

public final class DetailPanelContent implements h3.e_2 {

    /**
     * 0 selects the more-or-close variant; any other value selects the navigation variant.
     */
    public final int kind;

    public final ChatViewModel owner;

    public final G.c0_2 historyState;

    public DetailPanelContent(ChatViewModel chatViewModel, G.c0_2 historyState, int kind) {
        this.kind = kind;
        this.owner = chatViewModel;
        this.historyState = historyState;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                G.p_2 composer = (G.p_2) obj;
                // When the low two bits of the second argument equal 2 and composer.B() returns
                // true, the body is bypassed through composer.P() and no state is read.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    G.S0_2 state = this.historyState;
                    boolean detailMore = ((HistoryUi) state.getValue()).detailMore;
                    G.W_2 empty = G.l_2.a;
                    boolean enabled;
                    O.a_2 content;
                    int defaults;
                    h3.a_2 onClick;
                    if (detailMore) {
                        composer.U(1037855030);
                        composer.U(1037855574);
                        ChatViewModel chatViewModel = this.owner;
                        // A new callback is built only when composer.h reports a changed view
                        // model or the slot read by K() still holds the G.l_2.a sentinel;
                        // otherwise the stored one is reused.
                        boolean changed = composer.h(chatViewModel);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            remembered = new ViewModelActionLambda(chatViewModel, 22);
                            composer.e0(remembered);
                        }
                        onClick = (h3.a_2) remembered;
                        composer.p(false);
                        // For example, detailLoading true gives enabled false, so the more action
                        // is off while a detail load is running.
                        enabled = !((HistoryUi) state.getValue()).detailLoading;
                        content = ThemeTokens.detailMoreIcon;
                        // 506 differs from the 510 used in the other branch only in the bit worth
                        // 4, so the two calls flag the third argument, enabled, differently.
                        defaults = 506;
                    } else {
                        composer.U(1037857968);
                        composer.U(1037858544);
                        ChatViewModel chatViewModel = this.owner;
                        boolean changed = composer.h(chatViewModel);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            // Both kinds build a closeDetail reference on ChatViewModel; this one
                            // passes 5 as the last argument and kind 1 passes 6.
                            remembered = new A.q0_2(0, chatViewModel, ChatViewModel.class, "closeDetail", "closeDetail()V", 0, 5);
                            composer.e0(remembered);
                        }
                        i3.h_2 closeDetail = (i3.h_2) remembered;
                        composer.p(false);
                        onClick = (h3.a_2) closeDetail;
                        content = ThemeTokens.detailCloseIcon;
                        defaults = 510;
                        enabled = false;
                    }
                    D.O0.k(onClick, null, enabled, null, null, null, null, null, null, content, composer, 805306368, defaults);
                    composer.p(false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else if (((HistoryUi) this.historyState.getValue()).detailMore) {
                    composer.U(1037861392);
                    ChatViewModel chatViewModel = this.owner;
                    boolean changed = composer.h(chatViewModel);
                    Object remembered = composer.K();
                    if (changed || remembered == G.l_2.a) {
                        A.q0_2 closeReference = new A.q0_2(0, chatViewModel, ChatViewModel.class, "closeDetail", "closeDetail()V", 0, 6);
                        composer.e0(closeReference);
                        remembered = closeReference;
                    }
                    i3.h_2 closeDetail = (i3.h_2) remembered;
                    composer.p(false);
                    D.O0.k((h3.a_2) closeDetail, null, false, null, null, null, null, null, null, ThemeTokens.detailNavigationIcon, composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
