/*
 * Passes a ResolvedPushAuth given to g() to NotificationHelper along with the stored context: kind
 * 0 creates a client for it, and any other kind checks whether it is the same account.
 */
package app.chat;

import android.content.Context;

public final class ContextActionHandler implements h3.c_2 {
    public final Context context;
    public final int kind;

    public ContextActionHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object g(Object value) {
        int kind = this.kind;
        // The cast runs before the kind is examined, so a value of another type throws
        // ClassCastException in every kind.
        ResolvedPushAuth auth = (ResolvedPushAuth) value;
        switch (kind) {
            case 0:
                i3.j_2.e(auth, "it");
                return NotificationHelper.createClient(this.context, auth);
            default:
                i3.j_2.e(auth, "it");
                return NotificationHelper.isSameAccount(this.context, auth);
        }
    }
}
