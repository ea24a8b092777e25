/*
 * Keeps file access for one namespace inside a canonical workspace directory under the app's files
 * dir. A lock object is held by writers such as ToolResultSpiller. resolveInside turns relative
 * names into files under that root and refuses escapes and symbolic links, and sha256Hex hashes
 * byte arrays with SHA-256.
 */
package app.chat;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.regex.Pattern;

public final class WorkspaceStore {
    public static final JsonSizeKt Companion = new JsonSizeKt();
    public static final Set sensitiveKeys = V2.C_2.o1(new String[]{"password", "passphrase", "private_key", "private_key_pem",
            "credentials", "authorization", "cookie", "access_token", "refresh_token"});
    public final Object lock;
    public final File root;

    public WorkspaceStore(Application app, String namespace) throws IOException {
        i3.j_2.e(namespace, "namespace");
        // The namespace must be exactly 64 lowercase hex digits, so uppercase or shorter names
        // fail.
        if (!Pattern.compile("[a-f0-9]{64}").matcher(namespace).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.lock = new Object();
        File dir = new File(app.getFilesDir(), "workspaces/".concat(namespace));
        dir.mkdirs();
        // The root is canonical so that the startsWith checks in resolveInside compare against a
        // resolved path.
        this.root = dir.getCanonicalFile();
        new File(app.getFilesDir().getCanonicalFile(), "pending-imports/".concat(namespace));
    }

    public static final String sha256Hex(WorkspaceStore scope, byte[] value) throws IOException, NoSuchAlgorithmException {
        scope.getClass();
        byte[] bytesDigest = MessageDigest.getInstance("SHA-256").digest(value);
        i3.j_2.d(bytesDigest, "digest(...)");
        return V2.k_2.d0(bytesDigest, new ChatLambda(15));
    }

    // Resolves a relative path inside the workspace, rejecting escapes and symbolic links
    public static final File resolveInside(WorkspaceStore scope, String pathName) {
        scope.getClass();
        // Absolute names are rejected before they are joined with the root.
        if (q3.o_2.u0(pathName, '\0') || new File(pathName).isAbsolute()) {
            throw new IllegalArgumentException("只允许当前 App 工作区的相对路径");
        }
        File dir = scope.root;
        Path pathNormalize = new File(dir, pathName).toPath().normalize();
        // Normalizing removes dot segments first, so "a/../../x" lands outside the root and fails.
        // Path.startsWith compares whole components, so a sibling directory whose name merely
        // begins with the root's name does not pass.
        if (!pathNormalize.startsWith(dir.toPath())) {
            throw new IllegalArgumentException("路径超出 App 工作区");
        }
        Path current = pathNormalize;
        // Walks from the target up to the root, the root included, and refuses any component that
        // is a symbolic link. For "a/b.txt" it checks root/a/b.txt, then root/a, then root.
        while (current.startsWith(dir.toPath())) {
            if (Files.isSymbolicLink(current)) {
                throw new IllegalArgumentException("工作区不允许符号链接");
            }
            if (current.equals(dir.toPath()) || (current = current.getParent()) == null) {
                break;
            }
        }
        File file = pathNormalize.toFile();
        i3.j_2.d(file, "toFile(...)");
        return file;
    }
}
