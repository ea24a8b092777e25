package app.chat;

/**
 * Toggles the thread side panel: where it can sit beside the content (wide) its shown state flips; otherwise the
 * navigation drawer that holds it opens or closes. The scope is the screen's, where the drawer moves.
 */
public final class PanelToggleAction implements h3.a_2 {
    public final boolean wide;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final G.c0_2 panelOpen;
    public final D.u0_2 drawerState;
    public final int kind;

    public PanelToggleAction(boolean wide, kotlinx.coroutines.CoroutineScope scope, G.c0_2 panelOpen, D.u0_2 drawerState, int kind) {
        this.wide = wide;
        this.scope = scope;
        this.panelOpen = panelOpen;
        this.drawerState = drawerState;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (this.wide) {
            this.panelOpen.setValue(Boolean.valueOf(!((Boolean) this.panelOpen.getValue()).booleanValue()));
        } else if (this.drawerState.isOpen()) {
            this.drawerState.close();
        } else {
            this.drawerState.open();
        }
        return kotlin.Unit.INSTANCE;
    }
}
