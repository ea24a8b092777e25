package panels;

import app.chat.ComposableContentWrapper;
import app.chat.Conversation;
import app.chat.UiState;
import app.ui.BoundCall;
import app.ui.Layouts;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

/**
 * Conversation panel: each conversation of uiState opens through onSelect (by id) and is archived
 * or restored through onArchive (id, archive flag); onDismiss closes the panel.
 */
public final class Panels {
    public static final void chatPanel(UiState state, Function1 onSelect, Function0 onDismiss, Function2 onArchive, Composer composer, int changed) {
        composer.W(-1181930219);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, 12), 4.0F);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.v3_2.b("对话", q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65532);
            Layouts.action("关闭", onDismiss, composer);
            composer.endNode();
            List conversations = state.conversations;
            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = (Conversation) conversations.get(i);
                composer.startReplaceGroup(-1181912300);
                boolean changedRow = composer.changed(conversation) | composer.changedInstance(onSelect) | composer.changedInstance(onArchive);
                Object rememberedOpen = composer.rememberedValue();
                if (changedRow || rememberedOpen == runtime.ComposerEmpty.EMPTY) {
                    rememberedOpen = new BoundCall(onSelect, conversation.id);
                    composer.updateRememberedValue(rememberedOpen);
                }
                Object rememberedArchive = composer.rememberedValue();
                if (changedRow || rememberedArchive == runtime.ComposerEmpty.EMPTY) {
                    rememberedArchive = new BoundCall(onArchive, conversation.id, Boolean.valueOf(!conversation.archived));
                    composer.updateRememberedValue(rememberedArchive);
                }
                composer.endReplaceGroup();
                Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
                Layouts.action(conversation.title == null || conversation.title.length() == 0 ? "新对话" : conversation.title, (Function0) rememberedOpen, composer);
                Layouts.action(conversation.archived ? "恢复" : "归档", (Function0) rememberedArchive, composer);
                composer.endNode();
            }
            composer.endNode();
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableContentWrapper(state, onSelect, onDismiss, onArchive, changed, 5);
        }
    }
}
