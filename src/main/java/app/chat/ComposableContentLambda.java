/*
 * Renders one of two button contents for a ChatViewModel, chosen by variant. Variant 0 pairs
 * action code 23 with ThemeTokens.primaryButtonContent, and any other value pairs code 24 with
 * ThemeTokens.secondaryButtonContent. The click lambda is kept through the composer's K and e0
 * calls and is rebuilt only when h reports a change or K returns G.l_2.a. Every path returns Unit.
 */
package app.chat;

public final class ComposableContentLambda implements h3.e_2 {
    public final int variant;
    public final ChatViewModel viewModel;

    public ComposableContentLambda(ChatViewModel chatViewModel, int variant) {
        this.variant = variant;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object e(Object first, Object second) {
        G.p_2 composer = (G.p_2) first;
        int flags = ((Number) second).intValue();
        switch (this.variant) {
            case 0:
                // Only P() is called, and nothing is built, just when the low two bits of flags
                // equal 2 and composer.B() is true; for example flags 2 with B() true takes the
                // else branch, while flags 3 (3 & 3 = 3) always builds.
                if ((flags & 3) != 2 || !composer.B()) {
                    composer.U(1037883673);
                    ChatViewModel chatViewModel = this.viewModel;
                    boolean changed = composer.h(chatViewModel);
                    Object remembered = composer.K();
                    // A new ViewModelActionLambda with code 23 is made and passed to e0 only in
                    // these two cases, so an unchanged view model reuses the instance returned by
                    // K.
                    if (changed || remembered == G.l_2.a) {
                        remembered = new ViewModelActionLambda(chatViewModel, 23);
                        composer.e0(remembered);
                    }
                    h3.a_2 onClick = (h3.a_2) remembered;
                    composer.p(false);
                    D.O0.k(onClick, null, false, null, null, null, null, null, null, ThemeTokens.primaryButtonContent, composer, 805306368, 510);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Same skip rule as variant 0; only the action code (24) and the theme token
                // differ.
                if ((flags & 3) != 2 || !composer.B()) {
                    composer.U(1037886202);
                    ChatViewModel chatViewModel2 = this.viewModel;
                    boolean changed2 = composer.h(chatViewModel2);
                    Object remembered2 = composer.K();
                    if (changed2 || remembered2 == G.l_2.a) {
                        remembered2 = new ViewModelActionLambda(chatViewModel2, 24);
                        composer.e0(remembered2);
                    }
                    h3.a_2 onClick2 = (h3.a_2) remembered2;
                    composer.p(false);
                    D.O0.k(onClick2, null, false, null, null, null, null, null, null, ThemeTokens.secondaryButtonContent, composer, 805306368, 510);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
