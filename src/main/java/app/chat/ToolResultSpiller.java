/*
 * Keeps tool results that are too large to return inline. It writes them into the workspace as
 * ordered text parts and returns a JSON descriptor in their place, while smaller payloads come
 * back unchanged. e makes a fresh copy through l and runs o. Inside o the JSON text is split, and
 * each part is written to a temporary file, synced and atomically moved into place while
 * workspace.lock is held. The descriptor lists each part with its size and SHA-256 so a reader can
 * rebuild and check the whole text.
 */
package app.chat;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import kotlinx.serialization.json.JsonObject;

public final class ToolResultSpiller extends a3.i_2 implements h3.e_2 {
    public final JsonObject $payload;
    public final WorkspaceStore $workspace;

    public ToolResultSpiller(JsonObject payload, WorkspaceStore workspace, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$payload = payload;
        this.$workspace = workspace;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((ToolResultSpiller) l((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ToolResultSpiller(this.$payload, this.$workspace, continuation);
    }

    @Override
    public final Object o(Object obj) {
        WorkspaceStore workspace = this.$workspace;
        ArrayList parts = new ArrayList();
        ArrayList writtenFiles = new ArrayList();
        try {
            // A failed resume value is thrown here and leaves o unchanged through the outer catch.
            kotlin.ResultKt.throwOnFailure(obj);
            JsonSizeKt companion = WorkspaceStore.Companion;
            JsonObject payload = this.$payload;
            companion.getClass();
            i3.j_2.e(payload, "value");
            // Size is measured in encoded bytes, not chars. A payload of 1,900,000 bytes or fewer
            // is returned as it is.
            byte[] bytes = payload.toString().getBytes(q3.a_2.a);
            i3.j_2.d(bytes, "getBytes(...)");
            // Oversized results are stored in the workspace as 64K-char parts instead of being returned inline
            if (bytes.length > 1900000) {
                // This runs before any file exists, so if it throws, nothing is written.
                JsonSizeKt.rejectCredentialKeys(this.$payload);
                String json = this.$payload.toString();
                Charset charset = q3.a_2.a;
                byte[] bytes2 = json.getBytes(charset);
                i3.j_2.d(bytes2, "getBytes(...)");
                // All parts of one result are written while workspace.lock is held, inside a
                // directory named with a fresh random id so each result gets its own directory.
                synchronized (workspace.lock) {
                    String resultDir = ".oria-tool-results/".concat(AuthJsonKt.randomUuid());
                    File dir = WorkspaceStore.resolveInside(workspace, resultDir);
                    // When mkdirs returns false, which includes the case where the directory
                    // already exists, the call fails with an IllegalArgumentException.
                    if (dir.mkdirs()) {
                        try {
                            int offset = 0;
                            int partIndex = 0;
                            while (offset < json.length()) {
                                // Example: 150,000 chars give parts [0,65536), [65536,131072) and
                                // [131072,150000), with indexes 0, 1 and 2.
                                int end = offset + 65536;
                                int length = json.length();
                                if (end > length) {
                                    end = length;
                                }
                                // Do not split a surrogate pair between two parts
                                if (end < json.length() && Character.isHighSurrogate(json.charAt(end - 1)) && Character.isLowSurrogate(json.charAt(end))) {
                                    // Moving the end back one char puts the whole pair into the
                                    // next part, so this part holds 65,535 chars.
                                    end--;
                                }
                                String chunk = json.substring(offset, end);
                                i3.j_2.d(chunk, "substring(...)");
                                byte[] bytes3 = chunk.getBytes(q3.a_2.a);
                                i3.j_2.d(bytes3, "getBytes(...)");
                                String partPath = resultDir + "/" + q3.o_2.I0(5, String.valueOf(partIndex)) + ".txt";
                                File partFile = WorkspaceStore.resolveInside(workspace, partPath);
                                // The temporary file is created in the result directory itself, so
                                // the move onto the part path can be atomic and the part path only
                                // shows a complete, synced file.
                                File tempFile = File.createTempFile(".oria-", ".tmp", dir);
                                try {
                                    i3.j_2.b(tempFile);
                                    FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                                    try {
                                        fileOutputStream.write(bytes3);
                                        fileOutputStream.getFD().sync();
                                    } catch (Throwable throwable) {
                                        try {
                                            throw throwable;
                                        } catch (Throwable error) {
                                            j0.c_2.q(fileOutputStream, throwable);
                                            throw error;
                                        }
                                    }
                                    j0.c_2.q(fileOutputStream, null);
                                    Files.move(tempFile.toPath(), partFile.toPath(), StandardCopyOption.ATOMIC_MOVE);
                                } catch (Throwable error) {
                                    // On failure the temporary file is removed before the error
                                    // goes on to the outer handler.
                                    tempFile.delete();
                                    throw error;
                                }
                                tempFile.delete();
                                writtenFiles.add(partFile);
                                // Each part entry, in write order, records its workspace path, its
                                // byte length and the SHA-256 of that part alone.
                                parts.add(AuthJsonKt.jsonObjectOf(new kotlin.Pair("scope_id", G3.h_2.c("workspace")), new kotlin.Pair("path", G3.h_2.c(partPath)), new kotlin.Pair("bytes", AuthJsonKt.jsonLong(bytes3.length)), new kotlin.Pair("sha256", G3.h_2.c(WorkspaceStore.sha256Hex(workspace, bytes3)))));
                                offset = end;
                                partIndex++;
                            }
                            // The descriptor's bytes and sha256 cover the whole JSON text, so
                            // joining the parts in order reproduces both. read_instructions
                            // carries a fixed text for the reader.
                            return AuthJsonKt.jsonObjectOf(new kotlin.Pair("result_retained", AuthJsonKt.jsonBoolean(true)), new kotlin.Pair("format", G3.h_2.c("json")), new kotlin.Pair("encoding", G3.h_2.c("utf-8")), new kotlin.Pair("bytes", AuthJsonKt.jsonLong(bytes2.length)), new kotlin.Pair("sha256", G3.h_2.c(WorkspaceStore.sha256Hex(workspace, bytes2))), new kotlin.Pair("parts", new kotlinx.serialization.json.JsonArray(parts)), new kotlin.Pair("read_instructions", G3.h_2.c("按 parts 顺序调用 scoped_files.read，拼接 content 后解析 JSON，可取得完整原始工具结果。")));
                        } catch (Exception error) {
                            // Remove the parts written so far and the result directory
                            for (Object written : writtenFiles) {
                                ((File) written).delete();
                            }
                            // File.delete removes a directory only when it is empty, so this step
                            // depends on the part deletions above.
                            dir.delete();
                            throw error;
                        }
                    } else {
                        throw new IllegalArgumentException("无法保存完整工具结果");
                    }
                }
            }
            // Payloads at or under the limit are returned as the same object.
            return this.$payload;
        } catch (Throwable error) {
            // Every throwable, checked or not, leaves o unchanged through rethrow.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
