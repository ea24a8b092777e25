package app.chat;

import app.ui.Layouts;
import java.util.List;

/**
 * Main pane of the chat layout: the open-panel action while the panel is hidden, the messages of
 * appState, each with a copy action, and the snackbar host below them.
 */
public final class MainPaneContent implements h3.e_2 {
    public final UiState appState;
    public final OriaUiActions callbacks;
    public final boolean wide;
    public final G.c0_2 panelVisible;
    public final kotlinx.coroutines.CoroutineScope sheetState;
    public final D.u0_2 scaffoldState;
    public final lazylist.ListState listState;
    public final D.Y2_2 refreshState;

    public MainPaneContent(UiState appState, OriaUiActions callbacks, boolean wide, G.c0_2 panelVisible, kotlinx.coroutines.CoroutineScope sheetState, D.u0_2 scaffoldState, lazylist.ListState listState, D.Y2_2 refreshState) {
        this.appState = appState;
        this.callbacks = callbacks;
        this.wide = wide;
        this.panelVisible = panelVisible;
        this.sheetState = sheetState;
        this.scaffoldState = scaffoldState;
        this.listState = listState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 8.0F);
            List messages = this.appState.messages;
            composer.U(-813846331);
            if (!this.wide || !((Boolean) this.panelVisible.getValue()).booleanValue()) {
                boolean changed = composer.g(this.wide) | composer.h(this.sheetState) | composer.f(this.panelVisible) | composer.f(this.scaffoldState);
                Object remembered = composer.K();
                if (changed || remembered == G.l_2.a) {
                    remembered = new PanelToggleAction(this.wide, this.sheetState, this.panelVisible, this.scaffoldState, 0);
                    composer.e0(remembered);
                }
                Layouts.button("对话列表", (h3.a_2) remembered, true, composer);
            }
            composer.p(false);
            composer.U(-813841172);
            Object rememberedCopied = composer.K();
            if (rememberedCopied == G.l_2.a) {
                rememberedCopied = G.d_2.L(Boolean.FALSE, G.W_2.g);
                composer.e0(rememberedCopied);
            }
            G.c0_2 copied = (G.c0_2) rememberedCopied;
            s0.e0_2 clipboard = (s0.e0_2) composer.k(s0.h0_2.LocalClipboardManager);
            composer.p(false);
            composer.U(-813839260);
            if (((Boolean) copied.getValue()).booleanValue()) {
                Layouts.text("已复制", true, composer);
            }
            composer.p(false);
            composer.U(-813838118);
            if (messages.isEmpty()) {
                Layouts.text(this.appState.loggedIn || this.appState.isApiOnly() ? "有什么可以帮您？" : "尚未登录", true, composer);
            }
            composer.p(false);
            for (int i = 0; i < messages.size(); i++) {
                ChatMessage message = (ChatMessage) messages.get(i);
                composer.U(-813836119);
                Layouts.text(i3.j_2.a(message.role, "user") ? "你" : "助手", true, composer);
                A.t0.c(null, O.f_2.b(981837811, new ContentLambda(7, message), composer), composer, 48, 1);
                // Copy puts the message text on the clipboard (DispatchAction kind 10) and marks it copied.
                boolean copyChanged = composer.h(message) | composer.h(clipboard);
                Object rememberedCopy = composer.K();
                if (copyChanged || rememberedCopy == G.l_2.a) {
                    rememberedCopy = new DispatchAction(clipboard, new CodeSnippet(null, message.text), copied, 10);
                    composer.e0(rememberedCopy);
                }
                Layouts.button("复制", (h3.a_2) rememberedCopy, true, composer);
                composer.p(false);
            }
            D.O0.j(this.refreshState, androidx.compose.foundation.layout.a_2.i(S.n_2.a, 12), null, composer, 6);
            composer.p(true);
        }
        return U2.A_2.a;
    }
}
