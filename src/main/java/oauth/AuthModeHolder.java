/*
 * Process-wide cache of the current auth mode and a remote-control flag, held in two
 * AtomicReferences so any thread can read them without touching disk. load (and its alias read)
 * fills both from auth_mode.json in the app's files directory, and update overwrites them
 * directly. Until one of these runs, readers see API_ONLY and false.
 */
package oauth;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AuthModeHolder {
    public static final AtomicReference currentMode = new AtomicReference(AuthMode.API_ONLY);
    public static final AtomicReference remoteControlCache = new AtomicReference(Boolean.FALSE);
    // currentMode under the name the view-model actions read it by.
    public static final AtomicReference current = currentMode;

    public static boolean isRestricted() {
        return ((AuthMode) currentMode.get()).isRestricted();
    }

    public static File getConfigFile(Context context) {
        return new File(context.getFilesDir(), "auth_mode.json");
    }

    public static AuthMode getMode() {
        Object obj = currentMode.get();
        return (AuthMode) obj;
    }

    public static AuthMode load(Application context) {
        Object result;
        // A new store is created on each call, so its lock does not serialise against other
        // AuthModeStore instances on the same file.
        AuthModeStore authModeStore = new AuthModeStore(getConfigFile(context));
        try {
            result = authModeStore.read();
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // A throwable from read is wrapped by createFailure above; when U2.n_2.a returns non-null,
        // the default config (API_ONLY, not configured) replaces the result before the cast.
        if (U2.n_2.a(result) != null) {
            result = new AuthModeConfig(0, null, false, false, 127);
        }
        AuthModeConfig authModeConfig = (AuthModeConfig) result;
        AuthMode authMode = authModeConfig.authMode;
        currentMode.set(authMode);
        // The cached flag is taken from the configured field here, while update stores its own
        // second argument.
        remoteControlCache.set(Boolean.valueOf(authModeConfig.configured));
        return authMode;
    }

    public static boolean isRemoteControlOptIn() {
        Object obj = remoteControlCache.get();
        return ((Boolean) obj).booleanValue();
    }

    /**
     * The two references are set one after the other, so a concurrent reader can briefly see the
     * new mode with the previous flag.
     */
    public static void update(AuthMode mode, boolean z) {
        currentMode.set(mode);
        remoteControlCache.set(Boolean.valueOf(z));
    }

    /** load under the name the application start calls it by. */
    public static AuthMode read(Application context) {
        return load(context);
    }
}
