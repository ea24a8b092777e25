package app.actions;

/**
 * The done action of the legacy login form's password field: while no login is running, with a user name that is not
 * blank and a password, it hands both to the login callback and clears the password field.
 */
public final class ClickHandlers implements h3.a_2 {
    public final app.chat.UiState state;
    public final h3.e_2 onLogin;
    public final G.c0_2 username;
    public final G.c0_2 password;
    public final int kind;

    public ClickHandlers(app.chat.UiState state, h3.e_2 onLogin, G.c0_2 username, G.c0_2 password, int kind) {
        this.state = state;
        this.onLogin = onLogin;
        this.username = username;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        String user = (String) this.username.getValue();
        String secret = (String) this.password.getValue();
        if (!this.state.busy && !q3.o_2.E0(user) && secret.length() > 0) {
            this.password.setValue("");
            this.onLogin.e(user, secret);
        }
        return kotlin.Unit.INSTANCE;
    }
}
