/*
 * Handles the save action of the SSH profile form. With no profile selected, it launches
 * SaveSshConfigContinuation with the raw strings. When editing, it requires a configured mode and
 * turns the secrets into char arrays. It stores them as SshCredentials under the profile id,
 * launches an SshConnectJob for that profile, and calls onSaved. Both paths then set savingState
 * to false.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.Function7;
import internal.Intrinsics;
import runtime.MutableValue;
import runtime.ValueState;

public final class ProfileSaveHandler implements Function7 {

    public final ChatViewModel viewModel;
    public final Function0 onSaved;
    public final MutableValue selectedProfile;
    public final MutableValue savingState;

    public ProfileSaveHandler(ChatViewModel viewModel, Function0 callback, MutableValue selectedProfile,
            MutableValue savingState) {
        this.viewModel = viewModel;
        this.onSaved = callback;
        this.selectedProfile = selectedProfile;
        this.savingState = savingState;
    }

    @Override
    public final Object invoke(String name, String host, String port, String user, String password,
            Object privateKeyRaw, Object passphraseRaw) {
        String privateKeyRaw_2 = (String) privateKeyRaw;
        String passphraseRaw_2 = (String) passphraseRaw;

        Intrinsics.checkParameter(name, "name");
        Intrinsics.checkParameter(host, "host");
        Intrinsics.checkParameter(port, "port");
        Intrinsics.checkParameter(user, "user");
        String passwordOrNull = password;
        Intrinsics.checkParameter(password, "password");
        Intrinsics.checkParameter(passphraseRaw_2, "passphrase");

        ValueState profileState = this.selectedProfile;
        SshProfile selected = (SshProfile) profileState.getValue();
        ChatViewModel vm = viewModel;
        if (selected == null) {
            // Strings pass through unchanged here, empty ones included. The argument order puts
            // user before port, unlike this method's parameters.
            vm.launchRequest(new SaveSshConfigContinuation(vm, name, host, user, port, password, privateKeyRaw_2,
                    passphraseRaw_2, null));
        } else {
            SshProfile target = (SshProfile) profileState.getValue();
            Intrinsics.checkNotNull(target);
            String fullName = target.id;
            Intrinsics.checkParameter(fullName, "id");
            // Editing requires a configured mode. Otherwise it throws before any credential is
            // stored, and savingState is left unchanged.
            if (!((UiState) vm.uiState.getValue()).isModeConfigured) {
                throw new IllegalStateException("Check failed.");
            }
            // Empty password and passphrase are stored as absent
            if (password.length() <= 0) {
                passwordOrNull = null;
            }
            char[] passwordChars;
            if (passwordOrNull != null) {
                passwordChars = passwordOrNull.toCharArray();
                Intrinsics.checkExpression(passwordChars, "toCharArray(...)");
            } else {
                passwordChars = null;
            }
            char[] privateKeyChars;
            // Unlike password and passphrase, an empty private key is not nulled: "" becomes an
            // empty char array.
            if (privateKeyRaw_2 != null) {
                privateKeyChars = privateKeyRaw_2.toCharArray();
                Intrinsics.checkExpression(privateKeyChars, "toCharArray(...)");
            } else {
                privateKeyChars = null;
            }
            if (passphraseRaw_2.length() <= 0) {
                passphraseRaw_2 = null;
            }
            char[] passphraseChars;
            if (passphraseRaw_2 != null) {
                passphraseChars = passphraseRaw_2.toCharArray();
                Intrinsics.checkExpression(passphraseChars, "toCharArray(...)");
            } else {
                passphraseChars = null;
            }
            // Example: password "", key null, passphrase "x" gives credentials (null, null,
            // ['x']).
            SshCredentials credentials = new SshCredentials(passwordChars, privateKeyChars, passphraseChars);
            // Keyed by profile id, so a second save of the same profile replaces the stored
            // credentials.
            vm.eventBus.closeHandlers.put(fullName, credentials);
            SshProfile user_3 = (SshProfile) profileState.getValue();
            Intrinsics.checkNotNull(user_3);
            String prof = user_3.id;
            Intrinsics.checkParameter(prof, "profileId");
            // The connect job gets the id read again from the selected-profile state.
            SshConnectJob job = new SshConnectJob(vm, null, prof);
            vm.launchSend(job);
            // Only the edit path calls onSaved; the new-profile path leaves it to the launched
            // request.
            onSaved.invoke();
        }
        // Cleared on both paths, but not reached when the mode check throws.
        savingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
