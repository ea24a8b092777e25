/*
 * Two-argument composable body whose mode picks one of five UIs. Mode 0 draws a confirm button,
 * mode 1 draws the chat dialogs, and mode 2 draws a dispatch button for an SshProfile. Mode 3
 * draws a column with SshStatusText, two rows of view-model buttons, and a text field with its
 * action button. Any other mode draws a small colored label. Each branch casts the three held
 * references to the types that branch needs, so the constructor a caller uses, and its argument
 * order, must match the mode. Click actions are built once and then reused through the composer
 * until a value they capture changes.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;
import dialogs.ChatDialogsKt;

public final class ComposeContentLambda3 implements h3.e_2 {
    public final int mode;
    /**
     * The meaning of ownerRef, stateRef and extraRef depends on mode. In mode 0, ownerRef is the
     * h3.e_2 handler, extraRef the pending-input state, and stateRef the text state.
     */
    public final Object ownerRef;
    public final Object stateRef;
    public final Object extraRef;

    /**
     * Constructor used by view-model callers: state goes into stateRef and extraState into
     * extraRef.
     */
    public ComposeContentLambda3(ChatViewModel viewModel, Object state, G.c0_2 extraState, int mode) {
        this.mode = mode;
        this.ownerRef = viewModel;
        this.stateRef = state;
        this.extraRef = extraState;
    }

    /**
     * This constructor lists extra before state but fills the same fields, so swapping the two
     * arguments at a call site would make e cast the wrong objects.
     */
    public ComposeContentLambda3(Object owner, Object extra, Object state, int mode) {
        this.mode = mode;
        this.ownerRef = owner;
        this.extraRef = extra;
        this.stateRef = state;
    }

    @Override
    public final Object e(Object composerObject, Object changedFlags) {
        switch (this.mode) {
            case 0:
                {
                    G.p_2 composer = (G.p_2) composerObject;
                    // When the low two bits of changedFlags equal 2 and composer.B() returns true,
                    // the branch only calls composer.P() and draws nothing. Every mode begins with
                    // this same check.
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(1158233183);
                        h3.e_2 handler = (h3.e_2) this.ownerRef;
                        boolean changed = composer.f(handler);
                        Object remembered = composer.K();
                        // A new ClearPendingInputAction is made only if composer.f reports the
                        // handler as changed, or K returns the G.l_2.a sentinel. The new object is
                        // handed to e0; otherwise the object returned by K is reused.
                        if (changed || remembered == G.l_2.a) {
                            // extraRef becomes the action's inputState and stateRef its textState,
                            // so a click clears extraRef and passes both values to the handler.
                            remembered = new ClearPendingInputAction(handler, (G.c0_2) this.extraRef, (G.c0_2) this.stateRef, 0);
                            composer.e0(remembered);
                        }
                        h3.a_2 onClick = (h3.a_2) remembered;
                        composer.p(false);
                        D.O0.k(onClick, null, false, null, null, null, null, null, null, ThemeTokens.confirmButtonContent, composer, 805306368, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    G.p_2 composer = (G.p_2) composerObject;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // In this mode extraRef holds the UI state, stateRef the dialog state, and
                        // ownerRef the OriaUiActions.
                        ChatDialogsKt.ChatDialogs((UiState) ((G.c0_2) this.extraRef).getValue(), (HistoryUi) ((G.c0_2) this.stateRef).getValue(), (OriaUiActions) this.ownerRef, composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    G.p_2 composer = (G.p_2) composerObject;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(574344833);
                        ChatViewModel chatViewModel = (ChatViewModel) this.ownerRef;
                        boolean viewModelChanged = composer.h(chatViewModel);
                        SshProfile sshProfile = (SshProfile) this.stateRef;
                        // The bitwise OR evaluates both checks, so the view model and the profile
                        // are each looked at. A change in either one forces a new DispatchAction,
                        // built with the constant 6 and extraRef as its state.
                        boolean changed = viewModelChanged | composer.f(sshProfile);
                        Object remembered = composer.K();
                        if (changed || remembered == G.l_2.a) {
                            remembered = new DispatchAction(chatViewModel, sshProfile, (G.c0_2) this.extraRef, 6);
                            composer.e0(remembered);
                        }
                        h3.a_2 onClick = (h3.a_2) remembered;
                        composer.p(false);
                        D.O0.k(onClick, null, false, null, null, null, null, null, null, ThemeTokens.dispatchButtonContent, composer, 805306368, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    G.p_2 composer = (G.p_2) composerObject;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // The column here, and each row below, is emitted with the same steps. The
                        // measure policy, composer.P hash, locals and modifier are taken first.
                        // Then composer.O_3 picks between l(nodeFactory) and h0(). Finally the
                        // values are applied in the order policy, locals, hash, modifier.
                        S.n_2 baseModifier = S.n_2.a;
                        q.v_2 columnPolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
                        int columnHash = composer.P;
                        G.n0_2 columnLocals = composer.m();
                        S.q_2 columnModifier = S.a_2.d(composer, baseModifier);
                        r0.j_2.B1.getClass();
                        r0.n_2 nodeFactory = r0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        r0.h_2 setPolicy = r0.i_2.e;
                        G.d_2.T(composer, setPolicy, columnPolicy);
                        r0.h_2 setLocals = r0.i_2.d;
                        G.d_2.T(composer, setLocals, columnLocals);
                        r0.h_2 setHash = r0.i_2.f;
                        // The hash is written when composer.O_3 is set, or when K returns
                        // something other than columnHash.
                        if (composer.O_3 || !i3.j_2.a(composer.K(), columnHash)) {
                            b.m_2.u(columnHash, composer, columnHash, setHash);
                        }
                        r0.h_2 setModifier = r0.i_2.c;
                        G.d_2.T(composer, setModifier, columnModifier);
                        // In this mode stateRef must hold a UiState, because it is cast here and
                        // passed to SshStatusText with the constant 1. ownerRef must be a
                        // ChatViewModel and extraRef a String state.
                        A.t0.c(null, O.f_2.b(788561563, new SshStatusText((UiState) this.stateRef, 1), composer), composer, 48, 1);

                        // First row of buttons
                        q.d_2 rowArrangement = q.l_2.a;
                        S.h_2 rowAlignment = S.b_2.l;
                        q.P_2 firstRowPolicy = q.O_2.a(rowArrangement, rowAlignment, composer, 0);
                        int firstRowHash = composer.P;
                        G.n0_2 firstRowLocals = composer.m();
                        S.q_2 firstRowModifier = S.a_2.d(composer, baseModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, setPolicy, firstRowPolicy);
                        G.d_2.T(composer, setLocals, firstRowLocals);
                        if (composer.O_3 || !i3.j_2.a(composer.K(), firstRowHash)) {
                            b.m_2.u(firstRowHash, composer, firstRowHash, setHash);
                        }
                        G.d_2.T(composer, setModifier, firstRowModifier);
                        composer.U(-1252833530);
                        // The four first-row buttons use ViewModelActionLambda codes 25 to 28.
                        // Each is keyed only on chatViewModel, so a new view model rebuilds all
                        // four, while an unchanged one reuses the stored actions.
                        ChatViewModel chatViewModel = (ChatViewModel) this.ownerRef;
                        boolean firstChanged = composer.h(chatViewModel);
                        Object firstAction = composer.K();
                        // The sentinel is read once here and then compared against each remembered
                        // action in this mode.
                        G.W_2 empty = G.l_2.a;
                        if (firstChanged || firstAction == empty) {
                            firstAction = new ViewModelActionLambda(chatViewModel, 25);
                            composer.e0(firstAction);
                        }
                        h3.a_2 firstOnClick = (h3.a_2) firstAction;
                        composer.p(false);
                        D.O0.k(firstOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowOneFirstButtonContent, composer, 805306368, 510);
                        composer.U(-1252831354);
                        boolean secondChanged = composer.h(chatViewModel);
                        Object secondAction = composer.K();
                        if (secondChanged || secondAction == empty) {
                            secondAction = new ViewModelActionLambda(chatViewModel, 26);
                            composer.e0(secondAction);
                        }
                        h3.a_2 secondOnClick = (h3.a_2) secondAction;
                        composer.p(false);
                        D.O0.k(secondOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowOneSecondButtonContent, composer, 805306368, 510);
                        composer.U(-1252829182);
                        boolean thirdChanged = composer.h(chatViewModel);
                        Object thirdAction = composer.K();
                        if (thirdChanged || thirdAction == empty) {
                            thirdAction = new ViewModelActionLambda(chatViewModel, 27);
                            composer.e0(thirdAction);
                        }
                        h3.a_2 thirdOnClick = (h3.a_2) thirdAction;
                        composer.p(false);
                        D.O0.k(thirdOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowOneThirdButtonContent, composer, 805306368, 510);
                        composer.U(-1252827226);
                        boolean fourthChanged = composer.h(chatViewModel);
                        Object fourthAction = composer.K();
                        if (fourthChanged || fourthAction == empty) {
                            fourthAction = new ViewModelActionLambda(chatViewModel, 28);
                            composer.e0(fourthAction);
                        }
                        h3.a_2 fourthOnClick = (h3.a_2) fourthAction;
                        composer.p(false);
                        D.O0.k(fourthOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowOneFourthButtonContent, composer, 805306368, 510);
                        composer.p(true);

                        // Second row of buttons
                        q.P_2 secondRowPolicy = q.O_2.a(rowArrangement, rowAlignment, composer, 0);
                        int secondRowHash = composer.P;
                        G.n0_2 secondRowLocals = composer.m();
                        S.q_2 secondRowModifier = S.a_2.d(composer, baseModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, setPolicy, secondRowPolicy);
                        G.d_2.T(composer, setLocals, secondRowLocals);
                        if (composer.O_3 || !i3.j_2.a(composer.K(), secondRowHash)) {
                            b.m_2.u(secondRowHash, composer, secondRowHash, setHash);
                        }
                        G.d_2.T(composer, setModifier, secondRowModifier);
                        composer.U(-1252824728);
                        boolean fifthChanged = composer.h(chatViewModel);
                        Object fifthAction = composer.K();
                        if (fifthChanged || fifthAction == empty) {
                            // The second row has five buttons: ViewModelActionLambda code 29, then
                            // TerminalKeyActions codes 0 to 3, each rebuilt only when
                            // chatViewModel changes.
                            fifthAction = new ViewModelActionLambda(chatViewModel, 29);
                            composer.e0(fifthAction);
                        }
                        h3.a_2 fifthOnClick = (h3.a_2) fifthAction;
                        composer.p(false);
                        D.O0.k(fifthOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowTwoFirstButtonContent, composer, 805306368, 510);
                        composer.U(-1252822648);
                        boolean sixthChanged = composer.h(chatViewModel);
                        Object sixthAction = composer.K();
                        if (sixthChanged || sixthAction == empty) {
                            sixthAction = new TerminalKeyActions(chatViewModel, 0);
                            composer.e0(sixthAction);
                        }
                        h3.a_2 sixthOnClick = (h3.a_2) sixthAction;
                        composer.p(false);
                        D.O0.k(sixthOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowTwoSecondButtonContent, composer, 805306368, 510);
                        composer.U(-1252820568);
                        boolean seventhChanged = composer.h(chatViewModel);
                        Object seventhAction = composer.K();
                        if (seventhChanged || seventhAction == empty) {
                            seventhAction = new TerminalKeyActions(chatViewModel, 1);
                            composer.e0(seventhAction);
                        }
                        h3.a_2 seventhOnClick = (h3.a_2) seventhAction;
                        composer.p(false);
                        D.O0.k(seventhOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowTwoThirdButtonContent, composer, 805306368, 510);
                        composer.U(-1252818488);
                        boolean eighthChanged = composer.h(chatViewModel);
                        Object eighthAction = composer.K();
                        if (eighthChanged || eighthAction == empty) {
                            eighthAction = new TerminalKeyActions(chatViewModel, 2);
                            composer.e0(eighthAction);
                        }
                        h3.a_2 eighthOnClick = (h3.a_2) eighthAction;
                        composer.p(false);
                        D.O0.k(eighthOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowTwoFourthButtonContent, composer, 805306368, 510);
                        composer.U(-1252816411);
                        boolean ninthChanged = composer.h(chatViewModel);
                        Object ninthAction = composer.K();
                        if (ninthChanged || ninthAction == empty) {
                            ninthAction = new TerminalKeyActions(chatViewModel, 3);
                            composer.e0(ninthAction);
                        }
                        h3.a_2 ninthOnClick = (h3.a_2) ninthAction;
                        composer.p(false);
                        D.O0.k(ninthOnClick, null, false, null, null, null, null, null, null, ThemeTokens.rowTwoFifthButtonContent, composer, 805306368, 510);
                        composer.p(true);

                        // Text input with its action button
                        G.c0_2 textState = (G.c0_2) this.extraRef;
                        // extraRef is the text field's state: its current value is shown, the
                        // setter is built over it, and the action button below captures it.
                        String text = (String) textState.getValue();
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        composer.U(-864223692);
                        Object valueSetter = composer.K();
                        // This setter has no change key; it is built only when K returns the
                        // sentinel. After that the stored StateSetterLambda (code 13 over
                        // textState) is reused.
                        if (valueSetter == empty) {
                            valueSetter = new StateSetterLambda(textState, 13);
                            composer.e0(valueSetter);
                        }
                        h3.c_2 onValueChange = (h3.c_2) valueSetter;
                        composer.p(false);
                        // The text field fills the width through FillElement, and every edit goes
                        // through onValueChange.
                        D.U1.a(text, onValueChange, fillMaxWidth, false, false, null, ThemeTokens.inputLabelContent, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8388536);
                        composer.U(-864220618);
                        boolean inputChanged = composer.h(chatViewModel);
                        Object inputAction = composer.K();
                        if (inputChanged || inputAction == empty) {
                            // ChatActionLambda receives the view model, textState and the constant
                            // 2. It is rebuilt only when chatViewModel changes, not when the text
                            // changes.
                            inputAction = new ChatActionLambda(chatViewModel, textState, 2);
                            composer.e0(inputAction);
                        }
                        h3.a_2 inputOnClick = (h3.a_2) inputAction;
                        composer.p(false);
                        D.O0.k(inputOnClick, null, false, null, null, null, null, null, null, ThemeTokens.inputActionButtonContent, composer, 805306368, 510);
                        composer.p(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    G.p_2 composer = (G.p_2) composerObject;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        long fontSize = j0.c_2.M(11);
                        F0.k_2 fontWeight = F0.k_2.e;
                        // In this mode ownerRef is a UiState, extraRef a D.Y_2 color set, and
                        // stateRef the label String. When isApiOnly is true the text uses
                        // colors.s; otherwise it uses colors.a.
                        boolean apiOnly = ((UiState) this.ownerRef).isApiOnly();
                        D.Y_2 colors = (D.Y_2) this.extraRef;
                        long color = apiOnly ? colors.s : colors.a;
                        // The label has padding of 10 and 4 on its two axes, and a size of 11
                        // passed through j0.c_2.M.
                        S.q_2 padding = androidx.compose.foundation.layout.a_2.j(S.n_2.a, 10, 4);
                        D.v3_2.b((String) this.stateRef, padding, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
