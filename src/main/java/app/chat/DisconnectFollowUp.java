package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs after the server ended an SSH connection: the session manager drops the connection, closes what it owned and
 * updates the SSH status.
 */
public final class DisconnectFollowUp extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SshSessionManager sessionManager;
    private final Connection connection;

    public DisconnectFollowUp(SshSessionManager sessionManager, Connection connection, Continuation continuation) {
        super(2, continuation);
        this.sessionManager = sessionManager;
        this.connection = connection;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DisconnectFollowUp(sessionManager, connection, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((DisconnectFollowUp) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        sessionManager.disconnect(connection, true);
        return Unit.INSTANCE;
    }
}
