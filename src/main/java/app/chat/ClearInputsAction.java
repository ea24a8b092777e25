package app.chat;

/**
 * Save action of the SSH profile form: hands name, host, port, user, password, key and passphrase to onSave, then
 * clears the secrets it held (password, key and passphrase), so they stay in the form no longer than needed.
 */
public final class ClearInputsAction implements h3.a_2 {
    public final h3.i_2 onSave;
    public final G.c0_2 name;
    public final G.c0_2 host;
    public final G.c0_2 port;
    public final G.c0_2 user;
    public final G.c0_2 password;
    public final G.c0_2 key;
    public final G.c0_2 passphrase;

    public ClearInputsAction(h3.i_2 onSave, G.c0_2 name, G.c0_2 host, G.c0_2 port, G.c0_2 user, G.c0_2 password, G.c0_2 key, G.c0_2 passphrase) {
        this.onSave = onSave;
        this.name = name;
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        this.key = key;
        this.passphrase = passphrase;
    }

    @Override
    public final Object a() {
        this.onSave.h((String) this.name.getValue(), (String) this.host.getValue(), (String) this.port.getValue(), (String) this.user.getValue(),
            (String) this.password.getValue(), this.key.getValue(), this.passphrase.getValue());
        this.password.setValue("");
        this.key.setValue(null);
        this.passphrase.setValue("");
        return kotlin.Unit.INSTANCE;
    }
}
