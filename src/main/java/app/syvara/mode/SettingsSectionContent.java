/*
 * Replays a call to ApiSettingsActions.renderAuthSection with the values captured at construction:
 * the AuthMode, three strings, the enabled flag and the click handler. invoke supplies only the
 * Composer.
 */
package app.syvara.mode;

import kotlin.Unit;

import oauth.AuthMode;

import runtime.Composer;
import runtime.ComposerOps;

import screens.ApiSettingsActions;

public final class SettingsSectionContent implements kotlin.jvm.functions.Function2 {
    public final AuthMode colors;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Changed-flag word recorded with the arguments. invoke ORs in bit 0 and passes the result
     * through updateChangedFlags.
     */
    public final int changed;

    public SettingsSectionContent(AuthMode authMode, String string, String string2, String string3, boolean bl, kotlin.jvm.functions.Function0 function0, int n) {
        this.colors = authMode;
        this.title = string;
        this.subtitle = string2;
        this.hint = string3;
        this.enabled = bl;
        this.onClick = function0;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Example: a changed value of 0 becomes 1 before updateChangedFlags, because the OR always
        // sets bit 0.
        int n = this.changed | 1;
        int n2 = ComposerOps.updateChangedFlags(n);
        AuthMode authMode = this.colors;
        object2 = this.title;
        object = this.subtitle;
        String string = this.hint;
        boolean bl = this.enabled;
        kotlin.jvm.functions.Function0 function0 = this.onClick;
        ApiSettingsActions.renderAuthSection(authMode, (String)object2, (String)object, string, bl, function0, composer, n2);
        return Unit.INSTANCE;
    }
}
