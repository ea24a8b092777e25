package ui;

import app.chat.ChatViewModel;
import app.chat.SendMessageLambda;
import app.ui.Layouts;

/**
 * One message of a local chat: its role and text, with the streaming controls the caller passes
 * (start, complete, and update with the text as it stands).
 */
public final class ChatComposables {
    public static final void ChatMessageView(ChatViewModel store, String chatId, String messageText, String role, h3.Function0 onStart, h3.Function0 onComplete, h3.Function1 onUpdate, G.Composer composerArg, int changed) {
        G.p_2 composer = (G.p_2) composerArg;
        composer.W(-1766011300);
        int dirty = changed;
        if ((changed & 384) == 0) {
            dirty |= composer.f(messageText) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(role) ? 2048 : 1024;
        }
        if ((dirty & 1155) == 1154 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1766003410);
            boolean changedUpdate = composer.h(onUpdate) | composer.f(messageText);
            Object remembered = composer.K();
            if (changedUpdate || remembered == G.l_2.a) {
                remembered = new app.ui.BoundAction(onUpdate, messageText);
                composer.e0(remembered);
            }
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 6), 4.0F);
            Layouts.text(i3.j_2.a(role, "user") ? "你" : i3.j_2.a(role, "assistant") ? "助手" : role, true, composer);
            text.MessageText.render(messageText, composer, 0);
            composer.U(-1765990020);
            if (!i3.j_2.a(role, "user")) {
                Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
                Layouts.button("重新生成", onStart, true, composer);
                Layouts.button("停止", onComplete, true, composer);
                Layouts.button("保存修改", (h3.a_2) remembered, true, composer);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SendMessageLambda(store, chatId, messageText, role, onStart, onComplete, onUpdate, changed);
        }
    }
}
