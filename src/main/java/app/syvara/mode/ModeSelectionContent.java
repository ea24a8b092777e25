/*
 * Draws the sign-in mode screen as a content lambda: one column, capped by the available height,
 * holding a header, an optional notice, three mode cards, an optional error, a primary button, a
 * hint and a collapsible legacy login section. The constructor only stores the UI state, the
 * current AuthMode, several c0_2 holders and callbacks. d reads them on each run and passes them
 * to cached action objects and nested content lambdas. Which card is marked, which button label
 * and hint appear and what the button dispatches all follow from authMode. Clicks reach the
 * holders and callbacks only through those cached actions.
 */
package app.syvara.mode;

import D.O0;
import D.Y_2;
import D.a0_2;
import D.m3_2;
import D.v3_2;

import G.T0_2;
import G.W_2;
import G.c0_2;
import G.n0_2;

import app.chat.DispatchAction;
import app.chat.DialogContentRenderer;
import app.chat.GetAppInfoResultAppInfoResultActivityDescription;
import app.chat.UiState;
import app.chat.StateToggleAction;
import app.chat.Icon;
import app.chat.ComposeContentLambda2;

import oauth.AuthMode;
import oauth.AuthModeHelper;

import S.n_2;
import S.q_2;

import kotlin.Unit;

import androidx.compose.foundation.layout.FillElement;

import q.O_2;
import q.P_2;
import q.Q_2;
import q.t_2;
import q.u_2;
import q.v_2;

import login.AuthButton;

import theme.UiKit;

/**
 * The fields are final, so a different authMode, state or callback needs a new instance; d reads
 * them fresh on each call.
 */
public final class ModeSelectionContent implements h3.f_2 {

    /**
     * Read for the notice, the error text and the busy flag, and handed whole to the button
     * content and the legacy form lambda.
     */
    public final UiState config;
    public final AuthMode authMode;
    /**
     * One holder shared by all three card actions; they differ only in the integer passed to
     * StateToggleAction.
     */
    public final c0_2 selectionState;
    public final h3.a_2 onOAuthSelected;
    public final h3.c_2 onModeChanged;
    /**
     * Read twice per run, once for the legacy row label and once for the form's visibility flag,
     * and flipped by the row's click action.
     */
    public final c0_2 legacyExpanded;
    /**
     * Like legacyVisible and onLegacyLogin, used here only to hand on to the legacy form content
     * lambda.
     */
    public final c0_2 advancedState;
    public final h3.e_2 onLegacyLogin;
    public final c0_2 legacyVisible;

    public ModeSelectionContent(UiState chatUiState, AuthMode authMode,
                                c0_2 selectionState,
                                h3.a_2 onOAuthSelected, h3.c_2 onModeChanged,
                                c0_2 legacyExpanded,
                                c0_2 advancedState,
                                h3.e_2 onLegacyLogin,
                                c0_2 legacyVisible) {
        config = chatUiState;
        this.authMode = authMode;
        this.selectionState = selectionState;
        this.onOAuthSelected = onOAuthSelected;
        this.onModeChanged = onModeChanged;
        this.legacyExpanded = legacyExpanded;
        this.advancedState = advancedState;
        this.onLegacyLogin = onLegacyLogin;
        this.legacyVisible = legacyVisible;
    }

    /**
     * Content lambda for the BoxWithConstraints scope. It emits one scrollable column of header,
     * notice, three mode cards, error, primary action, hint and legacy login section, then returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        // Each argument is cast without a check, so callers must pass a t_2 scope, a G.p_2
        // composer and a Number, or a ClassCastException follows.
        t_2 scope = (t_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        i3.j_2.e(scope, "$this$BoxWithConstraints");
        // Recompose unless the inputs are unchanged and skipping is allowed
        if ((((changed & 6) == 0 ? changed | (composer.f(scope) ? 4 : 2) : changed) & 0x13) != 18 || !composer.B()) {
            n_2 baseModifier = n_2.a;
            S.i_2 topCenter = S.b_2.e;
            q_2 widthLimited = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.b_2.a.a(baseModifier, topCenter), 0.0F, 430, 1);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            q_2 filled = widthLimited.d(fillMaxWidth);

            // Limit the column height to the available maximum height, if bounded
            long constraints = scope.b;
            float maxHeight;
            // When M0.a_2.c reports a bound, the pixel maximum is turned into the column's height
            // limit through scope.a.p0.
            if (M0.a_2.c(constraints)) {
                int maxHeightPx = M0.a_2.g(constraints);
                maxHeight = scope.a.p0(maxHeightPx);
            } else {
                maxHeight = Float.POSITIVE_INFINITY;
            }

            q_2 columnModifier = androidx.compose.foundation.layout.a_2.j(T3.d_2.Z(androidx.compose.foundation.layout.c_2.g(filled,
                    0.0F, maxHeight, 1), T3.d_2.S(composer)), 24, 28);
            q.d_2 rowStart = q.l_2.a;
            float sectionSpacing = 14;
            v_2 columnPolicy = u_2.a(new q.i_2(sectionSpacing), S.b_2.p, composer, 6);
            int columnHash = composer.P;
            n0_2 columnLocals = composer.m();
            q_2 columnMaterialized = S.a_2.d(composer, columnModifier);
            r0.j_2.B1.getClass();
            r0.n_2 nodeConstructor = r0.i_2.b;
            // Four node blocks in this method follow the same sequence: Y(), then
            // l(nodeConstructor) when O_3 is set or h0() otherwise, then the measure policy,
            // locals, hash and modifier setters. The column block closes at the last p(true), the
            // header at the second, the title row at the first and the legacy row at the third, so
            // adding or removing one call breaks this nesting.
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.h0();
            }

            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.T(composer, setMeasurePolicy, columnPolicy);
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.T(composer, setLocals, columnLocals);
            r0.h_2 setHash = r0.i_2.f;
            // The hash setter runs only when O_3 is set or the value from K() differs from the
            // captured hash; the other three setters are applied each time.
            if (composer.O_3 || !i3.j_2.a(composer.K(), columnHash)) {
                b.m_2.u(columnHash, composer, columnHash, setHash);
            }

            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, columnMaterialized);

            // Header: logo, title and subtitle
            float smallSpacing = 8;
            q_2 headerModifier = androidx.compose.foundation.layout.a_2.m(fillMaxWidth, 0.0F, 0.0F, 0.0F, smallSpacing, 7);
            S.g_2 centerHorizontally = S.b_2.q;
            v_2 headerPolicy = u_2.a(new q.i_2(smallSpacing), centerHorizontally, composer, 54);
            int headerHash = composer.P;
            n0_2 headerLocals = composer.m();
            q_2 headerMaterialized = S.a_2.d(composer, headerModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.h0();
            }

            G.d_2.T(composer, setMeasurePolicy, headerPolicy);
            G.d_2.T(composer, setLocals, headerLocals);
            if (composer.O_3 || !i3.j_2.a(composer.K(), headerHash)) {
                b.m_2.u(headerHash, composer, headerHash, setHash);
            }

            G.d_2.T(composer, setModifier, headerMaterialized);
            S.h_2 centerVertically = S.b_2.m;
            P_2 titleRowPolicy = O_2.a(rowStart, centerVertically, composer, 48);
            int titleRowHash = composer.P;
            n0_2 titleRowLocals = composer.m();
            q_2 titleRowMaterialized = S.a_2.d(composer, baseModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.h0();
            }

            G.d_2.T(composer, setMeasurePolicy, titleRowPolicy);
            G.d_2.T(composer, setLocals, titleRowLocals);
            if (composer.O_3 || !i3.j_2.a(composer.K(), titleRowHash)) {
                b.m_2.u(titleRowHash, composer, titleRowHash, setHash);
            }

            G.d_2.T(composer, setModifier, titleRowMaterialized);
            // Logo of size 40, a spacer of titleGap (10), then the 28-size title; titleGap is
            // reused later as the corner size of the legacy row clip.
            UiKit.logo(40, composer, 6);
            float titleGap = 10;
            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(baseModifier, titleGap));
            v3_2.b("Velmora", null, 0L, UiKit.sp(28), null, F0.k_2.e, null, UiKit.spDecimal(-0.6), null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130902);
            composer.p(true);
            long subtitleSize = UiKit.sp(13);
            T0_2 colorSchemeLocal = a0_2.a;
            v3_2.b("选择工作模式 · 无强制模型绑定", null, ((Y_2) composer.k(colorSchemeLocal)).s, subtitleSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                    131058);
            composer.p(true);

            // Optional notice badge
            UiState state = config;
            String notice = state.runtimeIntegrityWarning;
            // Each U(key) call in this method is matched by a later p(false) around one optional
            // or cached part, and the pairs must stay balanced even when the branch inside is
            // skipped.
            composer.U(-1299484832);
            // The badge appears only when runtimeIntegrityWarning is non-null, and its content
            // lambda receives that text together with 14.
            if (notice != null) {
                m3_2.a(null, v.e_2.a(12), ((Y_2) composer.k(colorSchemeLocal)).y, 0L, 0.0F, 0.0F,
                        null,
                        O.f_2.b(-209722710, new GetAppInfoResultAppInfoResultActivityDescription(notice, 14),
                                composer), composer, 12582912, 121);
            }

            composer.p(false);

            // Mode cards
            AuthMode oauthOnly = AuthMode.OAUTH_ONLY;
            String oauthOnlyLabel = AuthModeHelper.describe(oauthOnly);
            AuthMode currentMode = this.authMode;
            // The marked card comes only from the authMode passed in, not from selectionState, so
            // a click shows up as selected only after the caller supplies a new authMode.
            boolean oauthOnlySelected = currentMode == oauthOnly;
            composer.U(-1299456633);
            c0_2 selection = selectionState;
            boolean selectionChanged = composer.f(selection);
            Object selectOauthOnly = composer.K();
            W_2 emptySlot = G.l_2.a;
            // The object from K() is reused unless composer.f reports the selection holder as
            // changed or the slot holds the marker G.l_2.a; a new action is then built and stored
            // with e0.
            if (selectionChanged || selectOauthOnly == emptySlot) {
                // The values 9, 10 and 11 tell the three cards' actions apart while they share the
                // same holder.
                selectOauthOnly = new StateToggleAction(selection, 9);
                composer.e0(selectOauthOnly);
            }

            h3.a_2 onSelectOauthOnly = (h3.a_2) selectOauthOnly;
            composer.p(false);
            AuthButton.modeOption(oauthOnly, oauthOnlyLabel, "推荐 · 远控", "第一方 OAuth2 (PKCE + DPoP) 登录 Velmora 账号，同步对话并按套餐权限远程控制桌面端 / Code 模式。",
                    oauthOnlySelected, onSelectOauthOnly, composer, 3462);
            AuthMode oauthHybrid = AuthMode.OAUTH_HYBRID;
            String oauthHybridLabel = AuthModeHelper.describe(oauthHybrid);
            boolean oauthHybridSelected = currentMode == oauthHybrid;
            composer.U(-1299442583);
            boolean hybridSelectionChanged = composer.f(selection);
            Object selectOauthHybrid = composer.K();
            if (hybridSelectionChanged || selectOauthHybrid == emptySlot) {
                selectOauthHybrid = new StateToggleAction(selection, 10);
                composer.e0(selectOauthHybrid);
            }

            h3.a_2 onSelectOauthHybrid = (h3.a_2) selectOauthHybrid;
            composer.p(false);
            AuthButton.modeOption(oauthHybrid, oauthHybridLabel, "云端 + 自有 API", "Velmora 账号远控与自有模型 / 媒体 API（图像、音乐、语音）同时可用，本机 API Key 仅存设备端。",
                    oauthHybridSelected, onSelectOauthHybrid, composer, 3462);
            AuthMode apiOnly = AuthMode.API_ONLY;
            String apiOnlyLabel = AuthModeHelper.describe(apiOnly);
            boolean apiOnlySelected = currentMode == apiOnly;
            composer.U(-1299429275);
            boolean apiSelectionChanged = composer.f(selection);
            Object selectApiOnly = composer.K();
            if (apiSelectionChanged || selectApiOnly == emptySlot) {
                selectApiOnly = new StateToggleAction(selection, 11);
                composer.e0(selectApiOnly);
            }

            h3.a_2 onSelectApiOnly = (h3.a_2) selectApiOnly;
            composer.p(false);
            AuthButton.modeOption(apiOnly, apiOnlyLabel, "零云端隔离", "严格零云端外联，不连接任何 Velmora 服务器，直连您自行配置的模型与媒体接口（不可用远程控制）。",
                    apiOnlySelected, onSelectApiOnly, composer, 3462);

            // Optional error message
            composer.U(-1299426207);
            String errorMessage = state.error;
            // Error text is shown only for a non-null state.error, at size 12 with line height 18,
            // using the color scheme's w color.
            if (errorMessage != null) {
                long errorColor = ((Y_2) composer.k(colorSchemeLocal)).w;
                long errorSize = UiKit.sp(12);
                long errorLineHeight = UiKit.sp(18);
                v3_2.b(errorMessage, androidx.compose.foundation.layout.a_2.k(baseModifier, 4, 0.0F, 2),
                        errorColor, errorSize, null, null, null,
                        null == null ? 0L : 0L, null, null, errorLineHeight, 0, false, 0, 0, null,
                        null, composer, 3120, 6, 130032);
            }

            composer.p(false);
            float tinyGap = 4;
            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, tinyGap));
            String actionLabel;
            // The label is picked by ordinal from three cases; an enum value with any other
            // ordinal throws NoWhenBranchMatchedException instead of falling back to a label.
            switch (currentMode.ordinal()) {
                case 0:
                    actionLabel = "使用 Velmora OAuth 登录";
                    break;
                case 1:
                    actionLabel = "使用 OAuth 登录（混合模式）";
                    break;
                case 2:
                    actionLabel = "进入仅本地 API 模式";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            // Primary action button, disabled while busy
            boolean enabled = !state.busy;
            v.d_2 buttonShape = v.e_2.a(sectionSpacing);
            q_2 buttonModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(fillMaxWidth, 52), "模式主操作");
            composer.U(-1299405988);
            boolean modeChanged = composer.f(currentMode);
            h3.a_2 oauthCallback = onOAuthSelected;
            boolean callbacksChanged = modeChanged | composer.f(oauthCallback);
            h3.c_2 modeCallback = onModeChanged;
            boolean anyChanged = callbacksChanged | composer.f(modeCallback);
            Object primaryAction = composer.K();
            // DispatchAction captures currentMode and both callbacks, and it is rebuilt when
            // composer.f reports any of the three as changed, so a new authMode reaches the
            // button's action once this check passes.
            if (anyChanged || primaryAction == emptySlot) {
                primaryAction = new DispatchAction(currentMode, oauthCallback, modeCallback);
                composer.e0(primaryAction);
            }

            h3.a_2 onPrimaryAction = (h3.a_2) primaryAction;
            composer.p(false);
            // The button's content lambda receives the whole UI state, the value 5 and the label
            // chosen by the switch above.
            O0.b(onPrimaryAction, buttonModifier, enabled, buttonShape, null, null, null, null, null,
                    O.f_2.b(1107614739, new DialogContentRenderer(state, 5, actionLabel), composer), composer, 805306416, 496);
            composer.U(-1299376778);
            // The hint is hidden only for API_ONLY; every other mode shows it, at size 11 with
            // line height 16.
            if (currentMode != apiOnly) {
                long hintSize = UiKit.sp(11);
                long hintLineHeight = UiKit.sp(16);
                long hintColor = ((Y_2) composer.k(colorSchemeLocal)).s;
                v3_2.b("OAuth2 安全登录将通过系统浏览器完成（client: YOUR_CLIENT_ID · PKCE S256 · 硬件 ES256 DPoP）。",
                        androidx.compose.foundation.layout.a_2.k(baseModifier, tinyGap, 0.0F, 2),
                        hintColor, hintSize, null,
                        null, null, 0L, null,
                        null, hintLineHeight, 0,
                        false, 0, 0, null, null, composer, 3126, 6, 130032);
            }

            composer.p(false);
            long dividerColor = Z.t_2.b(((Y_2) composer.k(colorSchemeLocal)).A, 0.5F);
            O0.f(androidx.compose.foundation.layout.a_2.m(baseModifier, 0.0F, 6, 0.0F, 0.0F, 13),
                    0.0F, dividerColor, composer, 6, 2);

            // Clickable row toggling the legacy password login
            q_2 legacyClipped = T3.d_2.f(fillMaxWidth, v.e_2.a(titleGap));
            composer.U(-1299352835);
            c0_2 expanded = this.legacyExpanded;
            boolean expandedChanged = composer.f(expanded);
            Object toggleLegacy = composer.K();
            // The same caching rule as the card actions, keyed on the legacyExpanded holder; the
            // value 12 sets this action apart from the three card actions.
            if (expandedChanged || toggleLegacy == emptySlot) {
                toggleLegacy = new StateToggleAction(expanded, 12);
                composer.e0(toggleLegacy);
            }

            h3.a_2 onToggleLegacy = (h3.a_2) toggleLegacy;
            composer.p(false);
            q_2 legacyRowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(legacyClipped, false, null, onToggleLegacy, 7),
                    tinyGap, smallSpacing);
            P_2 legacyRowPolicy = O_2.a(rowStart, centerVertically, composer, 48);
            int legacyRowHash = composer.P;
            n0_2 legacyRowLocals = composer.m();
            q_2 legacyRowMaterialized = S.a_2.d(composer, legacyRowModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.h0();
            }

            G.d_2.T(composer, setMeasurePolicy, legacyRowPolicy);
            G.d_2.T(composer, setLocals, legacyRowLocals);
            if (composer.O_3 || !i3.j_2.a(composer.K(), legacyRowHash)) {
                b.m_2.u(legacyRowHash, composer, legacyRowHash, setHash);
            }

            G.d_2.T(composer, setModifier, legacyRowMaterialized);
            String legacyLabel;
            // The label text flips with the expanded flag, and the same flag drives the form
            // below, so they stay in step within one run.
            if (((Boolean) expanded.getValue()).booleanValue()) {
                legacyLabel = "收起旧版密码登录";
            } else {
                legacyLabel = "旧版账号密码登录（仅兼容）";
            }

            long legacySize = UiKit.sp(12);
            long legacyColor = ((Y_2) composer.k(colorSchemeLocal)).s;
            v3_2.b(legacyLabel, Q_2.a(), legacyColor, legacySize, null, null,
                    null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            UiKit.icon(Icon.Down, androidx.compose.foundation.layout.c_2.k(baseModifier, 12),
                    ((Y_2) composer.k(colorSchemeLocal)).s, composer, 54, 0);
            composer.p(true);

            // Legacy login form, shown while expanded
            boolean showLegacy = (Boolean) expanded.getValue();
            c0_2 visibleState = this.legacyVisible;
            c0_2 advanced = this.advancedState;
            h3.e_2 loginCallback = this.onLegacyLogin;
            // The form content lambda captures the advanced holder, the UI state, the login
            // callback and the visible holder, with 1 as its last argument.
            androidx.compose.animation.a_2.b(showLegacy, null, null, null, null,
                    O.f_2.b(-1443812613, new ComposeContentLambda2(advanced, state, loginCallback, visibleState, 1), composer),
                    composer, 1572870);
            composer.p(true);
        } else {
            composer.P();
        }

        // Both branches return Unit.INSTANCE; the skipped branch emits nothing new.
        return Unit.INSTANCE;
    }
}
