/*
 * Implements a two-argument function whose branch is chosen by kind. Kind 0 takes two strings and
 * a Computer, and either launches RemoteControlError or resets the view model and launches a
 * ComputerLoginFlow carrying a LoginCallback. Any other kind takes an OkHttp response and a check
 * function. It streams the body into the output that verifier opens, counting the bytes and
 * hashing them with SHA-256, and returns the byte count only when the count equals fileInfo.bytes
 * and the hash string equals fileInfo.sha256. Every throwable, checked or not, leaves invoke
 * unchanged through rethrow.
 */
package app.chat;

import app.login.LoginCallback;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// kind 0：登录远程电脑；其他：把下载内容写入输出流，并校验大小与 SHA-256。

public final class DownloadTask implements Function2 {
    /**
     * Zero selects the login branch; every other value, negative ones included, selects the
     * download branch.
     */
    public final int kind;
    public final Object onProgress;

    /**
     * The meaning of each field depends on kind. For kind 0, owner is the ChatViewModel,
     * onProgress is the Computer, and fileInfo and verifier are the two state holders handed to
     * LoginCallback. For any other kind, owner is the ApiClient, onProgress is the "still
     * active" check, fileInfo is the StudioObject and verifier opens the output stream.
     */
    public DownloadTask(Object owner, Object onProgress, Object fileInfo, Object verifier, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.onProgress = onProgress;
        this.fileInfo = fileInfo;
        this.verifier = verifier;
    }

    public final Object owner;
    public final Object fileInfo;
    public final Object verifier;

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.kind) {
                case 0: {
                    String p = (String) first;
                    String v = (String) second;
                    // Both strings must be non-null; the second arguments are only the labels used
                    // in the exception message.
                    Intrinsics.checkNotNullParameter(p, "u");
                    Intrinsics.checkNotNullParameter(v, "p");
                    Computer computer = (Computer) this.onProgress;
                    String id = computer.id;
                    G.c0_2 lastScreenshot = (G.c0_2) this.fileInfo;
                    G.c0_2 liveVnc = (G.c0_2) this.verifier;
                    ChatViewModel viewModel = (ChatViewModel) this.owner;
                    LoginCallback callback = new LoginCallback(viewModel, computer, lastScreenshot, liveVnc, 1);
                    viewModel.getClass();
                    // An API-only view model, or one with code mode off, gets only the
                    // RemoteControlError request. Otherwise resetState2 runs first, and then the
                    // login flow for this computer's id is launched with both strings and the
                    // callback.
                    if (viewModel.isApiOnly() || !viewModel.isCodeModeEnabled()) {
                        viewModel.launchRequest(new RemoteControlError(viewModel, null));
                    } else {
                        viewModel.resetState2();
                        viewModel.launchRequest(new ComputerLoginFlow(viewModel, id, p, v, callback));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Function0 openOutput = (Function0) this.verifier;
                    okhttp3.Response response = (okhttp3.Response) first;
                    Function0 check = (Function0) second;
                    Intrinsics.checkNotNullParameter(response, "response");
                    Intrinsics.checkNotNullParameter(check, "check");
                    // For a failed status the response goes to readJson with a cap of 1048576
                    // bytes (1 MiB) and the check. If readJson returns, the generic download
                    // failure is still thrown, so this branch never returns a value.
                    if (!response.isSuccessful()) {
                        ((ApiClient) this.owner).readJson(response, 1048576, check);
                        throw new IllegalStateException("下载失败");
                    }
                    check.invoke();
                    Function0 isActive = (Function0) this.onProgress;
                    if (!(Boolean) isActive.invoke()) {
                        throw new IllegalArgumentException("对话已改变，下载已取消");
                    }
                    okhttp3.ResponseBody body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("下载内容缺失");
                    }
                    long contentLength = body.contentLength();
                    long written = 0L;
                    StudioObject file = (StudioObject) this.fileInfo;
                    // The declared length is compared with file.bytes only when it is
                    // non-negative. OkHttp reports -1 for an unknown length, which skips this test
                    // and leaves the per-chunk guard below to enforce the limit.
                    if (contentLength >= 0L && body.contentLength() != file.bytes) {
                        throw new IllegalArgumentException("下载文件大小不符");
                    }
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    InputStream input = body.source().inputStream();
                    Throwable failure;
                    copy: {
                        Closeable output;
                        try {
                            // If opening the output fails there is no output to release, so the
                            // failure goes straight to the final block, which hands it and the
                            // input stream to j0.c_2.q.
                            output = (Closeable) openOutput.invoke();
                        } catch (Throwable t) {
                            failure = t;
                            break copy;
                        }
                        try {
                            OutputStream out = (OutputStream) output;
                            byte[] buffer = new byte[32768];
                            while (true) {
                                // check and isActive run before every read, so a change of
                                // conversation is caught between 32768-byte chunks. Inside the
                                // loop it raises IOException, unlike the IllegalArgumentException
                                // thrown before the body is read.
                                check.invoke();
                                if (!(Boolean) isActive.invoke()) {
                                    throw new IOException("对话已改变，下载已取消");
                                }
                                int read = input.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                if (read != 0) {
                                    long count = read;
                                    // Each chunk must fit into the bytes still allowed. Example:
                                    // with file.bytes 100000 and 98304 already written, 1696 bytes
                                    // remain, so a read of 2000 throws before anything past the
                                    // limit is written or hashed.
                                    if (count > file.bytes - written) {
                                        throw new IllegalArgumentException("下载文件大小不符");
                                    }
                                    out.write(buffer, 0, read);
                                    digest.update(buffer, 0, read);
                                    written += count;
                                }
                            }
                            out.flush();
                        } catch (Throwable t) {
                            // 关闭输出流，之后以原异常（或关闭时的异常）结束
                            try {
                                // Any loop or flush failure is passed to j0.c_2.q together with
                                // the output. If q itself throws, that throwable replaces the
                                // original as the one rethrown.
                                j0.c_2.q(output, t);
                                failure = t;
                            } catch (Throwable closeError) {
                                failure = closeError;
                            }
                            break copy;
                        }
                        try {
                            // On the success path the output goes to q with no pending throwable,
                            // then the input, and only after that are size and hash checked.
                            j0.c_2.q(output, null);
                        } catch (Throwable t) {
                            failure = t;
                            break copy;
                        }
                        j0.c_2.q(input, null);
                        // A body that ends early (written below file.bytes) and one whose
                        // V2.k_2.d0 hash string differs from file.sha256 both end in the same
                        // incomplete-save error. Only a full, matching copy returns the byte
                        // count.
                        if (written == file.bytes) {
                            byte[] hash = digest.digest();
                            Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
                            if (V2.k_2.d0(hash, new ChatLambda(0)).equals(file.sha256)) {
                                return written;
                            }
                        }
                        throw new IllegalArgumentException("文件未完整保存，请重新下载");
                    }
                    // Each failure captured above is rethrown here, and the finally hands the
                    // input stream and that same failure to j0.c_2.q.
                    try {
                        throw failure;
                    } finally {
                        j0.c_2.q(input, failure);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time. At the call site T is inferred as
        // RuntimeException, which lets a checked throwable escape a method that declares none; the
        // caller's own throw is never reached.
        throw (T) thrown;
    }
}
