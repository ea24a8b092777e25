/*
 * Coroutine body that reads studioSavePickerId from the current UiState, looks that id up in the
 * view model's retryQueue, derives a display name from the entry's object name, and passes it to
 * the resolver. If the resolver throws an Exception and queue.C(pendingId) returns true, the view
 * model receives an update built from t3.p_2(1). A missing id or missing entry ends the task with
 * Unit and no other effect.
 */
package app.chat;

public final class LoadDocumentTask extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel this$0;
    public final c.e_2 $resolver;
    public final G.c0_2 $docState;

    public LoadDocumentTask(ChatViewModel chatViewModel, c.e_2 e_2Var, G.c0_2 c0_2Var, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
        this.$resolver = e_2Var;
        this.$docState = c0_2Var;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // Builds a fresh task through l, runs its body with Unit, and returns Unit whatever o
        // returns.
        LoadDocumentTask task = (LoadDocumentTask) l((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        G.c0_2 c0_2Var = this.$docState;
        return new LoadDocumentTask(this.this$0, this.$resolver, c0_2Var, continuation);
    }

    @Override
    public final Object o(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            String pendingId = ((UiState) this.$docState.getValue()).studioSavePickerId;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            if (pendingId == null) {
                return unit;
            }
            ChatViewModel chatViewModel = this.this$0;
            chatViewModel.getClass();
            A.L0_2 queue = chatViewModel.retryQueue;
            kotlin.Pair entry = (kotlin.Pair) queue.B(pendingId);
            String readableName;
            if (entry == null) {
                readableName = null;
            } else {
                // Keep only the last path segment and drop control characters
                String path = ((StudioObject) entry.getFirst()).name;
                String afterSlash = q3.o_2.T0(path, '/', path);
                String baseName = q3.o_2.T0(afterSlash, '\\', afterSlash);
                StringBuilder builder = new StringBuilder();
                int length = baseName.length();
                for (int i = 0; i < length; i++) {
                    char charAt = baseName.charAt(i);
                    // Characters with codes 0 to 31 are dropped, so a name made of a, a tab and b
                    // becomes ab.
                    if (charAt >= ' ') {
                        builder.append(charAt);
                    }
                }
                String cleaned = builder.toString();
                readableName = q3.o_2.V0(240, cleaned);
                // When E0 rejects the result, the fixed fallback name below is used instead, so
                // this branch never leaves readableName null.
                if (q3.o_2.E0(readableName)) {
                    readableName = "\u6587\u6863";
                }
            }
            if (readableName == null) {
                return unit;
            }
            try {
                this.$resolver.a(readableName);
            } catch (Exception e_) {
                if (queue.C(pendingId)) {
                    chatViewModel.applyUpdate(new t3.p_2(1));
                }
            }
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
