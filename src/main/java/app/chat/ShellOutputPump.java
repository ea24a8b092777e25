/*
 * Coroutine body that copies a remote shell's output into manager.resolver until the stream ends
 * or fails, then tears the session down. A chunk is forwarded only while the manager's generation,
 * the connection registered under connection.id and the active shell all still match this pump;
 * otherwise chunks are read and dropped. A non-cancellation failure writes one notice if the
 * generation is unchanged. Whether the copy ends normally or with a caught exception, the session
 * is closed. If the pump still holds the active shell, that shell is cleared, and the connection
 * is disconnected when its id was removed from idleIds.
 */
package app.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.CancellationException;

import net.schmizz.sshj.connection.channel.direct.Session;

public final class ShellOutputPump extends a3.i_2 implements h3.e_2 {
    /**
     * Scope value handed to l and stored on the copy that l creates.
     */
    public Object scope;
    public final Session.Shell shell;
    public final SshSessionManager manager;
    /**
     * Manager generation captured when the pump was launched, compared against manager.generation
     * for every chunk.
     */
    public final long generation;
    public final Session session;
    public final Connection connection;

    public ShellOutputPump(
            Session.Shell shell,
            SshSessionManager manager,
            long generation,
            Session session,
            Connection connection,
            kotlin.coroutines.Continuation completion
    ) {
        super(2, completion);
        this.shell = shell;
        this.manager = manager;
        this.generation = generation;
        this.session = session;
        this.connection = connection;
    }

    @Override
    public final Object e(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) o;
        // e builds a fresh copy through l and runs it at once with Unit.
        ShellOutputPump pump = (ShellOutputPump) l((kotlin.coroutines.Continuation) o1, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        pump.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        ShellOutputPump pump = new ShellOutputPump(shell, manager, generation, session, connection, completion);
        pump.scope = value;
        return pump;
    }

    @Override
    public final Object o(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        try {
            InputStream inputStream = shell.getInputStream();
            i3.j_2.d(inputStream, "getInputStream(...)");
            Reader reader = new InputStreamReader(inputStream, q3.a_2.a);
            try {
                // Reads at most 4096 chars per call. For example, a 10000-char burst arrives as
                // several chunks, each checked and forwarded separately.
                char[] buf = new char[4096];
                while (true) {
                    int read = reader.read(buf);
                    // read returns -1 at end of stream, which ends the loop without an exception.
                    if (read < 0) {
                        break;
                    }
                    // Only forward output while this shell is still the active one of the current generation
                    if (manager.generation.get() == generation && manager.connections.get(connection.id) == connection) {
                        kotlin.Pair active = manager.activeShell;
                        // An identity comparison, so another shell object, even one on the same
                        // connection, does not get this output.
                        if ((active != null ? (Session.Shell) active.getSecond() : null) == shell) {
                            manager.resolver.g(new String(buf, 0, read));
                        }
                    }
                }
            } catch (Throwable t) {
                // j0.c_2.q receives the reader and the failure before the rethrow. On normal exit
                // it receives null.
                j0.c_2.q(reader, t);
                throw t;
            }
            j0.c_2.q(reader, null);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // The notice is written only if the manager's generation has not moved on. A failure
            // while writing it goes to ResultKt.createFailure and does not leave this handler.
            if (manager.generation.get() == generation) {
                try {
                    manager.resolver.g("\n[\u7ec8\u7aef\u65ad\u5f00\uff1b\u4e0d\u4f1a\u91cd\u653e\u8f93\u5165]\n");
                } catch (Throwable t) {
                    kotlin.ResultKt.createFailure(t);
                }
            }
        } finally {
            // Session close failures are ignored so that the ownership cleanup below still runs.
            try {
                session.close();
            } catch (Exception ignored) {
            }
            boolean removed = false;
            // activeShell is checked and cleared under the connections lock, the same lock the
            // starter holds when it swaps activeShell out.
            synchronized (manager.connections) {
                kotlin.Pair active = manager.activeShell;
                if ((active != null ? (Session.Shell) active.getSecond() : null) == shell) {
                    manager.activeShell = null;
                    if (manager.idleIds.remove(connection.id)) {
                        removed = true;
                    }
                }
            }
            // disconnect runs outside the lock, and only when this pump owned the active shell and
            // removing the id from idleIds succeeded.
            if (removed) {
                manager.disconnect(connection, true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
