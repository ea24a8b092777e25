package app.chat;

/**
 * Close action of the text dialog (kind 21): clears the dialog state, which hides the dialog.
 */
public final class ComposeLambdaFactory implements h3.a_2 {
    public final G.c0_2 state;
    public final int kind;

    public ComposeLambdaFactory(G.c0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
