package app.chat;

/**
 * The secrets of one SSH profile as typed into the profile form: password, private key and its
 * passphrase. Each is null when the form left it empty. They stay char arrays so they can be
 * cleared after use.
 */
public final class SshCredentials {
    public final char[] password;
    public final char[] privateKey;
    public final char[] passphrase;

    public SshCredentials(char[] password, char[] privateKey, char[] passphrase) {
        this.password = password;
        this.privateKey = privateKey;
        this.passphrase = passphrase;
    }
}
