package app.chat;

/**
 * What the user typed for one SSH profile: the password, or a private key and its passphrase. Held in memory only,
 * under the profile id; the model never reads it.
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
