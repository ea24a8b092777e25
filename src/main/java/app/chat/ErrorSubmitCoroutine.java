/*
 * Coroutine body whose step o always throws: throwOnFailure rethrows a failed input, and otherwise
 * it throws IllegalStateException with a fixed message.
 */
package app.chat;

public final class ErrorSubmitCoroutine extends a3.i_2 implements h3.e_2 {

    public ErrorSubmitCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object input) {
        return new ErrorSubmitCoroutine(2, continuation);
    }

    @Override
    public final Object e(Object input, Object continuation) {
        ActionScope key = (ActionScope) input;
        ErrorSubmitCoroutine cont = (ErrorSubmitCoroutine) l((kotlin.coroutines.Continuation) continuation, key);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        cont.o(result);
        throw null;
    }

    @Override
    public final Object o(Object input) {
        kotlin.ResultKt.throwOnFailure(input);
        throw new IllegalStateException("请输入消息内容");
    }
}
