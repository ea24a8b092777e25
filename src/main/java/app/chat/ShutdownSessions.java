/*
 * Coroutine body that closes SSH resources in a fixed order: each command session in the list held
 * by commands, then the shell held by shell if one is set, then the client of connection. Each
 * close has its own try, so a failure in one does not stop the later ones. The Ref holders are
 * read only when o runs, so it closes whatever they hold at that moment. e builds a fresh copy
 * through l that shares the same holders and runs it at once.
 */
package app.chat;

import net.schmizz.sshj.connection.channel.Channel;
import net.schmizz.sshj.connection.channel.direct.Session;

// Closes all running command sessions, the shell and the connection, ignoring any errors.
public final class ShutdownSessions extends a3.i_2 implements h3.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef commands;
    public final kotlin.jvm.internal.Ref.ObjectRef shell;
    public final Connection connection;

    public ShutdownSessions(kotlin.jvm.internal.Ref.ObjectRef commandsRef, kotlin.jvm.internal.Ref.ObjectRef shellRef, Connection sshConnection, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.commands = commandsRef;
        this.shell = shellRef;
        this.connection = sshConnection;
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        ShutdownSessions lambda = (ShutdownSessions) l((kotlin.coroutines.Continuation) continuation, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ShutdownSessions(this.commands, this.shell, this.connection, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // commands.element must be an Iterable of CommandChannel; the cast and loop sit outside
        // every try.
        for (CommandChannel runningCommand : (Iterable<CommandChannel>) this.commands.element) {
            try {
                runningCommand.session.close();
            } catch (Exception e) {
            }
        }
        try {
            Channel channel = (Session.Shell) this.shell.element;
            if (channel != null) {
                channel.close();
            }
        } catch (Exception e) {
        }
        try {
            this.connection.client.close();
        } catch (Exception e2) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
