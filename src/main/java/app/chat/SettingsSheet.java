/*
 * Builds the content of a settings bottom sheet when invoked with a column scope, a composer and a
 * change mask. The constructor stores the config, counts, labels and click callbacks, and invoke
 * reads them to emit a title, a profile header, an optional config section, the settings rows, an
 * exit row and a version line. Several row labels depend on the config's auth mode, and three of
 * the rows are only emitted when config is non-null or the mode calls for them.
 */
package app.chat;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import oauth.AuthMode;
import ui.SettingsItems;

public final class SettingsSheet implements Function3 {
    /**
     * These values are fixed at construction, and invoke reads them again on every run, so a
     * changed value only shows once a new instance is invoked. Only config may be null here: each
     * use of it below is guarded by a null check.
     */
    public final UiState $config;
    public final int $configuredMediaCount;
    public final int $configuredProviderCount;
    public final String $displayName;
    public final String $themeMode;
    public final Function0 $onAuthClick;
    public final Function0 $onNotificationClick;
    public final Function0 $onConfigure;
    public final Function0 $onToolsClick;
    public final Function0 $onMediaClick;
    public final Function1 $onEdit;
    public final Function0 $onProviderClick;
    public final Function0 $onAppearanceClick;
    public final Function0 $onExitClick;
    public final boolean $notificationsAllowed;

    /**
     * The parameter order differs from the field declaration order, so callers must match this
     * signature rather than the field list.
     */
    public SettingsSheet(UiState config, Function0 onConfigure, Function1 onEdit, Function0 onAuthClick, int configuredProviderCount, Function0 onProviderClick, int configuredMediaCount, Function0 onMediaClick, boolean notificationsAllowed, Function0 onNotificationClick, String themeMode, Function0 onAppearanceClick, Function0 onToolsClick, Function0 onExitClick, String displayName) {
        this.$config = config;
        this.$onConfigure = onConfigure;
        this.$onEdit = onEdit;
        this.$onAuthClick = onAuthClick;
        this.$configuredProviderCount = configuredProviderCount;
        this.$onProviderClick = onProviderClick;
        this.$configuredMediaCount = configuredMediaCount;
        this.$onMediaClick = onMediaClick;
        this.$notificationsAllowed = notificationsAllowed;
        this.$onNotificationClick = onNotificationClick;
        this.$themeMode = themeMode;
        this.$onAppearanceClick = onAppearanceClick;
        this.$onToolsClick = onToolsClick;
        this.$onExitClick = onExitClick;
        this.$displayName = displayName;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        q.w_2 columnScope = (q.w_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // Only P() is called, and nothing is emitted, when bit 0 of the mask is clear, bit 4 is
        // set and B() returns true. For example, changed = 16 gives 16 & 17 = 16 and can skip,
        // while changed = 17 gives 17 and always builds the content.
        if ((changed & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            S.n_2 modifier = S.n_2.a;
            S.q_2 sheetModifier = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(T3.d_2.Z(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.a,
                    0.0F, 680, 1), T3.d_2.S(composer)), 22, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 20, 7);
            q.f_2 topArrangement = q.l_2.c;
            S.g_2 startAlignment = S.b_2.p;
            q.v_2 columnPolicy = q.u_2.a(topArrangement, startAlignment, composer, 0);
            // This sequence repeats for every nested container below: read the key hash and
            // locals, build the modifier, call Y(), then call l with the node factory when O_3 is
            // set or h0() otherwise, and finally apply the measure policy, locals, key hash and
            // modifier setters. Each Y() here is matched by a later p(true).
            int columnKeyHash = composer.P;
            G.n0_2 columnLocals = composer.m();
            S.q_2 columnModifier = S.a_2.d(composer, sheetModifier);
            r0.j_2.B1.getClass();
            r0.n_2 nodeFactory = r0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.T(composer, setMeasurePolicy, columnPolicy);
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.T(composer, setLocals, columnLocals);
            r0.h_2 setKeyHash = r0.i_2.f;
            // The key-hash setter runs only when O_3 is set or the stored K() value differs from
            // the current hash, so an unchanged hash skips that update.
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                b.m_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, columnModifier);
            long titleSize = j0.c_2.M(21);
            F0.k_2 headingWeight = F0.k_2.e;
            // The sheet title "设置" (Settings) is drawn at size 21 in the heading weight, with 18
            // of bottom padding.
            D.v3_2.b("设置", androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, 0.0F, 0.0F, 18, 7), 0L, titleSize, null,
                    headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131028);

            // Profile header: avatar with the initial, then the display name
            S.h_2 centerVertically = S.b_2.m;
            // The same value is reused later as the top padding of the version line.
            float bottomPadding = 16;
            S.q_2 headerModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            q.P_2 rowPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            G.n0_2 rowLocals = composer.m();
            S.q_2 rowModifier = S.a_2.d(composer, headerModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            G.d_2.T(composer, setMeasurePolicy, rowPolicy);
            G.d_2.T(composer, setLocals, rowLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                b.m_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            G.d_2.T(composer, setModifier, rowModifier);
            S.q_2 avatarSize = androidx.compose.foundation.layout.c_2.k(modifier, 43);
            G.T0_2 localColors = D.a0_2.a;
            S.q_2 avatarModifier = (S.q_2) androidx.compose.foundation.a_2.a(avatarSize, ((D.Y_2) composer.k(localColors)).r, v.e_2.a);
            p0.F_2 boxPolicy = q.q_2.e(S.b_2.e, false);
            int boxKeyHash = composer.P;
            G.n0_2 boxLocals = composer.m();
            S.q_2 boxModifier = S.a_2.d(composer, avatarModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            G.d_2.T(composer, setMeasurePolicy, boxPolicy);
            G.d_2.T(composer, setLocals, boxLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), boxKeyHash)) {
                b.m_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            G.d_2.T(composer, setModifier, boxModifier);
            String displayName = this.$displayName;
            // If this yields an empty string, the avatar shows "O" instead.
            String initial = q3.o_2.V0(1, displayName);
            if (initial.length() == 0) {
                initial = "O";
            }
            D.v3_2.b(initial, null, 0L, j0.c_2.M(18), null, headingWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199680, 0, 131030);
            // Closes the avatar box, so the name column is placed after it inside the header row.
            composer.p(true);
            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 13));
            q.v_2 namePolicy = q.u_2.a(topArrangement, startAlignment, composer, 0);
            int nameKeyHash = composer.P;
            G.n0_2 nameLocals = composer.m();
            S.q_2 nameModifier = S.a_2.d(composer, modifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            G.d_2.T(composer, setMeasurePolicy, namePolicy);
            G.d_2.T(composer, setLocals, nameLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), nameKeyHash)) {
                b.m_2.u(nameKeyHash, composer, nameKeyHash, setKeyHash);
            }
            G.d_2.T(composer, setModifier, nameModifier);
            // When E0 reports true for the name, the text shown becomes "Oria". The local copy is
            // reassigned, and the field itself is left unchanged.
            if (q3.o_2.E0(displayName)) {
                displayName = "Oria";
            }
            D.v3_2.b(displayName, null, 0L, j0.c_2.M(16), null, F0.k_2.d, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131030);
            // U and the matching p(false) bracket the config-dependent label, so the calls around
            // it stay paired whether or not config is null.
            composer.U(-416359011);
            UiState config = this.$config;
            if (config != null) {
                AuthMode authMode = config.authMode;
                // Fails fast if a config is present but its mode is null.
                Intrinsics.checkNotNullParameter(authMode, "mode");
                int ordinal = authMode.ordinal();
                String modeLabel;
                // Ordinals 0, 1 and 2 map to the long mode labels. Any other ordinal throws
                // NoWhenBranchMatchedException, so adding an AuthMode constant requires a new
                // branch here and in the summary mapping below.
                if (ordinal == 0) {
                    modeLabel = "OAuth 云端与远控";
                } else if (ordinal == 1) {
                    modeLabel = "OAuth + 自有 API 混合";
                } else {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    modeLabel = "仅本地 API (零云端)";
                }
                long modeLabelSize = j0.c_2.M(12);
                D.v3_2.b(modeLabel, null, ((D.Y_2) composer.k(localColors)).s, modeLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
            }
            composer.p(false);
            // These two calls close the name column and then the header row, which matches the Y()
            // calls made for them. The outer column stays open until the final p(true).
            composer.p(true);
            composer.p(true);

            composer.U(1842738749);
            Function0 onAuthClick = this.$onAuthClick;
            // The config section and the spacer after it appear only with a config. Without one,
            // the divider follows the header directly.
            if (config != null) {
                SettingsItems.settingsSection(config, this.$onConfigure, this.$onEdit, onAuthClick, composer, 0);
                q.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 14));
            }
            composer.p(false);
            D.O0.f(null, 0.0F, ((D.Y_2) composer.k(localColors)).A, composer, 0, 3);

            // Settings rows
            composer.U(1842752628);
            Icon settingsIcon = Icon.Settings;
            if (config != null) {
                AuthMode authMode = config.authMode;
                Intrinsics.checkNotNullParameter(authMode, "mode");
                int ordinal = authMode.ordinal();
                String modeSummary;
                // This mapping uses the same ordinals as the header label, but with shorter
                // summary text for the row.
                if (ordinal == 0) {
                    modeSummary = "OAuth 云端";
                } else if (ordinal == 1) {
                    modeSummary = "混合模式";
                } else {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    modeSummary = "零云端本地";
                }
                SettingsItems.settingsRow(settingsIcon, "认证与隔离模式", modeSummary, onAuthClick, composer, 54);
            }
            composer.p(false);
            // A null config leaves currentMode null, which never equals OAUTH_ONLY, so the
            // count-based summary is used.
            AuthMode currentMode = config != null ? config.authMode : null;
            AuthMode oauthOnly = AuthMode.OAUTH_ONLY;
            String providerSummary;
            if (currentMode == oauthOnly) {
                providerSummary = "OAuth 纯云端（添加将切混合）";
            } else {
                int providerCount = this.$configuredProviderCount;
                // With 3 providers this reads "已配置 3 个" (3 configured). With 0 or a negative count
                // it asks the user to add an API key.
                providerSummary = providerCount > 0 ? "已配置 " + providerCount + " 个" : "添加 API Key";
            }
            SettingsItems.settingsRow(settingsIcon, "模型提供商", providerSummary, this.$onProviderClick, composer, 54);
            composer.U(1842768123);
            AuthMode mediaMode;
            // The media row is emitted when config is null, when the mode's requiresApiKey() is
            // true, or when the mode is OAUTH_ONLY. Every other mode hides the row. mediaMode is
            // only assigned when config is non-null, which the short-circuit guarantees.
            if (config == null || (mediaMode = config.authMode).requiresApiKey() || mediaMode == oauthOnly) {
                String mediaSummary;
                if ((config != null ? config.authMode : null) == oauthOnly) {
                    mediaSummary = "OAuth 纯云端（添加将切混合）";
                } else {
                    int mediaCount = this.$configuredMediaCount;
                    // This follows the same counting rule as the provider row, but a zero count
                    // shows "未配置" (not configured) instead.
                    mediaSummary = mediaCount > 0 ? "已配置 " + mediaCount + " 个" : "未配置";
                }
                SettingsItems.settingsRow(Icon.File, "媒体生成接口（图像 / 音乐 / 语音）", mediaSummary, this.$onMediaClick, composer, 54);
            }
            composer.p(false);
            SettingsItems.settingsRow(Icon.Bell, "通知", this.$notificationsAllowed ? "已允许" : "未允许", this.$onNotificationClick, composer, 54);
            String themeMode = this.$themeMode;
            // "light" and "dark" map to their labels. Any other value, including null, shows
            // "跟随系统" (follow system), because areEqual compares without throwing on null.
            SettingsItems.settingsRow(Icon.Appearance, "外观",
                    Intrinsics.areEqual(themeMode, "light") ? "浅色"
                    : Intrinsics.areEqual(themeMode, "dark") ? "深色" : "跟随系统", this.$onAppearanceClick, composer, 54);
            // The tools row has an empty summary string, and it passes a different final flag
            // value from the rows above.
            SettingsItems.settingsRow(Icon.Terminal, "工具", "", this.$onToolsClick, composer, 438);
            long dividerColor = ((D.Y_2) composer.k(localColors)).A;
            // This divider uses the same colour A as the divider after the config section, but
            // adds padding of 7 around it.
            D.O0.f(androidx.compose.foundation.layout.a_2.k(modifier, 0.0F, 7, 1), 0.0F, dividerColor, composer, 6, 2);
            SettingsItems.settingsRow(Icon.Exit,
                    config != null && config.isApiOnly() ? "返回模式选择" : "退出登录", "",
                    this.$onExitClick, composer, 390);
            long versionSize = j0.c_2.M(11);
            long versionColor = ((D.Y_2) composer.k(localColors)).s;
            S.g_2 centerHorizontally = S.b_2.q;
            // The version line is centred horizontally, with top padding of 16 and bottom padding
            // of 6, and it uses the smaller size 11 in the secondary colour s.
            D.v3_2.b("Oria 0.2.0 (12)",
                    androidx.compose.foundation.layout.a_2.m(new HorizontalAlignElement(centerHorizontally), 0.0F, bottomPadding, 0.0F, 6, 5), versionColor,
                    versionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            // Closes the outer column, which is the fourth p(true) and matches the first Y().
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
