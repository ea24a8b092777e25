/*
 * Coroutine step that sets the window size of the active SSH shell held by SshSessionManager. e()
 * builds a fresh instance through l() and runs its o() once. o() reads the owner's activeShell
 * pair, checks the connection with requireConnection using the session key and timestamp, then
 * calls changeWindowDimensions. When no shell is active it does nothing and returns Unit.
 */
package app.chat;

import net.schmizz.sshj.connection.channel.direct.Session;

public final class ResizeTerminalContinuation extends a3.i_2 implements h3.e_2 {
    public final String sessionKey;
    public final SshSessionManager owner;
    public final long timestamp;

    public ResizeTerminalContinuation(SshSessionManager owner, String sessionKey, long timestamp, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.sessionKey = sessionKey;
        this.timestamp = timestamp;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        ResizeTerminalContinuation continuation = (ResizeTerminalContinuation) this.l((kotlin.coroutines.Continuation) completion, (kotlinx.coroutines.CoroutineScope) scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value o() returns is dropped; e() returns Unit in every case.
        continuation.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        return new ResizeTerminalContinuation(this.owner, this.sessionKey, this.timestamp, completion);
    }

    @Override
    public final Object o(Object result) {
        // A failed prior result is rethrown before any shell work.
        kotlin.ResultKt.throwOnFailure(result);
        kotlin.Pair active = this.owner.activeShell;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (active != null) {
            Connection connection = (Connection) active.getFirst();
            Session.Shell shell = (Session.Shell) active.getSecond();
            // requireConnection runs before the resize, so if it throws, the window is left
            // unchanged.
            SshSessionManager.requireConnection(this.owner, connection.id, this.sessionKey, this.timestamp);
            // Columns and rows come from w1.C_2.y with 120 and 40 and the bounds 1 and 1000, not
            // from any field of this object; the two trailing zeros fill the pixel width and
            // height.
            int columns = w1.C_2.y(120, 1, 1000);
            try {
                shell.changeWindowDimensions(columns, w1.C_2.y(40, 1, 1000), 0, 0);
            } catch (net.schmizz.sshj.transport.TransportException e) {
                // TransportException is a checked exception, so it goes through sneakyThrow to
                // leave the signature of o unchanged.
                throw sneakyThrow(e);
            }
        }

        return unit;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
