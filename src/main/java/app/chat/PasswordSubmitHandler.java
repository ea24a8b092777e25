package app.chat;

import i3.j_2;

/**
 * Adapts a seven-argument h3.i_2 callback to ChatViewModel.submitCredentials.
 */
public final class PasswordSubmitHandler implements h3.i_2 {
    public final ChatViewModel manager;

    public PasswordSubmitHandler(ChatViewModel chatViewModel) {
        this.manager = chatViewModel;
    }

    @Override
    public final Object h(String ignoredFirst, String ignoredSecond, String ignoredThird, String ignoredFourth, String password, Object keyValue, Object passphraseValue) {
        String key = (String) keyValue;
        String passphrase = (String) passphraseValue;
        j_2.e(ignoredFirst, "<unused var>");
        j_2.e(ignoredSecond, "<unused var>");
        j_2.e(ignoredThird, "<unused var>");
        j_2.e(ignoredFourth, "<unused var>");
        j_2.e(password, "password");
        j_2.e(passphrase, "passphrase");
        this.manager.submitCredentials(password, key, passphrase);
        return kotlin.Unit.INSTANCE;
    }
}
