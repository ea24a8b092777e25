package app.chat;

import app.ui.Layouts;
import java.util.ArrayList;

/**
 * Side panel of the chat layout (the history panel): a search field over the conversations of
 * appState, the matching ones as ThreadListBuilder rows, and a close action that hides the panel
 * (drawer or fixed panel, by width).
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
            // The search field filters the threads by title; with no match ThreadListBuilder says so.
            composer.U(-1809398012);
            Object rememberedQuery = composer.K();
            if (rememberedQuery == G.l_2.a) {
                rememberedQuery = G.d_2.L("", G.W_2.g);
                composer.e0(rememberedQuery);
            }
            G.c0_2 query = (G.c0_2) rememberedQuery;
            Object rememberedChange = composer.K();
            if (rememberedChange == G.l_2.a) {
                rememberedChange = new StateSetterLambda(query, 0);
                composer.e0(rememberedChange);
            }
            composer.p(false);
            D.U1.a((String) query.getValue(), (h3.c_2) rememberedChange, androidx.compose.foundation.layout.c_2.a, true, false, null, null, new O.a_2(-1809394311, new app.ui.TextSlot("搜索对话", 1), false), null, null, null, null, null, false, null, null, null, true, 1, 0, null, null, null, composer, 12583296, 100663296, 0, 8257400);
            String text = ((String) query.getValue()).trim().toLowerCase(java.util.Locale.ROOT);
            ArrayList matches = new ArrayList();
            for (Object item : this.appState.conversations) {
                Conversation conversation = (Conversation) item;
                if (text.length() == 0 || (conversation.title != null && conversation.title.toLowerCase(java.util.Locale.ROOT).contains(text))) {
                    matches.add(conversation);
                }
            }
            k3.a_2.d(androidx.compose.foundation.layout.c_2.a, null, null, false, null, null, null, true, new ThreadListBuilder(matches, this.appState, this.callbacks, onClose, query), composer, 0, 0);
            composer.p(true);
        }
        return U2.A_2.a;
    }
}
