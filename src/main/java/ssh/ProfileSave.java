package ssh;

import functions.Function7;
import java.util.Map;
import h3.Function0;

/**
 * Save of the SSH profile editor: hands onSave the entered name, host, port, user, password,
 * private key (the imported key file, else the typed key; null when neither) and key passphrase.
 */
public final class ProfileSave implements Function0 {
    public final G.c0_2 values;
    public final G.c0_2 importedKey;
    public final Function7 onSave;

    public ProfileSave(G.c0_2 values, G.c0_2 importedKey, Function7 onSave) {
        this.values = values;
        this.importedKey = importedKey;
        this.onSave = onSave;
    }

    private String value(String name) {
        Object text = ((Map) this.values.getValue()).get(name);
        return text == null ? "" : ((String) text).trim();
    }

    private String secret(String name) {
        Object text = ((Map) this.values.getValue()).get(name);
        return text == null ? "" : (String) text;
    }

    @Override
    public final Object invoke() {
        String key = this.importedKey.getValue() != null ? (String) this.importedKey.getValue() : value("key");
        this.onSave.invoke(value("name"), value("host"), value("port"), value("username"), secret("password"), key.length() == 0 ? null : key, secret("passphrase"));
        return kotlin.Unit.INSTANCE;
    }
}
