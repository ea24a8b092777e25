/*
 * Coroutine body that moves shared text from UiState into a text state and then calls
 * clearShare.a() on the actions object. l makes a new instance carrying the same three references
 * and the given continuation, and e runs that new instance's o with Unit.
 */
package app.chat;

import h3.Function2;

public final class InsertTextContinuation extends a3.i_2 implements Function2 {
    public final UiState config;
    public final OriaUiActions viewModel;
    public final G.c0_2 textState;

    public InsertTextContinuation(UiState uiState, OriaUiActions uiActions, G.c0_2 state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.config = uiState;
        this.viewModel = uiActions;
        this.textState = state;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((InsertTextContinuation) l((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new InsertTextContinuation(this.config, this.viewModel, this.textState, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // An empty sharedText leaves the input as it was and skips the clearShare call.
        if (this.config.sharedText.length() > 0) {
            G.c0_2 state = this.textState;
            // Append the shared text on a new line, or use it as is when the input is empty.
            state.setValue(((String) state.getValue()).length() == 0 ? this.config.sharedText : A.m_2.r((String) state.getValue(), "\n", this.config.sharedText));
            // Runs only after the new value has been stored.
            this.viewModel.clearShare.a();
        }
        return kotlin.Unit.INSTANCE;
    }
}
