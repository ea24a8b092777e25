package ssh;

import app.chat.ChatViewModel;
import app.chat.SshProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Actions of the SSH session menu over its remembered states: kind 0 closes the profile editor (no profile selected,
 * editor shut); kind 1 is the menu's run callback, which opens the terminal on a saved profile with the credentials
 * kept for it.
 */
public final class ProfileActions implements Function0, Function1 {
    public final int kind;
    public final Object owner;
    public final G.c0_2 editorOpen;

    public ProfileActions(int kind, Object owner, G.c0_2 editorOpen) {
        this.kind = kind;
        this.owner = owner;
        this.editorOpen = editorOpen;
    }

    @Override
    public final Object invoke() {
        ((G.c0_2) this.owner).setValue(null);
        this.editorOpen.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object profile) {
        ((ChatViewModel) this.owner).openTerminal(((SshProfile) profile).id, null, "");
        return kotlin.Unit.INSTANCE;
    }
}
