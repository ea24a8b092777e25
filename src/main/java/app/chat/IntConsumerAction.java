/*
 * Callback taking an Integer. Kind 0 passes it to state.h, and any other kind passes it to
 * SyncUtils.updateSelection with the same state. A null or non-Integer argument fails on the cast
 * or unboxing before any call.
 */
package app.chat;

public final class IntConsumerAction implements h3.c_2 {
    public final int kind;
    public final G.g0_2 state;

    public IntConsumerAction(int kind, G.g0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object obj) {
        int intValue = (Integer) obj;
        switch (this.kind) {
            case 0:
                this.state.h(intValue);
                return kotlin.Unit.INSTANCE;
            case 1:
                app.session.SyncUtils.updateSelection(intValue, this.state);
                return kotlin.Unit.INSTANCE;
            default:
                app.session.SyncUtils.updateSelection(intValue, this.state);
                return kotlin.Unit.INSTANCE;
        }
    }
}
