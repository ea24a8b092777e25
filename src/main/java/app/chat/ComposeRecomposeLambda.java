/*
 * Callback that redraws one of two chat panels with the stored uiState, history and actions. It
 * takes the composer from its first argument and ignores the second.
 */
package app.chat;

public final class ComposeRecomposeLambda implements h3.e_2 {
    public final int kind;
    public final UiState uiState;
    public final HistoryUi history;
    public final OriaUiActions actions;
    public final int changed;

    public ComposeRecomposeLambda(UiState uiState, HistoryUi history, OriaUiActions actions, int changed, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.history = history;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // Kinds 0 and 1 both draw HistoryPanel, and every other kind draws ConversationPanel. On
        // each path the stored changed value is passed as changed | 1 through G.d_2.X.
        switch (this.kind) {
            case 0:
                app.ui.ChatScreens.HistoryPanel(this.uiState, this.history, this.actions, composer, G.d_2.X(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                app.ui.ChatScreens.HistoryPanel(this.uiState, this.history, this.actions, composer, G.d_2.X(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                app.ui.ChatScreens.ConversationPanel(this.uiState, this.history, this.actions, composer, G.d_2.X(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
