/*
 * Holds a handler and a StudioObjectRef so that a() later calls handler.g with that ref and
 * returns Unit; both kind branches run the same call, so kind does not change the outcome.
 */
package app.chat;

public final class DeferredCallAction implements h3.a_2 {
    public final int kind;

    public final h3.c_2 handler;

    public final StudioObjectRef event;

    public DeferredCallAction(h3.c_2 handler, StudioObjectRef action, int i) {
        this.kind = i;
        this.handler = handler;
        this.event = action;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.handler.g(this.event);
                return kotlin.Unit.INSTANCE;
            default:
                this.handler.g(this.event);
                return kotlin.Unit.INSTANCE;
        }
    }
}
