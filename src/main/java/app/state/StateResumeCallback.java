package app.state;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument callback whose action is picked by caseId. Case 0 expects a FileScopeStore owner
 * and a DelegatingScope payload; any other id expects owner to be a Function1.
 */
public final class StateResumeCallback implements Function3 {
    public final int caseId;
    public final Object owner;
    public final Object payload;

    public StateResumeCallback(Object owner, int caseId, Object payload) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object cause, Object unit, Object context) {
        switch (caseId) {
            case 0: {
            // The store's owner field gets the scope's value first, then that same value is
            // released.
            FileScopeStore.ownerUpdater.set(owner, ((DelegatingScope) payload).value);
            ((FileScopeStore) owner).release(((DelegatingScope) payload).value);
            return Unit.INSTANCE;
        }
            default: {
            kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement((Function1) owner, payload, (CoroutineContext) context);
            return Unit.INSTANCE;
        }
        }
    }
}
