package app.ui;

/**
 * Send button action of an input bar: takes the text out of the field state, clears the field and
 * hands the text to submit. Blank text stays in the field and goes to submit as well, whose send names the mistake.
 */
public final class SendAction implements h3.a_2 {
    public final h3.c_2 submit;
    public final G.c0_2 textState;

    public SendAction(h3.c_2 submit, G.c0_2 textState) {
        this.submit = submit;
        this.textState = textState;
    }

    @Override
    public final Object a() {
        String text = (String) this.textState.getValue();
        if (text.trim().length() > 0) {
            this.textState.setValue("");
        }
        this.submit.g(text);
        return kotlin.Unit.INSTANCE;
    }
}
