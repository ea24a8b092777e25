/*
 * Zero-argument action that writes one fixed value, chosen by kind, into a shared state holder, so
 * many buttons can reuse this class with different kinds.
 */
package app.chat;

public final class StateToggleAction implements h3.a_2 {
    public final int kind;
    public final G.c0_2 state;

    public StateToggleAction(G.c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Kinds 0 to 4 open or close the sheet or dialog through ChatScreens helpers, with 1 and 4
        // both closing the sheet. Kinds 5 and 6 clear the value to null, and 7 and 8 set true and
        // false.
        switch (this.kind) {
            case 0:
                app.ui.ChatScreens.setSheetVisible(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 1:
                app.ui.ChatScreens.setSheetVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 2:
                app.ui.ChatScreens.setDialogVisible(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 3:
                app.ui.ChatScreens.setDialogVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 4:
                app.ui.ChatScreens.setSheetVisible(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                // Kinds 9 to 11 store the mode as a raw string: "oauth_only", "oauth_hybrid" or
                // "api_only".
                oauth.ModeParser modeParser = oauth.AuthMode.Companion;
                this.state.setValue("oauth_only");
                return kotlin.Unit.INSTANCE;
            case 10:
                oauth.ModeParser modeParser2 = oauth.AuthMode.Companion;
                this.state.setValue("oauth_hybrid");
                return kotlin.Unit.INSTANCE;
            case 11:
                oauth.ModeParser modeParser3 = oauth.AuthMode.Companion;
                this.state.setValue("api_only");
                return kotlin.Unit.INSTANCE;
            default:
                // Flips the current Boolean, so true becomes false and false becomes true. The
                // state must already hold a non-null Boolean, or the cast or unboxing throws.
                G.c0_2 toggled = this.state;
                toggled.setValue(!((Boolean) toggled.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
