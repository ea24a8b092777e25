// Stand-in for Play services' Preconditions.checkHandlerThread under a readable name (merged into SignInCallback):
// check passes only on the thread of the handler's looper.
package checks;

import android.os.Handler;
import android.os.Looper;

public final class Checks {
    private Checks() {
    }

    public static void check(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
