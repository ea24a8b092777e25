/*
 * Stores the arguments of one composable screen and re-invokes it with a composer, as a
 * restartable call. The kind field selects the target: 0 profile editor, 1 session panel, 2
 * selection dialog, 3 item dialog, 4 status dialog, and any other value the chat panel. The fields
 * are typed Object or Function and cast back in each case. A kind that doesn't match the stored
 * argument types fails with ClassCastException on invoke.
 */
package app.chat;

import kotlin.Function;
import kotlin.Unit;
import dialogs.Dialogs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.Function7;
import java.util.List;
import panels.Panels;
import runtime.Composer;
import runtime.ComposerOps;
import ssh.SshScreens;

public final class ComposableContentWrapper implements Function2 {
    public final int kind;
    public final Object model;
    public final Function0 onDismiss;
    public final Object source;
    public final Object content;
    public final int changed;

    /**
     * Fixes kind 3; source and content are two Strings passed to the item dialog.
     */
    public ComposableContentWrapper(OutputItem model, String source, String content, Function0 onDismiss,
            int changed) {
        this.kind = 3;
        this.model = model;
        this.source = source;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * Fixes kind 4, the status dialog; here source is a Function1 and content a Function0.
     */
    public ComposableContentWrapper(UiState model, Function0 onDismiss, Function1 source, Function0 content,
            int changed) {
        this.kind = 4;
        this.model = model;
        this.onDismiss = onDismiss;
        this.source = source;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Used for every kind other than 3 and 4; the caller must pair kind with matching argument
     * types.
     */
    public ComposableContentWrapper(Object model, Object source, Function0 onDismiss, Function content,
            int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.source = source;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the same fields differently, so argument positions differ per target,
        // e.g. onDismiss is third for the selection dialog but second for the status dialog.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the stored changed flags before they are converted for
                // the call.
                int flags = ComposerOps.updateFlags(this.changed | 1);
                SshScreens.profileEditor((SshProfile) this.model, (ChatViewModel) this.source, this.onDismiss,
                        (Function7) this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerOps.updateFlags(this.changed | 1);
                SshScreens.sessionPanel((UiState) this.model, (ChatViewModel) this.source, this.onDismiss,
                        (Function0) this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerOps.updateFlags(this.changed | 1);
                Dialogs.selectionDialog((List) this.model, (String) this.source, this.onDismiss,
                        (Function1) this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerOps.updateFlags(this.changed | 1);
                Dialogs.itemDialog((OutputItem) this.model, (String) this.source, (String) this.content,
                        this.onDismiss, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerOps.updateFlags(this.changed | 1);
                Dialogs.statusDialog((UiState) this.model, this.onDismiss, (Function1) this.source,
                        (Function0) this.content, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached for kind 5 and for any other value outside 0 to 4, including negatives.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerOps.updateFlags(this.changed | 1);
                Panels.chatPanel((UiState) this.model, (Function1) this.source, this.onDismiss,
                        (Function2) this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
