// Stand-in for androidx.emoji2's EmojiCompat.ListenerDispatcher (merged into app.auth.AuthHolder): tells each callback
// that loading succeeded (state 1) or failed.
package dispatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import startup.ColdStartGate;

public final class PendingDispatch implements Runnable {
    private final List<Object> callbacks;
    private final int state;
    private final Throwable throwable;

    public PendingDispatch(Collection<?> callbacks, int state, Throwable throwable) {
        this.callbacks = new ArrayList<>(callbacks);
        this.state = state;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        for (Object callback : callbacks) {
            if (state == 1) {
                ((ColdStartGate.InitCallback) callback).onInitialized();
            } else {
                ((ColdStartGate.InitCallback) callback).onFailed(throwable);
            }
        }
    }
}
