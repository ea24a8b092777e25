package ui;

import app.chat.Icon;
import app.chat.UiState;
import app.ui.BoundAction;
import app.ui.Layouts;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import oauth.AuthMode;

/** Rows of the settings sheet and its account section. */
public final class SettingsItems {
    /** One settings row: its icon, its title as the action that opens it, and its summary beside it. */
    public static final void settingsRow(Icon icon, String title, String summary, Function0 onClick, G.p_2 composer, int changed) {
        composer.W(-1323290838);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(icon) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(summary) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 4, 2));
            j0.c_2.c(icon, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 20), ((D.Y_2) composer.k(D.a0_2.a)).s, composer, 54, 0);
            Layouts.button(title, onClick, true, composer);
            composer.U(-1323276402);
            if (summary.length() > 0) {
                D.v3_2.b(summary, q.Q_2.a(), ((D.Y_2) composer.k(D.a0_2.a)).s, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }

    /**
     * The mode section: the current auth mode and whether this device works API-only, with the
     * plan refresh and the web search switch (cloud modes only), edit (given the current mode) and auth actions.
     */
    public static final void settingsSection(UiState config, Function0 onConfigure, Function1 onEdit, Function0 onAuthClick, G.p_2 composer, int changed) {
        composer.W(1197419613);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(config) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onConfigure) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onEdit) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(onAuthClick) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.B()) {
            composer.P();
        } else {
            AuthMode mode = config.authMode;
            composer.U(1197426410);
            boolean changedEdit = composer.h(onEdit) | composer.f(mode);
            Object remembered = composer.K();
            if (changedEdit || remembered == G.l_2.a) {
                remembered = new BoundAction(onEdit, mode);
                composer.e0(remembered);
            }
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 4, 8), 6.0F);
            Layouts.title(mode == null ? "未选择模式" : oauth.AuthModeHelper.describe(mode), composer);
            Layouts.text(config.isApiOnly() ? "本机直连自有模型与媒体接口" : config.busy ? "正在同步账号…" : config.loggedIn ? "已连接账号" : "尚未登录", true, composer);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            composer.U(1197440000);
            if (!config.isApiOnly()) {
                // 刷新套餐权限: the plan's entitlements read again.
                D.O0.k(onConfigure, null, !config.busy, null, null, null, null, null, null, app.syvara.mode.SettingsLambdas.refreshMenuButtonLambda, composer, 805306368, 506);
                // 联网搜索: the account's switch (StateSetterAction kind 28), its semantics by FileListUpdate kind 3; a Code
                // thread's computer decides instead.
                G.c0_2 webSearch = (G.c0_2) compat.FlowStates.collectAsState(app.chat.WebSearchSettings.enabledState, (runtime.Composer) composer);
                boolean codeThread = config.selected != null && i3.j_2.a(config.selected.mode, "code");
                Object rememberedToggle = composer.K();
                if (rememberedToggle == G.l_2.a) {
                    rememberedToggle = new app.chat.StateSetterAction(webSearch, 28);
                    composer.e0(rememberedToggle);
                }
                h3.a_2 toggle = (h3.a_2) rememberedToggle;
                Layouts.row(composer, y0.s_2.semantics(androidx.compose.foundation.layout.c_2.a, new app.chat.FileListUpdate(3, webSearch, codeThread)));
                Layouts.text("联网搜索", false, composer);
                D.O_2.a(webSearch.getValue(), (h3.c_2) checked -> codeThread ? kotlin.Unit.INSTANCE : toggle.a(), null, false, null, null, composer, 0);
                composer.p(true);
            }
            composer.p(false);
            Layouts.button("编辑", (h3.a_2) remembered, !config.busy, composer);
            Layouts.button("切换模式", onAuthClick, true, composer);
            composer.p(true);
            composer.p(true);
        }
        composer.t();
    }
}
