/*
 * Coroutine body that opens an interactive shell on the connection for profileId and label after
 * retiring whatever shell was active. It swaps activeShell out under the connections lock and
 * closes that shell. The old connection is disconnected only if it differs from the new one and
 * its id was still in idleIds. It then adds the new connection's id to idleIds, starts a session
 * with an xterm-256color 80x24 PTY, publishes the shell, and launches a ShellOutputPump on the
 * manager scope. If starting the session or the shell fails, the id is removed from idleIds again
 * and the error propagates.
 */
package app.chat;

import net.schmizz.sshj.connection.channel.direct.Session;

public final class ShellSessionStarter extends a3.i_2 implements h3.e_2 {
    public final SshSessionManager manager;
    public final String profileId;
    public final String label;
    public final long generation;

    public ShellSessionStarter(
            final long generation,
            final SshSessionManager manager,
            final kotlin.coroutines.Continuation completion,
            final String profileId,
            final String label
    ) {
        super(2, completion);
        this.manager = manager;
        this.profileId = profileId;
        this.label = label;
        this.generation = generation;
    }

    @Override
    public final Object e(final Object o, final Object o1) {
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) o;
        return ((ShellSessionStarter) this.l((kotlin.coroutines.Continuation) o1, coroutineScope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(final kotlin.coroutines.Continuation completion, final Object o) {
        // l copies the constructor arguments; the scope value passed to it is not kept.
        return new ShellSessionStarter(this.generation, this.manager, completion, this.profileId, this.label);
    }

    @Override
    public final Object o(final Object o) {
        try {
            kotlin.ResultKt.throwOnFailure(o);
            final Connection connection = SshSessionManager.requireConnection(this.manager, this.profileId, this.label, this.generation);
            final SshSessionManager owner = this.manager;
            kotlin.Pair previous;
            synchronized (owner.connections) {
                previous = owner.activeShell;
                owner.activeShell = null;
            }
            // Close errors on the old shell are ignored. Reusing the same connection skips the
            // disconnect, so that connection stays open for the new shell.
            if (previous != null) {
                try {
                    ((Session.Shell) previous.getSecond()).close();
                }
                catch (final Exception ex) {
                }
                final Object previousConnection = previous.getFirst();
                if (previousConnection != connection && this.manager.idleIds.remove(((Connection) previousConnection).id)) {
                    this.manager.disconnect((Connection) previous.getFirst(), true);
                }
            }
            // The id is added before startSession, and both catch blocks below remove it again on
            // failure.
            this.manager.idleIds.add(connection.id);
            final Session startSession;
            try {
                startSession = connection.client.startSession();
            }
            catch (final Exception ex1) {
                this.manager.idleIds.remove(connection.id);
                throw ex1;
            }
            try {
                // The PTY is 80 columns by 24 rows with zero pixel sizes.
                startSession.allocatePTY("xterm-256color", 80, 24, 0, 0, V2.v_2.a);
                final Session.Shell shell = startSession.startShell();
                // activeShell is set before the pump is launched, so the pump's identity checks
                // match this shell from its first chunk.
                this.manager.activeShell = new kotlin.Pair(connection, shell);
                // The pump receives the generation read now rather than this.generation, so its
                // checks compare against the manager's value at launch.
                final long current = this.manager.generation.get();
                final SshSessionManager sessionManager = this.manager;
                return t3.x_2.w(sessionManager.scope, A3.d_2.c, null, new ShellOutputPump(shell, sessionManager, current, startSession, connection, null), 2);
            }
            catch (final Exception ex2) {
                this.manager.idleIds.remove(connection.id);
                try {
                    startSession.close();
                }
                catch (final Exception ex3) {
                }
                throw ex2;
            }
        }
        catch (final Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked SSH exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
