/*
 * A suspend block that rethrows any failure in t and otherwise always fails with an
 * IllegalStateException carrying a fixed message.
 */
package app.chat;

public final class OAuthPureCloudGuard extends a3.i_2 implements h3.e_2 {
    public OAuthPureCloudGuard(final int arity, final kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object o) {
        // The copy always uses arity 2, whatever arity this instance was built with.
        return new OAuthPureCloudGuard(2, continuation);
    }

    @Override
    public final Object e(Object o, Object o1) {
        ActionScope scope = (ActionScope) o;
        ((OAuthPureCloudGuard) l((kotlin.coroutines.Continuation) o1, scope)).o(kotlin.Unit.INSTANCE);
        // Unreachable, because o always throws.
        throw null;
    }

    @Override
    public final Object o(Object t) {
        kotlin.ResultKt.throwOnFailure(t);
        throw new IllegalStateException("当前处于 OAuth 纯云端模式，请先配置自定义模型以切换至混合模式或仅本地 API 模式");
    }
}
