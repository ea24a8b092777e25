package panels;

import app.chat.InlineActionContent;
import app.chat.OriaUiActions;
import app.chat.UiState;
import app.ui.Layouts;

/**
 * Inline actions under the input: the model and thinking choices of uiState, the clear-share
 * action while shared text is pending, and the caller's action button.
 */
public final class InlinePanels {
    public static final void inlineActions(UiState state, OriaUiActions actions, h3.a_2 onAction, boolean enabled, G.p_2 composer, int changed) {
        composer.W(1521618460);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(actions) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onAction) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 4));
            Layouts.text(state.draftModelId == null ? "默认模型" : state.draftModelId, true, composer);
            Layouts.text("思考：" + (state.thinkingQuality == null ? "默认" : state.thinkingQuality), true, composer);
            composer.U(1521634141);
            if (state.sharedText != null) {
                Layouts.button("清除分享", actions.clearShare, enabled, composer);
            }
            composer.p(false);
            Layouts.button("操作", onAction, enabled, composer);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new InlineActionContent(state, actions, onAction, enabled, changed);
        }
    }
}
