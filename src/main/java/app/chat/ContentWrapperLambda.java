package app.chat;

import lambdas.ComposableLambda;

/**
 * Content of a side sheet surface (kind 3): a column with the sheet's inner padding around the
 * wrapped content. Any other kind composes the wrapped content as it is.
 */
public final class ContentWrapperLambda implements h3.e_2 {
    public final int kind;
    public final ComposableLambda content;

    public ContentWrapperLambda(int kind, ComposableLambda content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else if (this.kind == 3) {
            app.ui.Layouts.column(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 16, 20), 0.0F);
            this.content.e(composer, 0);
            composer.p(true);
        } else {
            this.content.e(composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
