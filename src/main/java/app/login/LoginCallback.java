package app.login;

import app.chat.ChatViewModel;
import app.chat.Computer;

/**
 * Runs once a computer login is confirmed (kind 1): the screenshot and the live view taken before
 * the login are dropped, so the computer's panel loads them again with the new authorization.
 */
public final class LoginCallback implements Runnable {
    public final int kind;
    public final ChatViewModel viewModel;
    public final Computer computer;
    public final G.c0_2 lastScreenshot;
    public final G.c0_2 liveVnc;

    public LoginCallback(ChatViewModel viewModel, Computer computer, G.c0_2 lastScreenshot, G.c0_2 liveVnc, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.computer = computer;
        this.lastScreenshot = lastScreenshot;
        this.liveVnc = liveVnc;
    }

    @Override
    public final void run() {
        this.lastScreenshot.setValue(null);
        this.liveVnc.setValue(Boolean.FALSE);
    }
}
