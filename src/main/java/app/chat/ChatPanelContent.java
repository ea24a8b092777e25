/*
 * Draws the chat panel as one full-size column, from top to bottom: the top bar, an optional
 * computer picker row, a weighted box, an optional banner, queued messages and the input bar. The
 * weighted box holds either the empty state or the message list, with the snackbar host laid over
 * it. All data comes from the fields set at construction and is read again on each call. The
 * toggle callback handed to the top bar is kept in the composer's slot table and rebuilt only when
 * canToggle, panelOpen, scope or panelState change. Each layout node follows the same emit
 * sequence, and every open call is paired with a p close call.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;

import screens.ChatScreenSections;

public final class ChatPanelContent implements h3.e_2 {

    /**
     * The fields are read on every composition pass, so a new instance with new values is how the
     * panel gets fresh data.
     */
    public final UiState state;
    public final OriaUiActions actions;
    public final boolean canToggle;
    public final G.c0_2 panelOpen;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final D.u0_2 panelState;
    public final HistoryUi history;
    public final D.Y2_2 snackbarHost;

    public ChatPanelContent(
        UiState state,
        OriaUiActions actions,
        boolean canToggle,
        G.c0_2 panelOpen,
        kotlinx.coroutines.CoroutineScope scope,
        D.u0_2 panelState,
        HistoryUi history,
        D.Y2_2 snackbarHost
    ) {
        this.state = state;
        this.actions = actions;
        this.canToggle = canToggle;
        this.panelOpen = panelOpen;
        this.scope = scope;
        this.panelState = panelState;
        this.history = history;
        this.snackbarHost = snackbarHost;
    }

    @Override
    public final Object e(Object composerArg, Object flags) {
        G.p_2 composer = (G.p_2) composerArg;
        // The body is skipped only when the low two bits of flags are exactly 2 and composer.B()
        // allows skipping, for example flags 6 (binary 110, low bits 10).
        if ((((Number) flags).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // Emit sequence for the outer column: build the measure policy, create the node with
            // the factory when composer.O_3 is set or reuse it through h0, then set policy,
            // locals, the composite key (only when new or the stored key differs) and the
            // modifier, in that order.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            q.v_2 columnPolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
            int columnKey = composer.P;
            G.n0_2 columnLocals = composer.m();
            S.q_2 columnModifier = S.a_2.d(composer, fillMaxSize);
            r0.n_2 columnFactory = r0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(columnFactory);
            } else {
                composer.h0();
            }
            G.d_2.T(composer, r0.i_2.e, columnPolicy);
            G.d_2.T(composer, r0.i_2.d, columnLocals);
            r0.h_2 columnSetKey = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), columnKey)) {
                b.m_2.u(columnKey, composer, columnKey, columnSetKey);
            }
            G.d_2.T(composer, r0.i_2.c, columnModifier);
            // The group keyed 2043033743 encloses the remembered toggle action and is closed by
            // p(false) once the action is read back.
            composer.U(2043033743);
            boolean canToggle = this.canToggle;
            // The change flags are OR-ed so that a change to any one of the four inputs forces a
            // new action; g, f and h are the checks for a boolean, a stable object and a scope.
            boolean changedToggle = composer.g(canToggle);
            G.c0_2 panelOpen = this.panelOpen;
            boolean changedOpen = changedToggle | composer.f(panelOpen);
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            boolean changedScope = changedOpen | composer.h(scope);
            D.u0_2 panelState = this.panelState;
            boolean changedState = changedScope | composer.f(panelState);
            Object remembered = composer.K();
            // On the first pass the slot still holds the sentinel G.l_2.a, so an action is created
            // and stored with e0; later passes reuse the stored action while all four change flags
            // stay false.
            if (changedState || remembered == G.l_2.a) {
                PanelToggleAction toggleAction = new PanelToggleAction(canToggle, scope, panelOpen, panelState, 0);
                composer.e0(toggleAction);
                remembered = toggleAction;
            }
            h3.a_2 onToggle = (h3.a_2) remembered;
            composer.p(false);
            // panelOpen is read only when canToggle is true, so the top bar always gets expanded
            // false for a panel that cannot toggle.
            boolean expanded = canToggle && (Boolean) panelOpen.getValue();
            OriaUiActions actions = this.actions;
            UiState state = this.state;
            ChatScreenSections.TopBar(state, actions, onToggle, expanded, composer, 0);
            composer.U(2043037368);
            Conversation conversation = state.selected;
            // The comparison treats a missing conversation as not code mode, so a null
            // state.selected gives false.
            boolean codeMode = i3.j_2.a(conversation != null ? conversation.mode : null, "code");
            S.h_2 centerVertically = S.b_2.m;
            S.n_2 modifierRoot = S.n_2.a;
            Conversation currentConversation = state.selected;
            boolean pickerEnabled = state.isRemoteControlPermitted;
            // codeMode can only be true when state.selected is non-null, so currentConversation is
            // safe to dereference in the search below.
            if (codeMode && pickerEnabled) {
                // Find the computer bound to the current conversation
                Iterator iterator = state.computers.iterator();
                Object candidate;
                // The search stops at the first id equal to computerId and leaves null when the
                // list is empty or nothing matches; with computers ids "1" and "2" and computerId
                // "2", it ends on the second entry.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!((Computer) candidate).id.equals(currentConversation.computerId));
                Computer selected = (Computer) candidate;
                // The picker row's modifier is built from fillMaxWidth, actions.computers and the
                // values 20 and 9, and its children are centred vertically.
                S.q_2 pickerModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.a,
                        false, null, actions.computers, 7), 20, 9);
                q.P_2 pickerPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
                int pickerKey = composer.P;
                G.n0_2 pickerLocals = composer.m();
                S.q_2 pickerNodeModifier = S.a_2.d(composer, pickerModifier);
                r0.n_2 pickerFactory = r0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(pickerFactory);
                } else {
                    composer.h0();
                }
                G.d_2.T(composer, r0.i_2.e, pickerPolicy);
                G.d_2.T(composer, r0.i_2.d, pickerLocals);
                r0.h_2 pickerSetKey = r0.i_2.f;
                if (composer.O_3 || !i3.j_2.a(composer.K(), pickerKey)) {
                    b.m_2.u(pickerKey, composer, pickerKey, pickerSetKey);
                }
                G.d_2.T(composer, r0.i_2.c, pickerNodeModifier);
                Icon computerIcon = Icon.Computer;
                S.q_2 iconModifier = androidx.compose.foundation.layout.c_2.k(modifierRoot, 16);
                G.T0_2 colorsLocal = D.a0_2.a;
                j0.c_2.c(computerIcon, iconModifier, ((D.Y_2) composer.k(colorsLocal)).s, composer, 54, 0);
                q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifierRoot, 8));
                // When no computer matched, the row shows a fixed fallback literal instead of a
                // name.
                String label = selected != null ? selected.name : "选择电脑";
                long labelSize = j0.c_2.M(12);
                D.v3_2.b(label, null, ((D.Y_2) composer.k(colorsLocal)).s, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
                q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifierRoot, 6));
                j0.c_2.c(Icon.Down, androidx.compose.foundation.layout.c_2.k(modifierRoot, 12), ((D.Y_2) composer.k(colorsLocal)).s, composer, 54, 0);
                // p(true) closes the picker row node; the following p(false) closes the group
                // keyed 2043037368, which is opened whether or not the row was drawn.
                composer.p(true);
            }
            composer.p(false);
            S.q_2 weighted = q.w_2.a.a(true);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            // The weighted modifier combined with fillMaxWidth lets this box take the height left
            // over between the top bar and the rows below it.
            S.q_2 contentModifier = weighted.d(fillMaxWidth);
            p0.F_2 boxPolicy = q.q_2.e(S.b_2.a, false);
            int boxKey = composer.P;
            G.n0_2 boxLocals = composer.m();
            S.q_2 boxModifier = S.a_2.d(composer, contentModifier);
            r0.n_2 boxFactory = r0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(boxFactory);
            } else {
                composer.h0();
            }
            r0.h_2 setPolicy = r0.i_2.e;
            G.d_2.T(composer, setPolicy, boxPolicy);
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.T(composer, setLocals, boxLocals);
            r0.h_2 setCompositeKey = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), boxKey)) {
                b.m_2.u(boxKey, composer, boxKey, setCompositeKey);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, boxModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            boolean noMessages = state.messages.isEmpty();
            HistoryUi history = this.history;
            // The empty state appears only when messages, followups and history entries are all
            // empty; with no messages but one history entry, the message list is shown instead.
            if (noMessages && state.studio.followups.isEmpty() && history.entries.isEmpty()) {
                composer.U(272060400);
                ChatScreenSections.EmptyState(state, actions, composer, 0);
                composer.p(false);
            } else {
                composer.U(272062143);
                FillElement listFill = androidx.compose.foundation.layout.c_2.c;
                // The list sits in a nested full-size box that reuses the outer box's factory and
                // setter keys; p(true) closes that node and p(false) closes group 272062143.
                p0.F_2 listPolicy = q.q_2.e(S.b_2.b, false);
                int listKey = composer.P;
                G.n0_2 listLocals = composer.m();
                S.q_2 listModifier = S.a_2.d(composer, listFill);
                composer.Y();
                if (composer.O_3) {
                    composer.l(boxFactory);
                } else {
                    composer.h0();
                }
                G.d_2.T(composer, setPolicy, listPolicy);
                G.d_2.T(composer, setLocals, listLocals);
                if (composer.O_3 || !i3.j_2.a(composer.K(), listKey)) {
                    b.m_2.u(listKey, composer, listKey, setCompositeKey);
                }
                G.d_2.T(composer, setModifier, listModifier);
                ChatScreenSections.MessageList(state, history, actions, composer, 0);
                composer.p(true);
                composer.p(false);
            }
            // The snackbar host is emitted after the content inside the same box, so it is drawn
            // over the list or empty state, aligned by S.b_2.j and inset by 12.
            S.q_2 snackbarModifier = androidx.compose.foundation.layout.a_2.i(boxScope.a(modifierRoot, S.b_2.j), 12);
            D.O0.j(snackbarHost, snackbarModifier, null, composer, 6);
            // p(true) closes the content box node before the banner group opens.
            composer.p(true);
            composer.U(2043076065);
            // The banner row is shown only while history.awaitingConfirmation is true. Its action
            // calls actions.retryMessage.
            if (history.awaitingConfirmation) {
                S.q_2 bannerModifier = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, 18, 0.0F, 2);
                q.P_2 bannerPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
                int bannerKey = composer.P;
                G.n0_2 bannerLocals = composer.m();
                S.q_2 bannerNodeModifier = S.a_2.d(composer, bannerModifier);
                composer.Y();
                if (composer.O_3) {
                    composer.l(boxFactory);
                } else {
                    composer.h0();
                }
                G.d_2.T(composer, setPolicy, bannerPolicy);
                G.d_2.T(composer, setLocals, bannerLocals);
                if (composer.O_3 || !i3.j_2.a(composer.K(), bannerKey)) {
                    b.m_2.u(bannerKey, composer, bannerKey, setCompositeKey);
                }
                G.d_2.T(composer, setModifier, bannerNodeModifier);
                long bannerSize = j0.c_2.M(12);
                long bannerColor = ((D.Y_2) composer.k(D.a0_2.a)).s;
                D.v3_2.b("上一条消息待确认", q.Q_2.a(), bannerColor, bannerSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
                O.a_2 confirmIcon = ComposableSlots.composableSlotA;
                D.O0.k(actions.retryMessage, null, false, null, null, null, null, null, null, confirmIcon, composer, 805306368, 510);
                composer.p(true);
            }
            composer.p(false);
            composer.U(2043087976);
            // Queued messages show only with at least one draft ref, and in code mode only if
            // remote control is permitted; code mode with permission false hides them even when
            // drafts exist.
            if (!state.studio.draftRefs.isEmpty()
                    && (!i3.j_2.a(currentConversation != null ? currentConversation.mode : null, "code") || pickerEnabled)) {
                ChatScreenSections.QueuedMessages(state, actions, composer, 0);
            }
            composer.p(false);
            // The input bar is always emitted, and the final p(true) closes the outer column node.
            ChatScreenSections.InputBar(state, actions, composer, 0);
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
