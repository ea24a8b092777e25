/*
 * Runs one SFTP tool operation (list, read or write) on an SSH connection named in the JSON
 * arguments, and returns the result as a JsonObject. invokeSuspend first resolves the connection
 * through SshSessionManager.requireConnection, using the session id, the session key and the
 * timeout. It then validates the path, opens an SFTP client, dispatches on operation and closes
 * the client on every exit. Reads and writes are capped at 1 MiB, and writes go through a
 * temporary file that is then renamed onto the target. Every throwable, checked ones included,
 * leaves unchanged through sneakyThrow.
 */
package app.chat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import collections.CollectionsKt__IterablesKt;
import collections.CollectionsKt___CollectionsKt;
import continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import net.schmizz.sshj.sftp.OpenMode;
import net.schmizz.sshj.sftp.RemoteFile;
import net.schmizz.sshj.sftp.RemoteResourceInfo;
import net.schmizz.sshj.sftp.RenameFlags;
import net.schmizz.sshj.sftp.SFTPClient;
import kotlinx.coroutines.CoroutineScope;
import text.StringsKt__StringsKt;
import kotlin.ranges.RangesKt;

public final class SftpToolCall extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SshSessionManager sessions;

    public final JsonObject arguments;

    public final String operation;

    public final String sessionKey;

    /**
     * Used only when resolving the connection; the SFTP calls themselves receive no timeout.
     */
    public final long timeoutMillis;

    /**
     * The parameter order is session key, then timeout, then operation, and create passes its
     * arguments in that order.
     */
    public SftpToolCall(SshSessionManager sshSessionManager, JsonObject arguments, String sessionKey, long timeoutMillis, String operation, Continuation continuation) {
        super(2, continuation);
        this.sessions = sshSessionManager;
        this.arguments = arguments;
        this.sessionKey = sessionKey;
        this.timeoutMillis = timeoutMillis;
        this.operation = operation;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Each invoke copies this call through create and runs the copy's body directly.
        return ((SftpToolCall) create((Continuation) continuationArg, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        long timeoutMillis = this.timeoutMillis;
        String operation = this.operation;
        return new SftpToolCall(this.sessions, this.arguments, this.sessionKey, timeoutMillis, operation, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            JsonObject args = this.arguments;
            // A missing session_id becomes an empty string and is passed to requireConnection as
            // is.
            Connection connection = SshSessionManager.requireConnection(this.sessions, AuthJsonKt.getStringOrDefault("session_id", "", args), this.sessionKey, this.timeoutMillis);
            String path = AuthJsonKt.getStringOrDefault("path", "", args);
            // Rejects an empty path, and any path containing a NUL character such as "a\0b", with
            // IllegalArgumentException before any client is opened.
            if (path.length() <= 0 || StringsKt__StringsKt.contains(path, (char) 0)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The client is closed exactly once: by closeFinally in the catch when a throwable
            // escapes, or after the switch on success.
            final SFTPClient client = connection.client.newSFTPClient();
            JsonObject result;
            try {
                String operation = this.operation;
                // Matches on hashCode and then on equals; a hash match with a different string, or
                // any unknown operation, throws IllegalStateException.
                switch (operation.hashCode()) {
                    case -1223102872:
                        if (operation.equals("ssh.sftp_list")) {
                            List<RemoteResourceInfo> entries = client.ls(path);
                            Intrinsics.checkNotNullExpressionValue(entries, "ls(...)");
                            // Only the first 1000 entries are reported, and longer listings are
                            // cut off without any marker.
                            Iterable firstEntries = CollectionsKt___CollectionsKt.take(1000, entries);
                            // Presized to the number of taken entries, falling back to 10.
                            ArrayList arrayList = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(firstEntries, 10));
                            Iterator it = firstEntries.iterator();
                            while (it.hasNext()) {
                                RemoteResourceInfo remoteResourceInfo = (RemoteResourceInfo) it.next();
                                String name = remoteResourceInfo.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                JsonPrimitive namePrimitive = JsonElementKt.JsonPrimitive(name);
                                String entryPath = remoteResourceInfo.getPath();
                                Intrinsics.checkNotNullExpressionValue(entryPath, "getPath(...)");
                                // Each entry becomes an object with name, path, a directory flag
                                // and the size from its attributes.
                                arrayList.add(AuthJsonKt.jsonObjectOf(new Pair("name", namePrimitive), new Pair("path", JsonElementKt.JsonPrimitive(entryPath)), new Pair("directory", AuthJsonKt.jsonBoolean(remoteResourceInfo.isDirectory())), new Pair("size", AuthJsonKt.jsonLong(remoteResourceInfo.getAttributes().getSize()))));
                            }
                            result = AuthJsonKt.jsonObjectOf(new Pair("entries", new JsonArray(arrayList)));
                            break;
                        }
                        throw new IllegalStateException("\u672a\u77e5 SFTP \u5de5\u5177");
                    case -1222928544:
                        if (operation.equals("ssh.sftp_read")) {
                            RemoteFile file = client.open(path, EnumSet.of(OpenMode.READ));
                            try {
                                // max_bytes defaults to 1048576 and is clamped to 1..1048576; for
                                // example, 0 becomes 1 and 5000000 becomes 1048576.
                                int maxBytes = (int) RangesKt.coerceIn(AuthJsonKt.getLongOrDefault(args, "max_bytes", 1048576L), 1L, 1048576L);
                                // Checks the remote length before reading, so an oversized file
                                // fails without any transfer.
                                if (file.length() > maxBytes) {
                                    throw new IllegalArgumentException("\u5355\u6587\u4ef6\u8bfb\u53d6\u4e0a\u9650 1 MiB");
                                }
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[32768];
                                long offset = 0;
                                // Reads 32 KiB chunks at increasing offsets until read returns a
                                // negative count.
                                while (true) {
                                    int read = file.read(offset, buffer, 0, 32768);
                                    if (read < 0) {
                                        break;
                                    }
                                    // Rechecks the running total against the cap during the read,
                                    // so bytes beyond the length checked earlier still cannot
                                    // exceed maxBytes.
                                    if (byteArrayOutputStream.size() + read > maxBytes) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    byteArrayOutputStream.write(buffer, 0, read);
                                    offset += read;
                                }
                                // Decodes as strict UTF-8: malformed or unmappable bytes throw
                                // CharacterCodingException instead of being replaced, so non-text
                                // content fails.
                                result = AuthJsonKt.jsonObjectOf(new Pair("path", JsonElementKt.JsonPrimitive(path)), new Pair("content", JsonElementKt.JsonPrimitive(StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(byteArrayOutputStream.toByteArray())).toString())));
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(file, th);
                                }
                            }
                            CloseableKt.closeFinally(file, null);
                            break;
                        }
                        throw new IllegalStateException("\u672a\u77e5 SFTP \u5de5\u5177");
                    case 748933973:
                        if (operation.equals("ssh.sftp_write")) {
                            // A non-empty expected_sha256 is refused before anything is opened or
                            // written.
                            if (AuthJsonKt.getStringOrDefault("expected_sha256", "", args).length() != 0) {
                                throw new IllegalArgumentException("\u5f53\u524d SSH/SFTP \u534f\u8bae\u4e0d\u652f\u6301\u539f\u5b50 digest CAS\uff1b\u672a\u5199\u5165\uff0c\u8bf7\u4f7f\u7528\u660e\u786e\u7684\u8fdc\u7aef\u4e8b\u52a1\u5de5\u5177");
                            }
                            byte[] bytes = AuthJsonKt.getStringOrDefault("text", "", args).getBytes(StandardCharsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            // The limit counts UTF-8 bytes, not characters; for example, 400000
                            // three-byte characters make 1200000 bytes and are refused.
                            if (bytes.length > 1048576) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // Write to a unique temp file first, then rename it onto the target path.
                            final String tempPath = path + ".oria-" + AuthJsonKt.randomUuid() + ".tmp";
                            try {
                                // With EXCL, open fails if the temp name already exists, so an
                                // existing file is never written into.
                                RemoteFile tempFile = client.open(tempPath, EnumSet.of(OpenMode.WRITE, OpenMode.CREAT, OpenMode.EXCL));
                                try {
                                    tempFile.write(0L, bytes, 0, bytes.length);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        CloseableKt.closeFinally(tempFile, th);
                                    }
                                }
                                // The temp file is closed before the rename.
                                CloseableKt.closeFinally(tempFile, null);
                                // create_only renames without the OVERWRITE flag; otherwise
                                // OVERWRITE and ATOMIC are both requested.
                                if (AuthJsonKt.getBooleanOrDefault(args, "create_only", false)) {
                                    client.rename(tempPath, path);
                                } else {
                                    client.rename(tempPath, path, EnumSet.of(RenameFlags.OVERWRITE, RenameFlags.ATOMIC));
                                }
                                result = AuthJsonKt.jsonObjectOf(new Pair("path", JsonElementKt.JsonPrimitive(path)), new Pair("bytes", AuthJsonKt.jsonLong(bytes.length)), new Pair("written", AuthJsonKt.jsonBoolean(true)));
                            } catch (CancellationException cancellation) {
                                try {
                                    // Errors from rm are swallowed so they cannot replace the
                                    // cancellation.
                                    client.rm(tempPath);
                                } catch (Exception ignored) {
                                }
                                throw cancellation;
                            } catch (Exception failure) {
                                try {
                                    client.rm(tempPath);
                                } catch (Exception ignored) {
                                }
                                throw new ToolFailureException("\u5199\u5165\u672a\u786e\u8ba4\uff1b\u4e0d\u4f1a\u81ea\u52a8\u91cd\u653e\uff0c\u8bf7\u5148\u68c0\u67e5\u8fdc\u7aef\u76ee\u6807");
                            }
                            break;
                        }
                        throw new IllegalStateException("\u672a\u77e5 SFTP \u5de5\u5177");
                    default:
                        throw new IllegalStateException("\u672a\u77e5 SFTP \u5de5\u5177");
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(client, th);
                }
            }
            CloseableKt.closeFinally(client, null);
            return result;
        } catch (Throwable thrown) {
            // Every throwable passes through sneakyThrow, so checked exceptions from the SFTP
            // library propagate without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked SFTP exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the throwable is rethrown as is; the RuntimeException
        // return type only lets the caller write throw.
        throw (T) thrown;
    }
}
