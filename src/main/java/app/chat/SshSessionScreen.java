/*
 * Composable body shared by two screens, chosen by which constructor ran. The same fields hold
 * differently typed values for each kind, and e casts them back inside the matching branch. Kind 0
 * builds a column with the SSH status text, two buttons per saved profile, then add, action and
 * stop buttons. Kind 1 builds a padded column showing exactly one of three things: a loading row,
 * an error text, or play controls with a time label and a progress slider. Click and seek handlers
 * are read from composer.K() and rebuilt only when a composer change check is true or the stored
 * value is `empty`.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.callbacks.CallbackAction;
import app.format.TimeFormat;
import app.handlers.ValueAction;

// Kind 0 draws the SSH session menu, kind 1 the audio player row.
public final class SshSessionScreen implements h3.e_2 {
    /**
     * Set to 1 by the player constructor and to 0 by the menu constructor. e treats every value
     * other than 0 like 1.
     */
    public final int kind;
    /**
     * Holds the UiState for kind 0 and the duration holder for kind 1.
     */
    public final Object stateOrDuration;
    /**
     * Holds the onAction callback for kind 0 and the position holder for kind 1.
     */
    public final Object actionOrPosition;
    /**
     * Used by both kinds. Kind 0 hands it to the profile and add handlers, and kind 1 hands it to
     * the toggle and seek handlers.
     */
    public final G.c0_2 targetState;
    /**
     * For kind 1 its value is read as the loading Boolean. For kind 0 it is only passed to the
     * profile and add handlers.
     */
    public final G.c0_2 flagState;
    /**
     * For kind 1 a non-null value is shown as the error text. For kind 0 it is only passed to each
     * profile's ValueAction.
     */
    public final G.c0_2 messageState;
    /**
     * Holds the ChatViewModel for kind 0 and the playing-state holder for kind 1.
     */
    public final Object ownerOrPlaying;

    /**
     * Player constructor. The parameter names differ from the field names: loading goes to
     * flagState, error to messageState and playing to ownerOrPlaying.
     */
    public SshSessionScreen(G.g0_2 duration, G.g0_2 position, G.c0_2 targetState, G.c0_2 loading, G.c0_2 error,
            G.c0_2 playing) {
        kind = 1;
        this.stateOrDuration = duration;
        actionOrPosition = position;
        this.targetState = targetState;
        this.flagState = loading;
        messageState = error;
        ownerOrPlaying = playing;
    }

    /**
     * Menu constructor. onAction is stored in actionOrPosition and the view model in
     * ownerOrPlaying.
     */
    public SshSessionScreen(UiState uiState, h3.a_2 onAction, ChatViewModel viewModel, G.c0_2 targetState,
            G.c0_2 flagState, G.c0_2 messageState) {
        kind = 0;
        this.stateOrDuration = uiState;
        actionOrPosition = onAction;
        ownerOrPlaying = viewModel;
        this.targetState = targetState;
        this.flagState = flagState;
        this.messageState = messageState;
    }

    @Override
    public final Object e(Object o, Object o1) {
        // All fields are copied into untyped locals before the switch so both branches share them.
        // Each branch casts only the locals that its kind actually stores.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object action = actionOrPosition;
        G.W_2 empty = G.l_2.a;
        Object first = this.stateOrDuration;
        Object owner = ownerOrPlaying;
        G.c0_2 target = this.targetState;
        G.S0_2 message = messageState;
        G.c0_2 flag = this.flagState;
        S.n_2 modifier = S.n_2.a;
        switch (kind) {
            case 0:
                {
                    G.p_2 composer = (G.p_2) o;
                    // When the flag word masked by 3 equals 2 (for example 2 or 6, but not 3) and
                    // composer.B() is true, only composer.P() runs and nothing is built.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        S.q_2 scrollModifier = T3.d_2.Z(modifier, T3.d_2.S(composer));
                        q.v_2 columnPolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
                        int compositeKey = composer.P;
                        G.n0_2 localMap = composer.m();
                        S.q_2 materialized = S.a_2.d(composer, scrollModifier);
                        r0.j_2.B1.getClass();
                        r0.n_2 nodeFactory = r0.i_2.b;
                        // Node setup order: composer.Y(), then composer.l(nodeFactory) when
                        // composer.O_3 is true or composer.h0() otherwise, then the policy, local
                        // map, key and modifier each go through G.d_2.T. The kind 1 column and
                        // each of its rows repeat this exact order with their own values.
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, r0.i_2.e, columnPolicy);
                        G.d_2.T(composer, r0.i_2.d, localMap);
                        r0.h_2 setCompositeKey = r0.i_2.f;
                        // The key step through b.m_2.u runs when composer.O_3 is true or when
                        // composer.K() fails i3.j_2.a against the key. Otherwise it is skipped.
                        if (composer.O_3 || !i3.j_2.a(composer.K(), compositeKey)) {
                            b.m_2.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        G.d_2.T(composer, r0.i_2.c, materialized);
                        UiState uiState = (UiState) first;
                        // The first child is uiState.sshStatus as plain text, above every button.
                        D.v3_2.b(uiState.sshStatus, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                        composer.U(574322032);
                        // Runs once per entry of uiState.profiles in list order. An empty list
                        // adds no profile buttons, but the add, action and stop buttons below
                        // still appear.
                        for (SshProfile shortcut : (List<SshProfile>) uiState.profiles) {
                            composer.U(-692760467);
                            boolean shortcutChanged = composer.f(shortcut);
                            Object remembered = composer.K();
                            // A new TripleStateAction with code 5 is made when
                            // composer.f(shortcut) is true or the stored value is `empty`.
                            // Otherwise the stored instance is reused with the shortcut, target
                            // and flag it was built with.
                            if (shortcutChanged || remembered == empty) {
                                remembered = new TripleStateAction(shortcut, target, flag, 5);
                                composer.e0(remembered);
                            }
                            h3.a_2 onShortcutClick = (h3.a_2) remembered;
                            composer.p(false);
                            // First button of a profile. A click runs onShortcutClick, and the
                            // content is an ItemContent for this shortcut with kind 1.
                            D.O0.i(onShortcutClick, androidx.compose.foundation.layout.c_2.a, false, null, null, null,
                                    null, null, null, O.f_2.b(660619812, new ItemContent(shortcut, 1), composer),
                                    composer, 805306416, 508);
                            composer.U(-692753693);
                            boolean shortcutChangedAgain = composer.f(shortcut);
                            Object rememberedAction = composer.K();
                            if (shortcutChangedAgain || rememberedAction == empty) {
                                // The second button's ValueAction with code 6 ties this shortcut
                                // to messageState. It is rebuilt under the same check as the first
                                // handler.
                                rememberedAction = new ValueAction(shortcut, 6, message);
                                composer.e0(rememberedAction);
                            }
                            h3.a_2 onShortcutAction = (h3.a_2) rememberedAction;
                            composer.p(false);
                            D.O0.k(onShortcutAction, null, false, null, null, null, null, null, null,
                                    SshComposables.shortcutActionLabel, composer, 805306368, 510);
                        }
                        // The add handler is rebuilt only when the stored value is `empty`. No
                        // change check is made on target or flag, so the first instance built is
                        // kept.
                        Object rememberedAdd = A.m_2.d(composer, false, 574331819);
                        if (rememberedAdd == empty) {
                            rememberedAdd = new ResetStateAction(target, flag, 7);
                            composer.e0(rememberedAdd);
                        }
                        h3.a_2 onAdd = (h3.a_2) rememberedAdd;
                        composer.p(false);
                        D.O0.k(onAdd, null, false, null, null, null, null, null, null,
                                SshComposables.addShortcutLabel, composer, 805306374, 510);
                        composer.U(574333980);
                        h3.a_2 callback = (h3.a_2) action;
                        boolean callbackChanged = composer.f(callback);
                        Object rememberedCallback = composer.K();
                        // The CallbackAction with code 6 wraps the onAction callback and is
                        // rebuilt whenever composer.f reports the callback differs.
                        if (callbackChanged || rememberedCallback == empty) {
                            rememberedCallback = new CallbackAction(6, callback);
                            composer.e0(rememberedCallback);
                        }
                        h3.a_2 onCallback = (h3.a_2) rememberedCallback;
                        composer.p(false);
                        D.O0.k(onCallback, null, false, null, null, null, null, null, null,
                                SshComposables.actionLabel, composer, 805306368, 510);
                        composer.U(574335680);
                        ChatViewModel viewModel = (ChatViewModel) owner;
                        // The view model uses composer.h rather than composer.f for its change
                        // check.
                        boolean viewModelChanged = composer.h(viewModel);
                        Object rememberedStop = composer.K();
                        if (viewModelChanged || rememberedStop == empty) {
                            // The stop handler is an A.q0_2 built from viewModel, the
                            // ChatViewModel class, and the stopSsh name and descriptor. It is
                            // stored as i3.h_2 and cast to h3.a_2 for the button.
                            rememberedStop = new A.q0_2(0, viewModel, ChatViewModel.class, "stopSsh", "stopSsh()V", 0,
                                    11);
                            composer.e0(rememberedStop);
                        }
                        i3.h_2 stopSsh = (i3.h_2) rememberedStop;
                        composer.p(false);
                        D.O0.k((h3.a_2) stopSsh, null, false, null, null, null, null, null, null,
                                SshComposables.stopSshLabel, composer, 805306368, 510);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    G.p_2 composer = (G.p_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        S.q_2 padded = androidx.compose.foundation.layout.a_2.i(fillMaxWidth, 14);
                        q.d_2 arrangement = q.l_2.a;
                        // The column policy gets q.i_2(8), while the loading row gets q.i_2(10)
                        // and the player row gets q.i_2(12).
                        q.v_2 columnPolicy = q.u_2.a(new q.i_2(8), S.b_2.p, composer, 6);
                        int compositeKey = composer.P;
                        G.n0_2 localMap = composer.m();
                        S.q_2 materialized = S.a_2.d(composer, padded);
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
                        r0.h_2 setLocalMap = r0.i_2.d;
                        G.d_2.T(composer, setLocalMap, localMap);
                        r0.h_2 setCompositeKey = r0.i_2.f;
                        if (composer.O_3 || !i3.j_2.a(composer.K(), compositeKey)) {
                            b.m_2.u(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        r0.h_2 setModifier = r0.i_2.c;
                        G.d_2.T(composer, setModifier, materialized);
                        // The branches are tried in a fixed order. Loading wins first, an error
                        // text shows only when loading is false, and the controls appear only when
                        // loading is false and the message is null.
                        boolean loading = (Boolean) flag.getValue();
                        S.h_2 centerVertically = S.b_2.m;
                        // Each branch starts with composer.U under its own key and ends with
                        // composer.p(false). Any row it builds is finished with composer.p(true)
                        // before that.
                        if (loading) {
                            composer.U(2047288090);
                            q.P_2 rowPolicy = q.O_2.a(new q.i_2(10), centerVertically, composer, 54);
                            int rowKey = composer.P;
                            G.n0_2 rowLocalMap = composer.m();
                            S.q_2 rowModifier = S.a_2.d(composer, modifier);
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(nodeFactory);
                            } else {
                                composer.h0();
                            }
                            G.d_2.T(composer, setMeasurePolicy, rowPolicy);
                            G.d_2.T(composer, setLocalMap, rowLocalMap);
                            if (composer.O_3 || !i3.j_2.a(composer.K(), rowKey)) {
                                b.m_2.u(rowKey, composer, rowKey, setCompositeKey);
                            }
                            G.d_2.T(composer, setModifier, rowModifier);
                            // The loading row holds a D.d2_2.a element with modifier
                            // c_2.k(modifier, 18), followed by a fixed text coloured from theme
                            // field s.
                            D.d2_2.a(androidx.compose.foundation.layout.c_2.k(modifier, 18), 0L, 2, 0L, 0, composer,
                                    390, 26);
                            long fontSize = j0.c_2.M(13);
                            D.v3_2.b("\u6b63\u5728\u52a0\u8f7d\u97f3\u9891\u2026", null,
                                    ((D.Y_2) composer.k(D.a0_2.a)).s, fontSize, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                            composer.p(true);
                            composer.p(false);
                        } else if ((String) message.getValue() != null) {
                            composer.U(2047636995);
                            String error = (String) message.getValue();
                            long fontSize = j0.c_2.M(12);
                            // The error text takes theme field w as its colour, unlike the other
                            // texts here, which use field s.
                            D.v3_2.b(error, null, ((D.Y_2) composer.k(D.a0_2.a)).w, fontSize, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                            composer.p(false);
                        } else {
                            composer.U(2047776712);
                            q.P_2 rowPolicy = q.O_2.a(new q.i_2(12), centerVertically, composer, 54);
                            int rowKey = composer.P;
                            G.n0_2 rowLocalMap = composer.m();
                            S.q_2 rowModifier = S.a_2.d(composer, fillMaxWidth);
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(nodeFactory);
                            } else {
                                composer.h0();
                            }
                            G.d_2.T(composer, setMeasurePolicy, rowPolicy);
                            G.d_2.T(composer, setLocalMap, rowLocalMap);
                            if (composer.O_3 || !i3.j_2.a(composer.K(), rowKey)) {
                                b.m_2.u(rowKey, composer, rowKey, setCompositeKey);
                            }
                            G.d_2.T(composer, setModifier, rowModifier);
                            composer.U(450076722);
                            boolean targetChanged = composer.f(target);
                            G.c0_2 playing = (G.c0_2) owner;
                            // The three composer.f checks are joined with the non-short-circuit |,
                            // so all three run on every pass. Any true result rebuilds the
                            // TripleStateAction with code 14.
                            boolean playingChanged = targetChanged | composer.f(playing);
                            G.g0_2 duration = (G.g0_2) first;
                            boolean toggleChanged = playingChanged | composer.f(duration);
                            Object rememberedToggle = composer.K();
                            if (toggleChanged || rememberedToggle == empty) {
                                rememberedToggle = new TripleStateAction(target, playing, duration, 14);
                                composer.e0(rememberedToggle);
                            }
                            h3.a_2 onToggle = (h3.a_2) rememberedToggle;
                            composer.p(false);
                            // The toggle button's content is a StateContent over the playing
                            // holder with kind 5.
                            D.O0.e(onToggle, null, false, null, null, null, null, null, null,
                                    O.f_2.b(1942268693, new StateContent(playing, 5), composer), composer, 805306368);
                            G.g0_2 position = (G.g0_2) action;
                            // The label is the formatted position, then " / ", then the formatted
                            // duration. Both values are formatted by TimeFormat.formatDuration
                            // from their holders' g().
                            String timeText = A.m_2.r(TimeFormat.formatDuration(position.g()), " / ",
                                    TimeFormat.formatDuration(duration.g()));
                            long fontSize = j0.c_2.M(12);
                            F0.m_2 monospace = F0.r_2.c;
                            D.v3_2.b(timeText, null, ((D.Y_2) composer.k(D.a0_2.a)).s, fontSize, null, null,
                                    monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                                    130994);
                            composer.p(true);
                            // The slider is shown only once the duration is known.
                            if (duration.g() > 0) {
                                // The duration test above keeps this division from producing
                                // Infinity or NaN. For example, position 30 over duration 120
                                // gives 0.25, and position 150 gives 1.25 before w1.C_2.x is
                                // applied with bounds 0 and 1.
                                float progress = w1.C_2.x((float) position.g() / duration.g(), 0.0F, 1.0F);
                                composer.U(897371636);
                                // The seek handler, a TripleStateCallback with code 10 over
                                // duration, position and target, is typed h3.c_2 rather than
                                // h3.a_2. All three checks run because of |.
                                boolean seekChanged = composer.f(duration) | composer.f(position) | composer.f(target);
                                Object rememberedSeek = composer.K();
                                if (seekChanged || rememberedSeek == empty) {
                                    rememberedSeek = new TripleStateCallback(duration, position, target, 10);
                                    composer.e0(rememberedSeek);
                                }
                                h3.c_2 onSeek = (h3.c_2) rememberedSeek;
                                composer.p(false);
                                // The slider receives the progress value, onSeek and the
                                // fill-width modifier.
                                D.M2_2.b(progress, onSeek, fillMaxWidth, false, null, 0, null, null, null, composer,
                                        384);
                            }
                            composer.p(false);
                        }
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
