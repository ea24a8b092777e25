/*
 * Runs, as a suspend body inside an ActionScope, a request to attach one studio file to the
 * selected conversation, after checking that the request still matches the current UI state.
 * invoke builds a fresh copy through l, which stores the scope in L$0, and then runs invokeSuspend
 * on that copy. The body reads uiState once. It then attaches the file and posts UiEvent(2),
 * returns with nothing done, or throws.
 */
package app.chat;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileContinuation extends a3.i_2 implements Function2<ActionScope, Continuation, Object> {
    public Object L$0;
    public final ChatViewModel this$0;
    public final StudioObjectScope $fileRef;
    public final StudioObjectRef $target;

    public DownloadFileContinuation(ChatViewModel chatViewModel, StudioObjectScope studioObjectScope, StudioObjectRef studioObjectRef, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
        this.$fileRef = studioObjectScope;
        this.$target = studioObjectRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(ActionScope actionScope, Continuation continuation) {
        DownloadFileContinuation downloadFileContinuation = (DownloadFileContinuation) l(continuation, actionScope);
        Unit unit = Unit.INSTANCE;
        downloadFileContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        StudioObjectScope studioObjectScope = this.$fileRef;
        StudioObjectRef studioObjectRef = this.$target;
        DownloadFileContinuation downloadFileContinuation = new DownloadFileContinuation(this.this$0, studioObjectScope, studioObjectRef, continuation);
        downloadFileContinuation.L$0 = obj;
        return downloadFileContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActionScope actionScope = (ActionScope) this.L$0;
        ChatViewModel chatViewModel = this.this$0;
        // Remote control must be available and the model must not be API-only; otherwise the
        // failure carries the subscription status text.
        if (chatViewModel.isApiOnly() || !chatViewModel.isRemoteControlAvailable()) {
            throw new IllegalStateException(chatViewModel.getSubscriptionStatus().toString());
        }
        UiState uiState = (UiState) chatViewModel.uiState.getValue();
        Conversation selected = uiState.selected;
        Unit unit = Unit.INSTANCE;
        // With no selected conversation the call ends quietly instead of throwing.
        if (selected == null) {
            return unit;
        }
        if (!chatViewModel.isTargetAllowed(selected)) {
            throw new IllegalStateException(chatViewModel.remoteControlMessage().toString());
        }
        // The file is accepted only if all three checks hold. The scope must still be the current
        // request. $fileRef must equal the record built from the current sequence value and the
        // selected conversation. The studio state must belong to that conversation's id. Failing
        // any of these gives the "list changed" error at the end.
        if (chatViewModel.isCurrentRequest(actionScope)) {
            StudioObjectScope studioObjectScope = this.$fileRef;
            if (studioObjectScope != null && studioObjectScope.equals(JsonArrays.createTaskRecord(chatViewModel.sequence.get(), selected))) {
                StudioUiState studioUiState = uiState.studio;
                String threadId = studioUiState.threadId;
                String id = selected.id;
                if (Intrinsics.areEqual(threadId, id)) {
                    List objects = studioUiState.objects;
                    // A null or empty object list falls through to the "file is read-only" error.
                    if (objects != null && !objects.isEmpty()) {
                        for (StudioObject studioObject : (List<StudioObject>) objects) {
                            StudioObjectRef revisionKey = studioObject.toRevisionKey();
                            StudioObjectRef target = this.$target;
                            // A match needs the same revision key as $target and an object that
                            // accepts $fileRef. The first match attaches the file to the selected
                            // id and returns, so later objects are not checked.
                            if (revisionKey.equals(target) && studioObject.matchesRequest(studioObjectScope)) {
                                chatViewModel.attachFiles(w1.C_2.U(target), id);
                                chatViewModel.applyUpdate(new UiEvent(2));
                                return unit;
                            }
                        }
                    }
                    throw new IllegalArgumentException("此文件当前只读，可预览和下载");
                }
            }
        }
        throw new IllegalArgumentException("文件列表已变化，请刷新后选择");
    }
}
