/*
 * Coroutine body that does no work beyond checking its input: o rethrows a failed result through
 * throwOnFailure and otherwise returns Unit.
 */
package app.chat;

public final class SubmitMessageCoroutine extends a3.i_2 implements h3.e_2 {

    public SubmitMessageCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object input) {
        // l ignores the input and always builds a new instance with arity 2; the class has no
        // fields, so nothing carries over.
        return new SubmitMessageCoroutine(2, continuation);
    }

    /**
     * e builds a fresh instance through l, runs o with Unit and returns Unit. The ActionScope is
     * never stored.
     */
    @Override
    public final Object e(Object input, Object continuation) {
        ActionScope key = (ActionScope) input;
        SubmitMessageCoroutine coroutine = (SubmitMessageCoroutine) l((kotlin.coroutines.Continuation) continuation, key);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Object o(Object input) {
        kotlin.ResultKt.throwOnFailure(input);
        return kotlin.Unit.INSTANCE;
    }
}
