/*
 * Callback whose int mode picks which NotificationHelper call it makes with the wrapped
 * ContextWrapper and the ResolvedPushAuth it receives.
 */
package app.chat;

import android.content.ContextWrapper;

public final class ContextActionHandler2 implements h3.c_2 {
    public final int mode;
    public final ContextWrapper context;
    public ContextActionHandler2(ContextWrapper c, int i) { mode = i; context = c; }

    @Override
    public final Object g(Object p0) {
        int mode = this.mode;
        ResolvedPushAuth r = (ResolvedPushAuth) p0;
        // Only mode 0 calls isSameAccount; every other value, not just 1, calls createClient.
        switch (mode) {
            case 0:
                i3.j_2.e(r, "it");
                return NotificationHelper.isSameAccount(context, r);
            default:
                i3.j_2.e(r, "it");
                return NotificationHelper.createClient(context, r);
        }
    }
}
