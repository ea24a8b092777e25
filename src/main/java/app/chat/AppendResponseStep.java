/*
 * Accumulates a streamed reply one String chunk at a time and pushes the growing text into the
 * chat view state. Each call to invoke clones this step through create with the chunk as input,
 * then runs invokeSuspend once. All clones share one StringBuilder, so every chunk appends to the
 * same text. ObjectRef holds the conversation being written. A call whose session is no longer
 * current ends with a CancellationException. The UI is updated only while that conversation is
 * still the active one.
 */
package app.chat;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.concurrent.CancellationException;
import K1.LocalChatMessage;
import K1.LocalConversation;
import app.state.ViewStateReducer;
import suspend.SuspendBlock;

public final class AppendResponseStep extends SuspendBlock implements Function2<Object, Object, Object> {

    public Object input;
    public final ChatViewModel viewModel;
    public final long generation;
    public final ActionScope session;
    /**
     * Shared by every clone made in create, so it holds the full reply received so far, not a
     * single chunk.
     */
    public final StringBuilder delta;
    /**
     * Its element is read as a LocalConversation; only its id is used, to match the conversation
     * currently on screen.
     */
    public final ObjectRef ref;
    public final LocalChatMessage callback;

    public AppendResponseStep(ChatViewModel viewModel, long generation, ActionScope session, StringBuilder builder,
            ObjectRef ref, LocalChatMessage callback, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.generation = generation;
        this.session = session;
        this.delta = builder;
        this.ref = ref;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String value = (String) obj;
        AppendResponseStep step = (AppendResponseStep) create((Continuation) obj2, value);
        Unit unit = Unit.INSTANCE;
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ObjectRef local = this.ref;

        LocalChatMessage callback = this.callback;

        AppendResponseStep callback2 = new AppendResponseStep(this.viewModel, this.generation, this.session,
                this.delta, local, callback, completion);

        callback2.input = value;
        return callback2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String input = (String) this.input;

        CoroutineContext selected = this.getContext();
        Intrinsics.checkNotNull(selected);

        // Throws if the coroutine was cancelled, before any text is appended.
        CoroutineLauncher.ensureActive(selected);

        // A stale session must not append to the shared builder, so the check comes before the
        // append.
        if (!ChatViewModel.isCurrentSession(this.generation, this.session, this.viewModel)) {
            throw new CancellationException("本地生成已停止");
        }

        // Holds the whole text so far: after chunks "Hel" and "lo" it is "Hello".
        String text = this.delta.append(input).toString();
        Intrinsics.checkExpression(text, "toString(...)");
        // Text still accumulates when another conversation is on screen, but only the displayed
        // one gets the update.
        if (ChatViewModel.isCurrentSession(this.generation, this.session, this.viewModel)
                && Intrinsics.areEqual(((UiState) this.viewModel.uiState.getValue()).activeLocalConversationId,
                        ((LocalConversation) this.ref.element).id)) {
            this.viewModel.applyUpdate(new ViewStateReducer(this.callback, 12, text));
        }
        return Unit.INSTANCE;
    }
}
