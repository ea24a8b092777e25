/*
 * Coroutine step that writes a text string to the active SSH shell of SshSessionManager. e()
 * creates a fresh copy through l() and runs its o(). o() requires an open shell, checks the
 * connection with the command value and timestamp, then encodes text through getBytes(q3.a_2.a),
 * writes the bytes and flushes.
 */
package app.chat;

import java.io.OutputStream;
import net.schmizz.sshj.connection.channel.direct.Session;

public final class SendInputContinuation extends a3.i_2 implements h3.e_2 {
    public final String command;
    public final String text;
    public final SshSessionManager owner;
    public final long timestamp;

    /**
     * Parameter order differs from the field order; l() must keep this order when it copies the
     * fields into a new instance.
     */
    public SendInputContinuation(long timestamp, SshSessionManager owner, kotlin.coroutines.Continuation completion, String command, String text) {
        super(2, completion);
        this.owner = owner;
        this.command = command;
        this.timestamp = timestamp;
        this.text = text;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        SendInputContinuation continuation = (SendInputContinuation) this.l((kotlin.coroutines.Continuation) completion, (kotlinx.coroutines.CoroutineScope) scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        return new SendInputContinuation(this.timestamp, this.owner, completion, this.command, this.text);
    }

    @Override
    public final Object o(Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            kotlin.Pair active = this.owner.activeShell;
            // With no active shell this throws IllegalStateException with a fixed Chinese message,
            // unlike the resize step, which simply returns.
            if (active == null) {
                throw new IllegalStateException("请先打开当前对话的 SSH 终端");
            } else {
                Connection connection = (Connection) active.getFirst();
                Session.Shell shell = (Session.Shell) active.getSecond();
                // The check runs before any bytes are written, so a rejected connection sends
                // nothing.
                SshSessionManager.requireConnection(this.owner, connection.id, this.command, this.timestamp);
                OutputStream output = shell.getOutputStream();
                byte[] bytes = this.text.getBytes(q3.a_2.a);
                i3.j_2.d(bytes, "getBytes(...)");
                output.write(bytes);
                // Flushing pushes the written bytes out now instead of leaving them in any stream
                // buffer.
                shell.getOutputStream().flush();
                return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every throwable, including IOException from write or flush and the
            // IllegalStateException above, leaves o unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
