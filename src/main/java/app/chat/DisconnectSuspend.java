/*
 * A coroutine body that disconnects one SSH connection after checking that it belongs to the given
 * conversation and mode generation, then returns the JSON object with "disconnected" set to true.
 * Under a lock on the connections map it first looks for an open session. If there is none, it
 * looks for a pending entry in manager.disconnected holding a conversation id and generation pair.
 * An id found in neither map gives an IllegalStateException, and an owner or generation mismatch
 * gives an IllegalArgumentException. Only an open session is passed to disconnect; a matching
 * pending entry returns the same result without any call.
 */
package app.chat;

import java.util.concurrent.ConcurrentHashMap;

public final class DisconnectSuspend extends a3.i_2 implements h3.e_2 {
    public final SshSessionManager manager;
    public final String connectionId;
    public final String conversationId;
    public final long modeGeneration;

    public DisconnectSuspend(long modeGeneration, SshSessionManager manager, kotlin.coroutines.Continuation continuation, String connectionId, String conversationId) {
        super(2, continuation);
        this.manager = manager;
        this.connectionId = connectionId;
        this.conversationId = conversationId;
        this.modeGeneration = modeGeneration;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        String conversationId = this.conversationId;
        return new DisconnectSuspend(this.modeGeneration, this.manager, continuation, this.connectionId, conversationId);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((DisconnectSuspend) l((kotlin.coroutines.Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SshSessionManager manager = this.manager;
        ConcurrentHashMap sessions = manager.connections;
        String connectionId = this.connectionId;
        String conversationId = this.conversationId;
        long modeGeneration = this.modeGeneration;
        Connection session;
        // Both lookups and the ownership checks run under one lock on the connections map, so any
        // other code that locks the same map cannot change it between them.
        synchronized (sessions) {
            session = (Connection) manager.connections.get(connectionId);
            if (session == null) {
                // Not yet open: check the pending connection's owner and mode instead.
                kotlin.Pair pending = (kotlin.Pair) manager.disconnected.get(connectionId);
                if (pending == null) {
                    throw new IllegalStateException("SSH \u8fde\u63a5\u4e0d\u5b58\u5728\u6216\u5df2\u64a4\u9500");
                }
                // For example, a pending pair ("c1", 3) passes only for conversationId "c1"
                // together with modeGeneration 3; either mismatch throws.
                if (!i3.j_2.a(pending.getFirst(), conversationId) || ((Number) pending.getSecond()).longValue() != modeGeneration) {
                    throw new IllegalArgumentException("\u8be5 SSH \u8fde\u63a5\u5c5e\u4e8e\u53e6\u4e00\u5bf9\u8bdd\u6216\u65e7\u6a21\u5f0f");
                }
            } else if (!i3.j_2.a(session.threadId, conversationId) || session.modeRevision != modeGeneration) {
                throw new IllegalArgumentException("\u8be5 SSH \u8fde\u63a5\u5c5e\u4e8e\u53e6\u4e00\u5bf9\u8bdd\u6216\u65e7\u6a21\u5f0f");
            }
        }
        // Called after leaving the synchronized block, so the lock covers only the lookup and the
        // checks.
        if (session != null) {
            this.manager.disconnect(session, true);
        }
        // The same single-entry result is returned whether a live session was closed or only a
        // pending entry was matched.
        kotlin.Pair[] entries = new kotlin.Pair[1];
        kotlinx.serialization.json.JsonPrimitive disconnected = AuthJsonKt.jsonBoolean(true);
        entries[0] = new kotlin.Pair("disconnected", disconnected);
        return AuthJsonKt.jsonObjectOf(entries);
    }
}
