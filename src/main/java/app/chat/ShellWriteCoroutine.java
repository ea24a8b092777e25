/*
 * Writes one command string into the active shell of an SshSessionManager as a coroutine body. e
 * builds a fresh instance bound to the given continuation through l, then runs that instance's o
 * once with Unit. o reads the pair in store.activeShell, takes its second element as the shell,
 * writes the encoded command and flushes. With no pair or no shell it writes nothing and still
 * returns Unit.
 */
package app.chat;

import java.io.OutputStream;

import net.schmizz.sshj.connection.channel.Channel;
import net.schmizz.sshj.connection.channel.direct.Session;

public final class ShellWriteCoroutine extends a3.i_2 implements h3.e_2 {
    public final SshSessionManager store;
    public final String command;

    public ShellWriteCoroutine(SshSessionManager store, String command, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.command = command;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Each call works on a new copy carrying the same store and command. The scope argument is
        // not kept.
        return ((ShellWriteCoroutine) l((kotlin.coroutines.Continuation) continuation, coroutineScope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ShellWriteCoroutine(this.store, this.command, continuation);
    }

    @Override
    public final Object o(Object obj) {
        try {
            // A failed incoming result is rethrown before the shell is read or written.
            kotlin.ResultKt.throwOnFailure(obj);
            kotlin.Pair shellPair = this.store.activeShell;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // Writes the command to the active shell, if one is open.
            if (shellPair != null) {
                Channel shell = (Session.Shell) shellPair.getSecond();
                if (shell != null) {
                    OutputStream outputStream = shell.getOutputStream();
                    // Encoding uses the charset in q3.a_2.a. No line ending is appended, so the
                    // caller's string must already contain one if the remote side needs it.
                    byte[] bytes = this.command.getBytes(q3.a_2.a);
                    outputStream.write(bytes);
                    shell.getOutputStream().flush();
                }
            }
            return unit;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one, leaves o as the same object without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked because generic types are erased at run time. This lets a checked
     * exception leave a method that declares no throws clause. The return type exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
