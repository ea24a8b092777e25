package app.chat;

import app.events.ResetAction;

public final class AttachmentPickerLambda extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel owner;
    public final c.e_2 launcher;
    public final G.c0_2 state;

    public AttachmentPickerLambda(ChatViewModel chatViewModel, c.e_2 launcher, G.c0_2 state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = chatViewModel;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        AttachmentPickerLambda attachmentPickerLambda = (AttachmentPickerLambda) l((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        attachmentPickerLambda.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        G.c0_2 state = this.state;
        return new AttachmentPickerLambda(owner, launcher, state, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String it = ((UiState) this.state.getValue()).studioUploadPickerId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (it == null) {
            return unit;
        }
        ChatViewModel vm = this.owner;
        vm.getClass();
        A.L0_2 session = vm.pendingQueue;
        // The picker opens only when takeById finds an entry for this id, so an id with no queued
        // entry leaves everything unchanged.
        if (session.takeById(it) != null) {
            try {
                launcher.a(new String[]{"*/*"});
            } catch (Exception e5) {
                // The reset action is posted only when removeById reports that it removed the
                // entry, so a failure for an entry that is already gone posts nothing.
                if (session.removeById(it)) {
                    vm.postAction(new ResetAction(13));
                }
            }
        }
        return unit;
    }
}
