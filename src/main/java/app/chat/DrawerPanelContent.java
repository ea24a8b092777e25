package app.chat;

import app.ui.Layouts;
import java.util.List;

/**
 * Side panel of the chat layout: the conversation titles of appState with the selected one
 * marked, and a close action that hides the panel (drawer or fixed panel, by width).
 */
public final class DrawerPanelContent implements h3.e_2 {
    public final UiState appState;
    public final OriaUiActions callbacks;
    public final boolean wide;
    public final G.c0_2 panelVisible;
    public final kotlinx.coroutines.CoroutineScope sheetState;
    public final D.u0_2 scaffoldState;

    public DrawerPanelContent(UiState appState, OriaUiActions callbacks, boolean wide, G.c0_2 panelVisible, kotlinx.coroutines.CoroutineScope sheetState, D.u0_2 scaffoldState) {
        this.appState = appState;
        this.callbacks = callbacks;
        this.wide = wide;
        this.panelVisible = panelVisible;
        this.sheetState = sheetState;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1809406102);
            boolean changed = composer.g(this.wide) | composer.h(this.sheetState) | composer.f(this.panelVisible) | composer.f(this.scaffoldState);
            Object remembered = composer.K();
            if (changed || remembered == G.l_2.a) {
                remembered = new PanelToggleAction(this.wide, this.sheetState, this.panelVisible, this.scaffoldState, 0);
                composer.e0(remembered);
            }
            h3.a_2 onClose = (h3.a_2) remembered;
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, 12), 6.0F);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.v3_2.b("对话", q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65532);
            Layouts.button("收起", onClose, true, composer);
            composer.p(true);
            List conversations = this.appState.conversations;
            Conversation selected = this.appState.selected;
            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = (Conversation) conversations.get(i);
                composer.U(-1809391744);
                String title = conversation.title == null || conversation.title.length() == 0 ? "新对话" : conversation.title;
                Layouts.text(selected != null && i3.j_2.a(selected.id, conversation.id) ? "● " + title : title, false, composer);
                composer.p(false);
            }
            composer.p(true);
        }
        return U2.A_2.a;
    }
}
