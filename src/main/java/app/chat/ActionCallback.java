/*
 * Holds a handler and a kind; a() turns the kind into an action word and passes it, with null as
 * the second argument, to the handler.
 */
package app.chat;

public final class ActionCallback implements h3.a_2 {
    public final int kind;
    public final h3.e_2 handler;

    public ActionCallback(h3.e_2 function2, int i) {
        this.kind = i;
        this.handler = function2;
    }

    @Override
    public final Object a() {
        // Kinds 0 and 1 both send "accept" and 2 sends "decline". Any other value, negatives
        // included, falls to "cancel".
        switch (kind) {
            case 0: {
                this.handler.e("accept", null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.handler.e("accept", null);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.handler.e("decline", null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.handler.e("cancel", null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
