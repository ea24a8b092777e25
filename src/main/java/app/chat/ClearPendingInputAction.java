/*
 * Click action that passes the pending input and the current text to a two-argument handler, after
 * first clearing the input state. Both mode values run the same steps.
 */
package app.chat;

public final class ClearPendingInputAction implements h3.a_2 {
    public final int mode;
    public final h3.e_2 handler;
    public final G.c0_2 inputState;
    public final G.c0_2 textState;

    public ClearPendingInputAction(h3.e_2 handler, G.c0_2 inputState, G.c0_2 textState, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.inputState = inputState;
        this.textState = textState;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                {
                    // The pending value is read before the state is set to "", so the handler
                    // still receives what was typed. The text is read from a separate state, and
                    // the handler gets the two values in the order (text, pending).
                    String pending = (String) inputState.getValue();
                    inputState.setValue("");
                    String text = (String) textState.getValue();
                    handler.e(text, pending);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    String pending = (String) inputState.getValue();
                    inputState.setValue("");
                    String text = (String) textState.getValue();
                    handler.e(text, pending);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
