/*
 * Closes one SSH shell as a coroutine body: l binds the captured shell to a new continuation, and
 * e creates that copy and runs o at once, returning Unit. Any exception thrown by close is
 * discarded, so the call always completes with Unit.
 */
package app.chat;

import net.schmizz.sshj.connection.channel.direct.Session;

public final class CloseShellRoutine extends a3.i_2 implements h3.e_2 {

    public final Session.Shell $shell;

    public CloseShellRoutine(Session.Shell shell, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$shell = shell;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        CloseShellRoutine routine = (CloseShellRoutine) l((kotlin.coroutines.Continuation) completion, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        return new CloseShellRoutine(this.$shell, completion);
    }

    @Override
    public final Object o(Object result) {
        // A failed result is rethrown before the shell is closed.
        kotlin.ResultKt.throwOnFailure(result);

        try {
            this.$shell.close();
        } catch (Exception ignored) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
