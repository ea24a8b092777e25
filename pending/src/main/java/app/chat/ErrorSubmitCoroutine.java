package app.chat;

public final class ErrorSubmitCoroutine extends a3.i_2 implements h3.e_2 {

    public ErrorSubmitCoroutine(int i, Y2.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Y2.d_2 l(Y2.d_2 continuation, Object input) {
        return new ErrorSubmitCoroutine(2, continuation);
    }

    @Override
    public final Object e(Object input, Object continuation) {
        ActionScope key = (ActionScope) input;
        ErrorSubmitCoroutine cont = (ErrorSubmitCoroutine) l((Y2.d_2) continuation, key);
        U2.A_2 result = U2.A_2.a;
        cont.o(result);
        throw null;
    }

    @Override
    public final Object o(Object input) {
        U2.a_2.e(input);
        throw new IllegalStateException("请输入消息内容");
    }
}
