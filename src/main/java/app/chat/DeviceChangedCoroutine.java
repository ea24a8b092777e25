/*
 * Runs a coroutine body whose only outcome is an IllegalStateException, thrown after any failure
 * carried in the passed result has been rethrown.
 */
package app.chat;

// Coroutine body that fails because the selected computer has changed.
public final class DeviceChangedCoroutine extends a3.i_2 implements h3.e_2 {
    public DeviceChangedCoroutine(int i2, kotlin.coroutines.Continuation continuation) {
        super(i2, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ActionScope sessionKey = (ActionScope) obj;
        ((DeviceChangedCoroutine) l((kotlin.coroutines.Continuation) obj2, sessionKey)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        // l ignores its second argument and builds a fresh instance bound to the new continuation,
        // which e then runs through o.
        return new DeviceChangedCoroutine(2, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        throw new IllegalStateException("所选电脑已变化");
    }
}
