/*
 * Tears down every SSH resource held in four shared Ref holders: an optional shell, a list of
 * clients, a list of command channels and a list of connections. l copies the four holders into a
 * new instance bound to the given continuation, and e builds that instance and runs o on it at
 * once. o closes the shell first, then each client, then each channel's session, then each
 * connection's client. Every close call has its own try, so one failure does not stop the closes
 * after it.
 */
package app.chat;

import java.io.IOException;

import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.connection.channel.Channel;
import net.schmizz.sshj.connection.channel.direct.Session;

public final class CloseAllSessionsRoutine extends a3.i_2 implements h3.e_2 {

    public final kotlin.jvm.internal.Ref.ObjectRef $shellRef;
    public final kotlin.jvm.internal.Ref.ObjectRef $clients;
    public final kotlin.jvm.internal.Ref.ObjectRef $channels;
    public final kotlin.jvm.internal.Ref.ObjectRef $sessions;

    public CloseAllSessionsRoutine(
        kotlin.jvm.internal.Ref.ObjectRef shellRef,
        kotlin.jvm.internal.Ref.ObjectRef clients,
        kotlin.jvm.internal.Ref.ObjectRef channels,
        kotlin.jvm.internal.Ref.ObjectRef sessions,
        kotlin.coroutines.Continuation completion
    ) {
        super(2, completion);
        this.$shellRef = shellRef;
        this.$clients = clients;
        this.$channels = channels;
        this.$sessions = sessions;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        // o contains no suspension point, so e runs the whole teardown inline and always returns
        // Unit.
        CloseAllSessionsRoutine routine = (CloseAllSessionsRoutine) l((kotlin.coroutines.Continuation) completion, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        kotlin.jvm.internal.Ref.ObjectRef shellRef = this.$shellRef;
        kotlin.jvm.internal.Ref.ObjectRef clients = this.$clients;
        kotlin.jvm.internal.Ref.ObjectRef channels = this.$channels;
        kotlin.jvm.internal.Ref.ObjectRef sessions = this.$sessions;
        return new CloseAllSessionsRoutine(shellRef, clients, channels, sessions, completion);
    }

    @Override
    public final Object o(Object result) {
        // A failed result is rethrown here, before any resource is touched.
        kotlin.ResultKt.throwOnFailure(result);

        // Every resource is closed on its own; failures are ignored
        try {
            // The shell holder may be empty; a null element skips straight to the clients.
            Channel shell = (Session.Shell) this.$shellRef.element;
            if (shell != null) {
                shell.close();
            }
        } catch (Exception ignored) {
        }

        for (SSHClient client : (Iterable<SSHClient>) this.$clients.element) {
            try {
                // The transport is killed with its own IOException first, and client.close() still
                // runs in the next try even when this step throws.
                client.getTransport().die(new IOException("SSH connection scope revoked"));
            } catch (Exception ignored) {
            }

            try {
                client.close();
            } catch (Exception ignored) {
            }
        }

        for (CommandChannel handle : (Iterable<CommandChannel>) this.$channels.element) {
            try {
                handle.session.close();
            } catch (Exception ignored) {
            }
        }

        // Connections are released by closing their client, not through a session or channel.
        for (Connection connection : (Iterable<Connection>) this.$sessions.element) {
            try {
                connection.client.close();
            } catch (Exception ignored) {
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
