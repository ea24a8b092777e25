package dialogs;

import app.chat.ComposableContentWrapper;
import app.chat.OutputItem;
import app.chat.UiState;
import app.ui.BoundCall;
import app.ui.Layouts;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import runtime.Composer;

/** Selection, item and status dialogs, each closed through the caller's onDismiss. */
public final class Dialogs {
    /** The title and one entry per item; choosing one hands it to onSelect. */
    public static final void selectionDialog(List items, String title, Function0 onDismiss, Function1 onSelect, Composer composer, int changed) {
        composer.W(-2097040190);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 16), 4.0F);
            Layouts.title(title, composer);
            for (Object item : items) {
                composer.startReplaceGroup(-2097031016);
                boolean changedItem = composer.changedInstance(item) | composer.changedInstance(onSelect);
                Object remembered = composer.rememberedValue();
                if (changedItem || remembered == runtime.ComposerEmpty.EMPTY) {
                    remembered = new BoundCall(onSelect, item);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceGroup();
                Layouts.action(String.valueOf(item), (Function0) remembered, composer);
            }
            Layouts.action("取消", onDismiss, composer);
            composer.endNode();
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableContentWrapper(items, title, onDismiss, onSelect, changed, 2);
        }
    }

    /** An item's title and text with a close action. */
    public static final void itemDialog(OutputItem item, String title, String content, Function0 onDismiss, Composer composer, int changed) {
        composer.W(1046221163);
        int dirty = changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(content) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 16), 8.0F);
            Layouts.title(title, composer);
            A.t0.c(null, O.f_2.b(1046229510, new app.ui.TextSlot(content, 0), composer), composer, 48, 1);
            Layouts.action("关闭", onDismiss, composer);
            composer.endNode();
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableContentWrapper(item, title, content, onDismiss, changed);
        }
    }

    /**
     * Connection and push status of uiState with the retry action (given the pushStatus) and the
     * acknowledge action.
     */
    public static final void statusDialog(UiState state, Function0 onDismiss, Function1 onRetry, Function0 onConfirm, Composer composer, int changed) {
        composer.W(-1562209036);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 16), 6.0F);
            Layouts.title("状态", composer);
            Layouts.text((state.connected ? "已连接 " : "未连接 ") + (state.server == null ? "" : state.server), false, composer);
            Layouts.text("推送：" + (state.pushStatus == null ? "未注册" : state.pushStatus), true, composer);
            composer.startReplaceGroup(-1562195010);
            if (state.error != null) {
                Layouts.text(state.error, false, composer);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1562191807);
            boolean changedRetry = composer.changedInstance(onRetry) | composer.changed(state.pushStatus);
            Object remembered = composer.rememberedValue();
            if (changedRetry || remembered == runtime.ComposerEmpty.EMPTY) {
                remembered = new BoundCall(onRetry, state.pushStatus);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            Layouts.action("重试", (Function0) remembered, composer);
            Layouts.action("知道了", onConfirm, composer);
            Layouts.action("关闭", onDismiss, composer);
            composer.endNode();
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableContentWrapper(state, onDismiss, onRetry, onConfirm, changed);
        }
    }
}
