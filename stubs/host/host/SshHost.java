// Stands for the user's SSH server: Apache MINA sshd on 127.0.0.1 with password and public-key login, an
// interactive shell on a pseudo-terminal (util-linux script around /bin/sh) and exec through /bin/sh, and SFTP (with
// posix-rename@openssh.com) confined to a root folder.
package host;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyEncryptionContext;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.Signal;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.shell.InvertedShell;
import org.apache.sshd.server.shell.ProcessShell;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

public final class SshHost {
    // ---- knobs ----
    public volatile String user = "tester";
    /** The password that logs in; null turns password login off. */
    public volatile String password = "secret";
    /** Keys allowed to log in as user. */
    public final List<PublicKey> authorizedKeys = new CopyOnWriteArrayList<>();
    /** The terminal size of the latest shell as COLUMNSxLINES: the PTY request, then each window-change. */
    public volatile String windowSize;

    private final Path root;
    private KeyPair hostKey;
    private SshServer server;

    /** root: the folder that the shell and exec start in and that SFTP shows as "/". */
    public SshHost(Path root) {
        this.root = root.toAbsolutePath();
        hostKey = newKeyPair();
    }

    public SshHost start() throws IOException {
        Files.createDirectories(root);
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(KeyPairProvider.wrap(hostKey));
        server.setPasswordAuthenticator((u, p, s) -> u.equals(user) && password != null && password.equals(p));
        server.setPublickeyAuthenticator((u, key, s) -> u.equals(user) && authorizedKeys.stream().anyMatch(k -> KeyUtils.compareKeys(k, key)));
        String home = "cd '" + root.toString().replace("'", "'\\''") + "' && ";
        // ProcessShellFactory runs its command line through /bin/sh -c. The shell runs on a pseudo-terminal of its own
        // (control keys reach it as on a terminal); exec hands the whole command line to /bin/sh.
        server.setShellFactory(new ProcessShellFactory("shell", List.of("/bin/sh", "-c", home + "exec script -qfec /bin/sh /dev/null")) {
            @Override
            protected InvertedShell createInvertedShell(ChannelSession channel) {
                return new ProcessShell(getElements()) {
                    @Override
                    public void start(ChannelSession session, Environment env) throws IOException {
                        windowSize = env.getEnv().get(Environment.ENV_COLUMNS) + "x" + env.getEnv().get(Environment.ENV_LINES);
                        env.addSignalListener((c, signal) -> windowSize = env.getEnv().get(Environment.ENV_COLUMNS) + "x" + env.getEnv().get(Environment.ENV_LINES), Signal.WINCH);
                        super.start(session, env);
                    }
                };
            }
        });
        server.setCommandFactory((channel, command) -> new ProcessShellFactory(home + command, "/bin/sh").createShell(channel));
        server.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root));
        server.start();
        return this;
    }

    public void stop() throws IOException {
        if (server != null) server.stop(true);
    }

    public int port() {
        return server.getPort();
    }

    public String host() {
        return "127.0.0.1";
    }

    public Path root() {
        return root;
    }

    /** The server takes a new host key, as a reinstalled host would; clients that pinned the old one see it change. */
    public void changeHostKey() {
        hostKey = newKeyPair();
        server.setKeyPairProvider(KeyPairProvider.wrap(hostKey));
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(256);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host key's fingerprint as the app shows it, "SHA256:<unpadded base64>". */
    public String hostKeyFingerprint() {
        return KeyUtils.getFingerPrint(hostKey.getPublic());
    }

    /** The host key as an OpenSSH public key line. */
    public String hostKeyLine() {
        return PublicKeyEntry.toString(hostKey.getPublic());
    }

    /**
     * Makes a client key pair, writes its private key as an OpenSSH key file (encrypted with AES-256-CTR when a
     * passphrase is given) and authorizes its public key.
     */
    public PublicKey addClientKey(Path privateKeyFile, String passphrase) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(256);
        KeyPair pair = g.generateKeyPair();
        OpenSSHKeyEncryptionContext enc = null;
        if (passphrase != null) {
            enc = new OpenSSHKeyEncryptionContext();
            enc.setPassword(passphrase);
            enc.setCipherType("256");
            enc.setCipherMode("CTR");
        }
        try (OutputStream out = Files.newOutputStream(privateKeyFile)) {
            OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "test@host", enc, out);
        }
        authorizedKeys.add(pair.getPublic());
        return pair.getPublic();
    }
}
