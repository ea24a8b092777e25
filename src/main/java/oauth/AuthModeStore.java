/*
 * Persists one AuthModeConfig as JSON in a single file, serialising read, write and updateMode on
 * a per-instance lock. read never throws for bad files: a missing, symlinked, non-regular, empty,
 * oversized, unparsable or non-object file all yield the default config. write serialises to a
 * uniquely named temp file beside the target, restricts permissions, then moves it over the target
 * and refuses symlink targets. updateMode performs read-modify-write under the lock, so updates
 * through one instance do not interleave.
 */
package oauth;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class AuthModeStore {
    public static final AuthModeStoreCompanion Companion = new AuthModeStoreCompanion();
    public final File file;
    /**
     * Per-instance monitor; two stores built on the same file do not share it.
     */
    public final Object lock;

    /**
     * Bit 4 of mask discards the autoUpdateCheck argument so that the stored value is used.
     * Switching to API_ONLY forces both flags false. Otherwise a null argument keeps the stored
     * value: if the stored opt-in is true and remoteControlOptIn is null with another mode, it
     * stays true. The result always has schema 1, configured true, and selectedAt set to the time
     * of the call.
     */
    public static AuthModeConfig updateMode(AuthModeStore instance, AuthMode mode, Boolean remoteControlOptIn, Boolean autoUpdateCheck, int mask) {
        boolean autoUpdate;
        boolean remoteControl;
        if ((mask & 4) != 0) {
            autoUpdateCheck = null;
        }
        // The clock is read before waiting for the lock, so the timestamp marks the call rather
        // than when the lock was acquired.
        double currentTimeSeconds = JsonFields.currentTimeSeconds();
        // Java monitors are reentrant, so read and write taking the same lock again inside this
        // block does not deadlock.
        synchronized (instance.lock) {
            AuthModeConfig current = instance.read();
            AuthMode authMode = AuthMode.API_ONLY;
            if (mode == authMode) {
                remoteControl = false;
            } else if (remoteControlOptIn != null) {
                remoteControl = remoteControlOptIn.booleanValue();
            } else {
                remoteControl = current.remoteControlOptIn;
            }
            if (mode == authMode) {
                autoUpdate = false;
            } else if (autoUpdateCheck != null) {
                autoUpdate = autoUpdateCheck.booleanValue();
            } else {
                autoUpdate = current.autoUpdateCheck;
            }
            AuthModeConfig copy = AuthModeConfig.copy(current, 1, mode, true, Double.valueOf(currentTimeSeconds), remoteControl, autoUpdate, 16);
            instance.write(copy);
            return copy;
        }
    }

    public AuthModeStore(File file) {
        this.file = file;
        this.lock = new Object();
    }

    /**
     * Returns the parsed config or the mask-127 default, and takes the lock so that it never sees
     * a write halfway through.
     */
    public final AuthModeConfig read() {
        synchronized (this.lock) {
            if (!this.file.exists()) {
                return new AuthModeConfig(0, null, false, false, 127);
            }
            Path path = this.file.toPath();
            // A symlink is rejected before isRegularFile is checked, so the link is never
            // followed; directories and other special files also fall back to the default.
            if (!Files.isSymbolicLink(path) && Files.isRegularFile(path)) {
                try {
                    long size = Files.size(path);
                    // Accepted sizes are 1 to 65536 bytes; a 0-byte file or one of 65537 bytes or
                    // more yields the default without being read.
                    if (1 <= size && size < 65537) {
                        try {
                            String text = f3.d_2.o0(this.file, q3.a_2.a);
                            kotlinx.serialization.json.Json parser = JsonFields.json;
                            JsonElement element = (JsonElement) parser.parseToJsonElement(text);
                            // A top-level JSON array or primitive parses without error but still
                            // yields the default.
                            JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
                            if (jsonObject == null) {
                                return new AuthModeConfig(0, null, false, false, 127);
                            }
                            return AuthModeConfigParser.parse(jsonObject);
                        } catch (Exception unused) {
                            return new AuthModeConfig(0, null, false, false, 127);
                        }
                    }
                    return new AuthModeConfig(0, null, false, false, 127);
                } catch (IOException unused2) {
                    return new AuthModeConfig(0, null, false, false, 127);
                }
            }
            return new AuthModeConfig(0, null, false, false, 127);
        }
    }

    public final void write(AuthModeConfig config) {
        try {
            File file = this.file;
            synchronized (this.lock) {
                File parentFile = file.getParentFile();
                boolean missingParent = false;
                // The parent is created only when it is missing and then restricted to the owner;
                // an existing directory's permissions are left unchanged, and the mkdirs result is
                // not checked.
                if (parentFile != null && !parentFile.exists()) {
                    missingParent = true;
                }
                if (missingParent) {
                    parentFile.mkdirs();
                    JsonFields.setOwnerOnly(parentFile);
                }
                // A symlinked target makes write throw an IOException rather than write through
                // the link.
                if (!Files.isSymbolicLink(this.file.toPath())) {
                    String content = config.toJson().toString();
                    // A bare relative file name has no parent, so the current directory is used;
                    // it is the same directory the name resolves against, which keeps the move a
                    // rename on one file system.
                    File tempDir = parentFile;
                    if (tempDir == null) {
                        tempDir = new File(".");
                    }
                    // The random UUID suffix keeps concurrent or leftover temp files from
                    // colliding.
                    File tempFile = new File(tempDir, ".auth_mode.tmp." + UUID.randomUUID());
                    try {
                        f3.d_2.q0(tempFile, content, q3.a_2.a);
                        // Permissions are restricted before the move and again after it, so the
                        // content does not stay under the target name with default permissions.
                        JsonFields.setOwnerReadWrite(tempFile);
                        try {
                            // An atomic replace is tried first; if it throws, a plain replacing
                            // move is used, which may not be atomic.
                            Files.move(tempFile.toPath(), this.file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                        } catch (Exception unused) {
                            Files.move(tempFile.toPath(), this.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        }
                        JsonFields.setOwnerReadWrite(this.file);
                        // After a successful move the temp file is gone, so this delete only
                        // matters if it still exists.
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                    } catch (Throwable th) {
                        // On any failure the temp file is removed and the original error is
                        // rethrown; the target is left as it was unless the move had already
                        // completed.
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        throw th;
                    }
                } else {
                    throw new IOException("Refusing to write AuthModeStore through symlink: " + this.file.getName());
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including a checked IOException, reaches the caller unchanged even
            // though write declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
