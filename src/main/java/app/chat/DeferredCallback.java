/*
 * Zero-argument callback that hands its PendingQuestion to one of two OriaUiActions handlers. Mode
 * 0 uses refreshRequest, any other mode uses retryRequest, and it returns Unit.
 */
package app.chat;

public final class DeferredCallback implements h3.a_2 {
    public final int mode;
    public final OriaUiActions hub;
    public final PendingQuestion target;

    public DeferredCallback(OriaUiActions hub, PendingQuestion pendingQuestion, int i) {
        this.mode = i;
        this.hub = hub;
        this.target = pendingQuestion;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                this.hub.refreshRequest.g(this.target);
                return kotlin.Unit.INSTANCE;
            default:
                this.hub.retryRequest.g(this.target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
