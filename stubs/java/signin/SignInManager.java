// Stand-in for Play services' GoogleApiManager (merged into SignInCallback): the handler its work runs on and the
// sessions by key.
package signin;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInManager {
    public final Handler mainHandler;
    public final Handler handler;
    public final Map<SignInKey, SignInSession> sessions = new ConcurrentHashMap<>();

    public SignInManager(Handler handler) {
        this.mainHandler = handler;
        this.handler = handler;
    }
}
