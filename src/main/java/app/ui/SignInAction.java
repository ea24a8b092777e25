package app.ui;

import app.chat.ChatViewModel;
import app.chat.ViewModelActionLambda;
import oauth.AuthMode;

/**
 * The sign-in screen's OAuth action (the hub's startOAuth): the mode the callback is to sign in under is kept as
 * the pending mode, then the sign-in starts (ViewModelActionLambda case 11).
 */
public final class SignInAction implements h3.c_2 {
    public final ChatViewModel model;

    public SignInAction(ChatViewModel model) {
        this.model = model;
    }

    @Override
    public final Object g(Object mode) {
        this.model.pendingAuthMode = (AuthMode) mode;
        return new ViewModelActionLambda(this.model, 11).invoke();
    }
}
