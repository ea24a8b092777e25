package screens;

import app.syvara.mode.SettingsSectionContent;
import app.ui.Layouts;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import oauth.AuthMode;

/** The auth section of the API settings, and the line splitting of multi-line setting fields. */
public final class ApiSettingsActions {
    /** Non-blank lines of text, trimmed, in order. */
    public static final List splitLines(String text) {
        ArrayList lines = new ArrayList();
        for (String line : text.split("\n")) {
            String trimmed = line.trim();
            if (trimmed.length() > 0) {
                lines.add(trimmed);
            }
        }
        return lines;
    }

    /**
     * The current auth mode with its title, subtitle and hint, and the action that changes it
     * (enabled while changing is allowed).
     */
    public static final void renderAuthSection(AuthMode mode, String title, String subtitle, String hint, boolean enabled, Function0 onClick, runtime.Composer composer, int changed) {
        composer.W(-1632233702);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(mode) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(hint) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12), 4.0F);
            Layouts.title(title, composer);
            Layouts.text(subtitle, false, composer);
            composer.startReplaceGroup(-1632221187);
            if (hint != null && hint.length() > 0) {
                Layouts.text(hint, true, composer);
            }
            composer.endReplaceGroup();
            Layouts.text(oauth.AuthModeHelper.describe(mode), true, composer);
            Layouts.button("更改", onClick, enabled, composer);
            composer.endNode();
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SettingsSectionContent(mode, title, subtitle, hint, enabled, onClick, changed);
        }
    }
}
