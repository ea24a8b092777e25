/*
 * Wraps a single call as a suspend lambda: it disconnects a given connection from an
 * SshSessionManager, passing true as the second argument.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileStoreRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SshSessionManager store;
    public final Connection key;

    public ProfileStoreRefreshLambda(SshSessionManager sshSessionStore, Connection profileId, Continuation continuation) {
        super(2, continuation);
        this.store = sshSessionStore;
        this.key = profileId;
    }

    /**
     * Builds a fresh copy for the given completion and runs its body at once. The body never
     * suspends, so Unit is returned directly.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        ProfileStoreRefreshLambda lambda = (ProfileStoreRefreshLambda) create(scope, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming scope value is not kept, because the body does not use it.
        return new ProfileStoreRefreshLambda(this.store, this.key, completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Connection profileId = this.key;
        this.store.disconnect(profileId, true);
        return Unit.INSTANCE;
    }
}
