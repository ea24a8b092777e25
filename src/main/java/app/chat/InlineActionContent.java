/*
 * Stores a state, actions, a callback, an enabled flag and an int; when called with a composer,
 * forwards all of them to InlinePanels.inlineActions. The second argument is ignored, and Unit is
 * returned.
 */
package app.chat;

import panels.InlinePanels;

public final class InlineActionContent implements h3.e_2 {
    public final UiState state;
    public final OriaUiActions actions;
    public final h3.a_2 onAction;
    public final boolean enabled;
    public final int changed;

    public InlineActionContent(UiState state, OriaUiActions actions, h3.a_2 onAction, boolean enabled, int changed) {
        this.state = state;
        this.actions = actions;
        this.onAction = onAction;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // changed | 1 sets the lowest bit before G.d_2.X is applied; changed 4 becomes 5, and 5
        // stays 5.
        InlinePanels.inlineActions(this.state, this.actions, this.onAction, this.enabled, composer, G.d_2.X(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
