/*
 * Composable callback that renders argument as text: kind 0 through TextScreens.TextScreen, and
 * any other kind through SyncUtils.TextContent.
 */
package app.chat;

import app.session.SyncUtils;
import app.ui.TextScreens;

public final class ShellActionCallback implements h3.e_2 {
    public final int kind;
    public final String argument;
    public final int flags;

    public ShellActionCallback(String argument, int flags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int kind = this.kind;
        G.p_2 composer = (G.p_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed;
        switch (kind) {
            case 0:
                // flags is ORed with 1 before G.d_2.X, so bit 0 is always set in its input; e.g.
                // flags 4 gives 5, and flags 5 stays 5.
                changed = G.d_2.X(this.flags | 1);
                TextScreens.TextScreen(this.argument, composer, changed);
                break;
            default:
                changed = G.d_2.X(this.flags | 1);
                SyncUtils.TextContent(this.argument, composer, changed);
        }

        return kotlin.Unit.INSTANCE;
    }
}
