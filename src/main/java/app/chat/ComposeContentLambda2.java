/*
 * Draws one of two blocks, chosen by errorCode. The four object fields mean different things in
 * each block. Case 0 builds a preview sheet from a StudioUiState: a heading, optional loading and
 * error content, notes and warnings from the preview metadata, SyncUtils.PreviewBody, a status
 * line and an action button. Any other value builds a login form from two G.c0_2 values holding
 * username and password, and a UiState. Both blocks reuse callbacks read back with composer.K().
 * They build a new callback and store it with e0 only when a watched input changed or the read
 * value equals the G.l_2.a marker.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

import app.actions.ClickHandlers;
import app.callbacks.BoundCallback;
import app.form.TextFields;
import app.syvara.mode.ButtonLambdaHolder;
import app.session.SyncUtils;
import i3.j_2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ComposeContentLambda2 implements h3.f_2 {

    /**
     * 0 selects the preview sheet; every other value selects the login form.
     */
    public final int errorCode;

    /**
     * A StudioUiState in case 0; otherwise the G.c0_2 whose value is the username.
     */
    public final Object appContainer;

    /**
     * In case 0, the h3.a_2 given to the retry button. Otherwise, the UiState whose busy flag and
     * identity drive the login handlers.
     */
    public final Object network;

    /**
     * Passed to SyncUtils.PreviewBody in case 0. In the login block it is onLogin, captured by
     * both the password-done and button-click callbacks.
     */
    public final h3.e_2 message;

    /**
     * In case 0, the h3.c_2 bound together with the preview into the action callback. Otherwise,
     * the G.c0_2 whose value is the password.
     */
    public final Object settings;

    public ComposeContentLambda2(Object appContainer, Object network, h3.e_2 message, Object settings, int errorCode) {
        this.errorCode = errorCode;
        this.appContainer = appContainer;
        this.network = network;
        this.message = message;
        this.settings = settings;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object networkValue = this.network;
        Object settingsValue = this.settings;
        G.W_2 empty = G.l_2.a;
        Object appValue = this.appContainer;
        S.n_2 modifier = S.n_2.a;
        switch (this.errorCode) {
            case 0: {
                q.w_2 columnScope = (q.w_2) scope;
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                j_2.e(columnScope, "$this$ModalBottomSheet");
                // When the 0x11 bits of changed equal 16 and composer.B() is true, only
                // composer.P() runs, and none of the sheet content below is built.
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    S.q_2 columnModifier = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(fillMaxWidth,
                            20, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 18, 7);
                    q.f_2 top = q.l_2.c;
                    S.g_2 start = S.b_2.p;
                    q.v_2 columnMeasure = q.u_2.a(top, start, composer, 0);
                    int hash = composer.P;
                    G.n0_2 locals = composer.m();
                    S.q_2 materialized = S.a_2.d(composer, columnModifier);
                    r0.n_2 constructor = r0.i_2.b;
                    // The sequence Y(), then l(constructor) or h0() depending on O_3, then T calls
                    // for measure policy, locals and modifier, is repeated for the inner column
                    // and the row. The hash is written only when O_3 is set or K() differs from
                    // the current hash.
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    r0.h_2 setMeasurePolicy = r0.i_2.e;
                    G.d_2.T(composer, setMeasurePolicy, columnMeasure);
                    r0.h_2 setLocals = r0.i_2.d;
                    G.d_2.T(composer, setLocals, locals);
                    r0.h_2 setHash = r0.i_2.f;
                    if (composer.O_3 || !j_2.a(composer.K(), hash)) {
                        b.m_2.u(hash, composer, hash, setHash);
                    }
                    r0.h_2 setModifier = r0.i_2.c;
                    G.d_2.T(composer, setModifier, materialized);
                    StudioUiState studioUiState = (StudioUiState) appValue;
                    ServerHealthReport preview = studioUiState.preview;
                    // The heading is the preview file name, or a fixed string when no preview is
                    // loaded yet.
                    D.v3_2.b(preview != null ? preview.file.name : "\u6587\u6863\u9884\u89c8", null, 0L, j0.c_2.M(19), null,
                            F0.k_2.e, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199680, 3120,
                            120790);
                    // Each conditional part sits between a U call with a fixed key and a p(false).
                    // These calls run whether or not the condition holds, so the sequence stays
                    // the same across states.
                    composer.U(447032721);
                    if (studioUiState.previewLoading) {
                        D.d2_2.b(androidx.compose.foundation.layout.a_2.k(fillMaxWidth, 0.0F, 17, 1), 0L, 0L, 0, 0.0F, composer, 6);
                    }
                    composer.p(false);
                    composer.U(447036967);
                    String previewMessage = studioUiState.documentError;
                    // An error is shown even when a preview exists. The retry button below appears
                    // only if there is no preview to fall back on.
                    if (previewMessage != null) {
                        long fontSize = j0.c_2.M(12);
                        long lineHeight = j0.c_2.M(18);
                        long color = ((D.Y_2) composer.k(D.a0_2.a)).w;
                        D.v3_2.b(previewMessage, androidx.compose.foundation.layout.a_2.k(modifier, 0.0F, 12, 1), color, fontSize, null, null,
                                null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 130032);
                        composer.U(447040841);
                        if (preview == null) {
                            O.a_2 retryContent = PreviewComposables.retryContent;
                            // The retry button invokes the network field directly, cast to h3.a_2.
                            D.O0.k((h3.a_2) networkValue, null, false, null, null, null, null, null, null, retryContent, composer, 805306368,
                                    510);
                        }
                        composer.p(false);
                    }
                    composer.p(false);
                    composer.U(447044178);
                    // Everything from metadata notes to the action button depends on a loaded
                    // preview. The column is height-limited by the 550 value and given the
                    // modifier from T3.d_2.S.
                    if (preview != null) {
                        S.q_2 scrollModifier = androidx.compose.foundation.layout.a_2.m(T3.d_2.Z(androidx.compose.foundation.layout.c_2.g(fillMaxWidth,
                                0.0F, 550, 1), T3.d_2.S(composer)), 0.0F, 15, 0.0F, 0.0F, 13);
                        float spacing = 12;
                        q.v_2 contentMeasure = q.u_2.a(new q.i_2(spacing), start, composer, 6);
                        int contentHash = composer.P;
                        G.n0_2 contentLocals = composer.m();
                        S.q_2 contentMaterialized = S.a_2.d(composer, scrollModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(constructor);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, setMeasurePolicy, contentMeasure);
                        G.d_2.T(composer, setLocals, contentLocals);
                        if (composer.O_3 || !j_2.a(composer.K(), contentHash)) {
                            b.m_2.u(contentHash, composer, contentHash, setHash);
                        }
                        G.d_2.T(composer, setModifier, contentMaterialized);
                        composer.U(-1553668091);
                        JsonObject metadata = preview.metadata;
                        // The helpers default to "" and false, so metadata missing both keys shows
                        // no note. Either {"status":"limited"} or {"truncated":true} alone is
                        // enough to show it.
                        if (AuthJsonKt.getStringOrDefault("status", "", metadata).equals("limited") || AuthJsonKt.getBooleanOrDefault(metadata, "truncated", false)) {
                            long noteSize = j0.c_2.M(12);
                            long noteLineHeight = j0.c_2.M(19);
                            D.v3_2.b("\u9884\u89c8\u5305\u542b\u90e8\u5206\u5185\u5bb9\uff0c\u5b8c\u6574\u5185\u5bb9\u53ef\u4fdd\u5b58\u6587\u4ef6\u67e5\u770b\u3002",
                                    null, ((D.Y_2) composer.k(D.a0_2.a)).s, noteSize, null, null, null, 0L, null, null, noteLineHeight, 0,
                                    false, 0, 0, null, null, composer, 3078, 6, 130034);
                        }
                        composer.p(false);
                        composer.U(-1553659246);
                        // Warnings are collected into a list before anything is drawn, and then
                        // drawn one call per string in array order. For example, ["a", {}, "b"]
                        // can give at most two lines.
                        Iterable warnings = JsonHelper.getArray("warnings", metadata);
                        ArrayList list = new ArrayList<>();
                        // Keep only the primitive entries that carry text.
                        for (JsonElement element : (Iterable<JsonElement>) warnings) {
                            boolean isPrimitive = element instanceof JsonPrimitive;
                            String text = null;
                            JsonPrimitive primitive;
                            if (isPrimitive) {
                                primitive = (JsonPrimitive) element;
                            } else {
                                primitive = null;
                            }
                            if (primitive != null) {
                                text = G3.h_2.f(primitive);
                            }
                            if (text != null) {
                                list.add(text);
                            }
                        }
                        for (String warning : (ArrayList<String>) list) {
                            long warningSize = j0.c_2.M(12);
                            long warningLineHeight = j0.c_2.M(19);
                            D.v3_2.b(warning, null, ((D.Y_2) composer.k(D.a0_2.a)).s, warningSize, null, null, null, 0L, null, null, warningLineHeight,
                                    0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        }
                        composer.p(false);
                        // The preview body comes after the notes and warnings, inside the same
                        // column.
                        SyncUtils.PreviewBody(preview, this.message, composer, 0);
                        // This p(true) matches the Y() of the preview column. The row built next
                        // is therefore outside that column.
                        composer.p(true);
                        S.q_2 rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.a,
                                0.0F, spacing, 0.0F, 0.0F, 13);
                        S.h_2 centerVertically = S.b_2.m;
                        q.P_2 rowMeasure = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        G.n0_2 rowLocals = composer.m();
                        S.q_2 rowMaterialized = S.a_2.d(composer, rowModifier);
                        r0.n_2 rowConstructor = r0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(rowConstructor);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, r0.i_2.e, rowMeasure);
                        G.d_2.T(composer, r0.i_2.d, rowLocals);
                        r0.h_2 rowSetHash = r0.i_2.f;
                        if (composer.O_3 || !j_2.a(composer.K(), rowHash)) {
                            b.m_2.u(rowHash, composer, rowHash, rowSetHash);
                        }
                        G.d_2.T(composer, r0.i_2.c, rowMaterialized);
                        composer.U(-1553648739);
                        // The status line is optional. The q.e_2.b call after it, with q.Q_2.a(),
                        // is always placed between the status and the button.
                        String actionStatus = studioUiState.statusMessage;
                        if (actionStatus != null) {
                            long statusSize = j0.c_2.M(12);
                            D.v3_2.b(actionStatus, null, ((D.Y_2) composer.k(D.a0_2.a)).s, statusSize, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        }
                        composer.p(false);
                        q.e_2.b(composer, q.Q_2.a());
                        composer.U(-1553644148);
                        h3.c_2 onAction = (h3.c_2) settingsValue;
                        // The callback binds onAction to this preview. It is rebuilt when either
                        // of them changes, so a click never acts on a stale preview.
                        boolean actionChanged = composer.f(onAction) | composer.h(preview);
                        Object actionClick = composer.K();
                        if (actionChanged || actionClick == empty) {
                            actionClick = new BoundCallback(onAction, 13, preview);
                            composer.e0(actionClick);
                        }
                        h3.a_2 onActionClick = (h3.a_2) actionClick;
                        composer.p(false);
                        // The button is disabled while downloadBusy is true. Its content comes
                        // from ButtonContentLambda variant 5, using the same StudioUiState.
                        D.O0.k(onActionClick, null, !studioUiState.downloadBusy, null, null, null, null, null, null,
                                O.f_2.b(328438409, new ButtonContentLambda(5, studioUiState), composer), composer, 805306368, 506);
                        composer.p(true);
                    }
                    // These two calls close the U(447044178) block and the outer column started at
                    // the top of case 0.
                    composer.p(false);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                // Unlike case 0, this block has no skip check and never reads changedArg.
                k.i_2 visibilityScope = (k.i_2) scope;
                G.p_2 composer = (G.p_2) composerArg;
                j_2.e(visibilityScope, "$this$AnimatedVisibility");
                q.d_2 arrangement = q.l_2.a;
                float spacing = 12;
                q.v_2 columnMeasure = q.u_2.a(new q.i_2(spacing), S.b_2.p, composer, 6);
                int hash = composer.P;
                G.n0_2 locals = composer.m();
                S.q_2 materialized = S.a_2.d(composer, modifier);
                r0.n_2 constructor = r0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(constructor);
                } else {
                    composer.h0();
                }
                G.d_2.T(composer, r0.i_2.e, columnMeasure);
                G.d_2.T(composer, r0.i_2.d, locals);
                r0.h_2 setHash = r0.i_2.f;
                if (composer.O_3 || !j_2.a(composer.K(), hash)) {
                    b.m_2.u(hash, composer, hash, setHash);
                }
                G.d_2.T(composer, r0.i_2.c, materialized);
                G.c0_2 usernameState = (G.c0_2) appValue;
                String username = (String) usernameState.getValue();
                composer.U(-259941914);
                // The change callback is keyed on the username state object, so it is rebuilt only
                // if a different G.c0_2 is supplied.
                boolean usernameChanged = composer.f(usernameState);
                Object usernameUpdate = composer.K();
                if (usernameChanged || usernameUpdate == empty) {
                    usernameUpdate = new StateUpdateLambda(usernameState, 26);
                    composer.e0(usernameUpdate);
                }
                h3.c_2 onUsernameChange = (h3.c_2) usernameUpdate;
                composer.p(false);
                TextFields.InputField(username, onUsernameChange, "\u8f93\u5165\u7528\u6237\u540d",
                        androidx.compose.ui.platform.a_2.a(modifier, "\u8d26\u53f7"), false, 0, null, composer, 3456, 112);
                G.c0_2 passwordState = (G.c0_2) settingsValue;
                String password = (String) passwordState.getValue();
                composer.U(-259937402);
                Object passwordUpdate = composer.K();
                // The password change callback is created once and then reused on every later
                // pass.
                if (passwordUpdate == empty) {
                    passwordUpdate = new StateUpdateLambda(passwordState, 27);
                    composer.e0(passwordUpdate);
                }
                h3.c_2 onPasswordChange = (h3.c_2) passwordUpdate;
                composer.p(false);
                S.q_2 passwordModifier = androidx.compose.ui.platform.a_2.a(modifier, "\u5bc6\u7801");
                composer.U(-259930459);
                UiState loginState = (UiState) networkValue;
                // The submit-on-done handler is rebuilt when loginState, usernameState or onLogin
                // changes. passwordState is captured as it was when the handler was built.
                boolean doneChanged = composer.h(loginState) | composer.f(usernameState);
                h3.e_2 onLogin = this.message;
                boolean doneKeysChanged = doneChanged | composer.f(onLogin);
                Object doneAction = composer.K();
                if (doneKeysChanged || doneAction == empty) {
                    doneAction = new ClickHandlers(loginState, onLogin, usernameState, passwordState, 7);
                    composer.e0(doneAction);
                }
                h3.a_2 onPasswordDone = (h3.a_2) doneAction;
                composer.p(false);
                TextFields.InputField(password, onPasswordChange, "\u8f93\u5165\u5bc6\u7801", passwordModifier, true, 7, onPasswordDone, composer, 224688, 0);
                // Login is enabled only when loginState.busy is false, the username passes the
                // negated q3.o_2.E0 check, and the password has at least one character.
                boolean canLogin = !loginState.busy && !q3.o_2.E0((String) usernameState.getValue()) && ((String) passwordState.getValue()).length() > 0;
                v.d_2 shape = v.e_2.a(spacing);
                S.q_2 buttonModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                        46), "\u767b\u5f55");
                composer.U(-259918574);
                // The click handler is keyed on onLogin and usernameState, and captures
                // passwordState alongside them.
                boolean clickChanged = composer.f(onLogin) | composer.f(usernameState);
                Object clickAction = composer.K();
                if (clickChanged || clickAction == empty) {
                    clickAction = new ClearPendingInputAction(onLogin, passwordState, usernameState, 1);
                    composer.e0(clickAction);
                }
                h3.a_2 onLoginClick = (h3.a_2) clickAction;
                composer.p(false);
                // The button's enabled state comes from canLogin. It is recomputed on every pass
                // from the current state values rather than cached.
                D.O0.i(onLoginClick, buttonModifier, canLogin, shape, null, null, null, null, null, ButtonLambdaHolder.legacyLoginButtonLambda, composer, 805306416, 496);
                composer.p(true);
                return unit;
            }
        }
    }
}
