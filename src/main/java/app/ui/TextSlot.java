package app.ui;

/**
 * Fixed-text slot content. Kind 0 is a button or label text, kind 1 the same text in the muted
 * colour, kind 2 a title. Both the two-argument (label) and the three-argument (button row scope)
 * forms render the text.
 */
public final class TextSlot implements h3.e_2, h3.f_2 {
    public final String text;
    public final int kind;

    public TextSlot(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else if (this.kind == 2) {
            Layouts.title(this.text, composer);
        } else {
            Layouts.text(this.text, this.kind == 1, composer);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object d(Object scope, Object arg1, Object arg2) {
        return e(arg1, arg2);
    }
}
