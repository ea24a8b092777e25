/*
 * Resizes the pseudo-terminal of a command session that is stored in the manager's sessions map
 * under the session_id field of $params. o checks in order that the session exists, that
 * SshSessionManager.requireConnection accepts the owner id, $targetId and $timeoutMs, that the
 * session has a tty and that the size is in range. It then finds a channel that can resize,
 * applies the size and returns a JSON object with resized set to true. e and l build a fresh
 * instance for each continuation and run o.
 */
package app.chat;

import java.util.concurrent.ConcurrentHashMap;

import net.schmizz.sshj.connection.channel.direct.Session;
import net.schmizz.sshj.connection.channel.direct.SessionChannel;
import net.schmizz.sshj.transport.TransportException;

// Coroutine body that resizes the PTY of an open command session.
public final class ResizePtyCoroutine extends a3.i_2 implements h3.e_2 {
    public final kotlinx.serialization.json.JsonObject $params;
    public final long $timeoutMs;
    public final String $targetId;
    public final SshSessionManager this$0;

    public ResizePtyCoroutine(SshSessionManager sshSessionManager, kotlinx.serialization.json.JsonObject jsonObject, String str, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = sshSessionManager;
        this.$params = jsonObject;
        this.$targetId = str;
        this.$timeoutMs = j;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((ResizePtyCoroutine) l((kotlin.coroutines.Continuation) obj2, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        String str = this.$targetId;
        long j = this.$timeoutMs;
        return new ResizePtyCoroutine(this.this$0, this.$params, str, j, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SshSessionManager manager = this.this$0;
        ConcurrentHashMap sessions = manager.sessions;
        kotlinx.serialization.json.JsonObject params = this.$params;
        // A missing session_id becomes the empty string, which fails the lookup with the
        // missing-session exception unless a session is stored under that key.
        CommandChannel channel = (CommandChannel) sessions.get(AuthJsonKt.getStringOrDefault("session_id", "", params));
        if (channel == null) {
            throw new IllegalStateException("命令会话不存在");
        }
        SshSessionManager.requireConnection(manager, channel.owner.id, this.$targetId, this.$timeoutMs);
        if (!channel.tty) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Columns come from columns, then from cols, then default to 80; rows default to 24. Both
        // must lie between 1 and 1000 inclusive, so cols=120 with no columns field gives 120,
        // while 0 or 1001 is rejected.
        int cols = (int) AuthJsonKt.getLongOrDefault(params, "columns", AuthJsonKt.getLongOrDefault(params, "cols", 80L));
        int rows = (int) AuthJsonKt.getLongOrDefault(params, "rows", 24L);
        if (1 > cols || cols >= 1001 || 1 > rows || rows >= 1001) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Session.Command command = channel.command;
        Session.Shell shell;
        // The channel to resize is searched in a fixed order: the command if it is a
        // SessionChannel, then the session if it is one, then the command as a Session.Shell. If
        // none matches, the resize is refused.
        if (command instanceof SessionChannel) {
            shell = (SessionChannel) command;
        } else {
            shell = null;
        }
        if (shell == null) {
            Session session = channel.session;
            if (session instanceof SessionChannel) {
                shell = (SessionChannel) session;
            }
            if (shell == null) {
                if (command instanceof Session.Shell) {
                    shell = (Session.Shell) command;
                }
                if (shell == null) {
                    throw new IllegalStateException("该通道不支持 PTY resize");
                }
            }
        }
        try {
            // sshj's changeWindowDimensions takes columns, rows, pixel width and pixel height, and
            // the pixel sizes are sent as 0.
            shell.changeWindowDimensions(cols, rows, 0, 0);
        } catch (TransportException ex) {
            // The checked TransportException is rethrown as it is rather than wrapped, so callers
            // see its original type.
            throw ResizePtyCoroutine.<RuntimeException>sneakyThrow(ex);
        }
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        kotlinx.serialization.json.JsonPrimitive resized = AuthJsonKt.jsonBoolean(true);
        pairs[0] = new kotlin.Pair("resized", resized);
        return AuthJsonKt.jsonObjectOf(pairs);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to the erased type parameter performs no check, so the original throwable
        // escapes unchanged. The declared return type lets callers write throw at the call site.
        throw (T) t;
    }
}
