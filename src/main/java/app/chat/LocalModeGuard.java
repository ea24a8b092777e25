/*
 * Suspend body that always fails by throwing IllegalStateException with the view model's
 * remote-control block reason, so running it never completes normally. invoke creates a fresh
 * instance through l, which ignores the scope argument, and runs it at once.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocalModeGuard extends a3.i_2 implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;

    public LocalModeGuard(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Continuation create = l((Continuation) object2, (ActionScope) object);
        Unit unit = Unit.INSTANCE;
        ((LocalModeGuard) create).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        return new LocalModeGuard(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String remoteControlBlockReason = this.viewModel.remoteControlBlockReason();
        // A null reason is replaced by a fixed message saying that cloud or remote mode can't be
        // switched to in local API-only mode.
        if (remoteControlBlockReason == null) {
            remoteControlBlockReason = "仅本地 API 模式下不可切换云端或远程模式";
        }
        throw new IllegalStateException(remoteControlBlockReason.toString());
    }
}
