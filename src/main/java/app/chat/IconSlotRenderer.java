/*
 * Draws one slot composable through D.O0.k, passing the stored h3.a_2 callback as its first
 * argument and one of five fixed content values chosen by kind. The five branches differ only in
 * that content value, and each one skips drawing when the composer allows it.
 */
package app.chat;

public final class IconSlotRenderer implements h3.e_2 {

    /**
     * kind 0 uses ThemeTokens.h, 1 uses ThemeTokens.t, 2 uses ThemeTokens.k, 3 uses ThemeTokens.A,
     * and any other value, such as 7 or -1, uses TypographyTokens.tokenF.
     */
    public final int kind;
    public final h3.a_2 painter;

    /**
     * The constructor takes the callback first and kind second, the reverse of the field order.
     */
    public IconSlotRenderer(h3.a_2 painter, int kind) {
        this.kind = kind;
        this.painter = painter;
    }

    @Override
    public final Object e(Object composerArg, Object flags) {
        switch (this.kind) {
            case 0: {
                G.p_2 composer = (G.p_2) composerArg;
                // Drawing is skipped when the low two bits of flags are exactly 2 and composer.B()
                // allows it.
                if ((((Number) flags).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    O.a_2 content = ThemeTokens.h;
                    // The flag values 805306368 and 510 are the same in every branch, so a new
                    // kind only needs its own content value.
                    D.O0.k(painter, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) flags).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    O.a_2 content = ThemeTokens.t;
                    D.O0.k(painter, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) flags).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    O.a_2 content = ThemeTokens.k;
                    D.O0.k(painter, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) flags).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    O.a_2 content = ThemeTokens.A;
                    D.O0.k(painter, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) flags).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    O.a_2 content = TypographyTokens.tokenF;
                    D.O0.k(painter, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
