package app.ui;

import app.chat.Conversation;
import app.chat.OriaUiActions;
import app.chat.StateSetterLambda;
import app.chat.ThreadListBuilder;
import app.chat.UiState;
import java.util.ArrayList;

/**
 * The side panel of the chat layout: its header with the close action whose onClick the caller builds, a search
 * field over the conversations of state, the matching ones as ThreadListBuilder rows (choosing one also closes the
 * panel), then the computers and tool states (k3.Sections B and C).
 */
public final class ComposeRuntime {
    public static final void ItemContent(UiState state, OriaUiActions hub, h3.a_2 onClick, G.p_2 composer, int changed) {
        composer.W(-1520245302);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((dirty & 131) == 130 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, 12), 6.0F);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.v3_2.b("对话", q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65532);
            composer.U(-1520233611);
            if (state.busy) {
                D.d2_2.a(androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, 2, 0L, 0, composer, 390, 24);
            }
            composer.p(false);
            Layouts.button("收起", onClick, true, composer);
            composer.p(true);
            // The search field filters the threads by title; with no match ThreadListBuilder says so.
            composer.U(-1520230012);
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
            D.U1.a((String) query.getValue(), (h3.c_2) rememberedChange, androidx.compose.foundation.layout.c_2.a, true, false, null, null, new O.a_2(-1809394311, new TextSlot("搜索对话", 1), false), null, null, null, null, null, false, null, null, null, true, 1, 0, null, null, null, composer, 12583296, 100663296, 0, 8257400);
            String text = ((String) query.getValue()).trim().toLowerCase(java.util.Locale.ROOT);
            ArrayList matches = new ArrayList();
            for (Object item : state.conversations) {
                Conversation conversation = (Conversation) item;
                if (text.length() == 0 || (conversation.title != null && conversation.title.toLowerCase(java.util.Locale.ROOT).contains(text))) {
                    matches.add(conversation);
                }
            }
            k3.a_2.d(androidx.compose.foundation.layout.c_2.a, null, null, false, null, null, null, true, new ThreadListBuilder(matches, state, hub, onClick, query), composer, 0, 0);
            k3.Sections.sectionB(state, hub, composer, 0);
            k3.Sections.sectionC(state, hub, composer, 0);
            composer.p(true);
        }
        composer.t();
    }
}
