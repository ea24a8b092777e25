/*
 * Composable lambda that emits a single dialog title for an SSH profile, choosing the text by
 * variant. Both branches follow the same composer rule: when the changed flags show no change and
 * the composer is skipping, they skip to the group end instead of emitting text.
 */
package app.chat;

import app.auth.Strings;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.Texts;
import runtime.Composer;

// Variant 0 renders the connection dialog title, any other variant the delete confirmation title.
public final class SshConnectDeleteAction implements Function2 {
    public final int variant;
    public final SshProfile profile;

    public SshConnectDeleteAction(SshProfile sshProfile, int variant) {
        this.variant = variant;
        this.profile = sshProfile;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        SshProfile sshProfile = this.profile;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // A value of 2 in the low two bits of changed marks the parameters as unchanged,
                // and only then may the composer skip.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A null profile gives the add-connection title; otherwise the title is built
                    // from the profile name.
                    Texts.text(sshProfile == null ? "\u6dfb\u52a0 SSH \u8fde\u63a5" : "\u8fde\u63a5 " + sshProfile.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer deleteComposer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && deleteComposer.getSkipping()) {
                    deleteComposer.skipToGroupEnd();
                } else {
                    // Reads sshProfile.name without a null check, so this variant requires a
                    // non-null profile.
                    Texts.text(Strings.concat("\u5220\u9664 ", sshProfile.name, "\uff1f"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, deleteComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
