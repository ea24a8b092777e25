package app.chat;

import app.syvara.mobile.MainActivity;
import material.Surfaces;
import shape.Shapes;

/**
 * Composable bodies chosen by kind. Kind 0 is the theme's content: a full-size surface in the
 * scheme's surface colour holding the main screen of the activity (ComposeAction kind 0 over the
 * theme state). Any other kind renders a chat message's text as selectable message text.
 */
public final class ContentLambda implements h3.e_2 {
    public final int kind;
    public final Object captured;
    public final Object extra;

    /**
     * The parameter order follows ComposeAction's: the captured value comes before kind.
     */
    public ContentLambda(Object captured, int kind, Object extra) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    public ContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.extra = null;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
            return kotlin.Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.captured;
                long background = ((D.Y_2) composer.k(D.a0_2.a)).p;
                Surfaces.surface(androidx.compose.foundation.layout.c_2.c, Shapes.rounded(0), background, 0L, 0.0F, 0.0F, null,
                        O.f_2.b(-1264419806, new ComposeAction(activity, 0, this.extra), composer), composer, 12582912, 120);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ChatMessage message = (ChatMessage) this.captured;
                text.MessageText.render(message.text, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
