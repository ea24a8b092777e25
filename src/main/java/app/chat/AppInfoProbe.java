/*
 * Answers one of several context-based queries chosen by kind, each time a() is called with no
 * argument: kind 0 loads credentials through NotificationHelper, 1 builds a new RequestNotifier, 2
 * reads the package name, and any other value reports whether the app info carries the debuggable
 * flag. Kind 2 and the default branch return a fallback (null or false) on a null context or on
 * any throwable rather than failing.
 */
package app.chat;

import android.content.Context;
import oauth.RuntimeIntegrityChecker;

public final class AppInfoProbe implements h3.a_2 {
    public final Context context;
    public final int kind;

    public AppInfoProbe(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object a() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                return NotificationHelper.loadCredentials(context);
            case 1:
                return new RequestNotifier(context);
            case 2: {
                // Stays null when context is null or getPackageName throws.
                String packageName = null;
                if (context != null) {
                    try {
                        packageName = context.getPackageName();
                    } catch (Throwable ignored) {
                    }
                }
                return packageName;
            }
            default:
                RuntimeIntegrityChecker checker = RuntimeIntegrityChecker.INSTANCE;
                boolean debuggable = false;
                if (context != null) {
                    try {
                        // ApplicationInfo.FLAG_DEBUGGABLE
                        if ((context.getApplicationInfo().flags & 2) != 0) {
                            debuggable = true;
                        }
                    } catch (Throwable ignored) {
                        // A failed lookup of the application info counts as not debuggable.
                        debuggable = false;
                    }
                }

                return debuggable;
        }
    }
}
