package app.actions;

import app.chat.RefreshDebouncer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion handler of RefreshDebouncer's delayed refresh job (kind 13): once the job ends, for
 * any reason, the next request may schedule a new one.
 */
public final class DeviceAction implements Function1 {
    public final int kind;
    public final RefreshDebouncer debouncer;

    public DeviceAction(int kind, RefreshDebouncer debouncer) {
        this.kind = kind;
        this.debouncer = debouncer;
    }

    @Override
    public final Object invoke(Object cause) {
        synchronized (this.debouncer) {
            this.debouncer.scheduled = false;
        }
        return Unit.INSTANCE;
    }
}
