/*
 * Coroutine step whose body always fails with an IllegalStateException that carries a fixed
 * message.
 */
package app.chat;

public final class UploadInProgressGuardContinuation extends a3.i_2 implements h3.e_2 {

    public UploadInProgressGuardContinuation(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        // Copies always pass 2 to the superclass, whatever i the original received, and they drop
        // the ActionScope argument.
        return new UploadInProgressGuardContinuation(2, continuation);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        // e makes a copy through l and runs o on it with Unit.
        ActionScope actionScope = (ActionScope) obj;
        ((UploadInProgressGuardContinuation) l((kotlin.coroutines.Continuation) continuation, actionScope)).o(kotlin.Unit.INSTANCE);
        // o always throws
        throw null;
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        throw new IllegalStateException("请先完成当前上传".toString());
    }
}
