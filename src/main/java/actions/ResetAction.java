package actions;

/**
 * The UiState reset reducer (app.actions.ResetAction) under the name this package's callers use.
 */
public final class ResetAction extends app.actions.ResetAction {
    public ResetAction(int kind) {
        super(kind);
    }
}
