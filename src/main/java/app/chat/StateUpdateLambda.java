package app.chat;

/**
 * The text-change callback of a text field: kind 26 for the sign-in user name, 27 for its password,
 * 5 and 6 for the two fields of a credential pair. All write the new text into the field's state.
 */
public final class StateUpdateLambda implements h3.c_2 {
    public final G.c0_2 state;
    public final int kind;

    public StateUpdateLambda(G.c0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        String text = (String) obj;
        i3.j_2.e(text, "it");
        this.state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
