/*
 * Draws the body of one of two Compose panels from five untyped slots, which each branch casts to
 * its own types. Kind 0 emits one menu item per model, enabled by the model's availability and the
 * selected conversation's state, and then two fixed items. The other kind lays out a column whose
 * row holds a title and a refresh control. Below it come an element shown while listLoading is
 * true, the error text, the empty text and the object list. Each click callback is kept in the
 * composer and rebuilt only when a composer check on its inputs returns true or the slot still
 * holds the G.l_2.a sentinel.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;
import app.actions.FileWriteSpec;

import java.util.List;

/**
 * Composable body shared by two menus. The kind field picks the branch, and the five Object fields
 * mean different things in each. For kind 0 they are the model list, the selection state, the
 * OriaUiActions, the UiState and the label string. Otherwise they are the StudioUiState, the select
 * callback, the StudioObjectScope, the open-change callback and the refresh action.
 */
public final class FilePanelContent implements h3.f_2 {
    // 0: model dropdown menu content; otherwise: file bottom sheet content
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The parameter names match only the kind 0 meaning; for the other kind, items carries the
     * StudioUiState and label carries the refresh action. The int i comes last but becomes kind.
     */
    public FilePanelContent(Object items, Object selection, Object menuState, Object owner, Object label, int i) {
        this.kind = i;
        this.first = items;
        this.second = selection;
        this.third = menuState;
        this.fourth = owner;
        this.fifth = label;
    }

    @Override
    public final Object d(Object receiver, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                q.w_2 DropdownMenu = (q.w_2) receiver;
                G.p_2 composer = (G.p_2) composerObject;
                int num = ((Number) changedObject).intValue();
                i3.j_2.e(DropdownMenu, "$this$DropdownMenu");
                // The body runs unless (num & 0x11) == 16 and composer.B() is true. With num 17
                // the masked value is 17, so the body always runs. With num 16 the result depends
                // on B(). The skipped path calls composer.P() instead.
                if ((num & 0x11) != 16 || !composer.B()) {
                    // Every composer.U call on this path is matched by a p(false) on every route,
                    // including when an item is left out, and the pairs stay balanced.
                    composer.U(523965678);
                    OriaUiActions menuState = (OriaUiActions) third;
                    G.c0_2 selection = (G.c0_2) second;
                    // first must be a List of ChatModelOption. Items appear in list order, each
                    // with its own cached click action.
                    for (ChatModelOption model : (List<ChatModelOption>) first) {
                        // a model is only selectable while the active conversation is not busy
                        boolean enabled = false;
                        // All three conditions must hold for enabled. The model must be
                        // selectable. The selected conversation must be null or differ from
                        // chatModelChangingThreadId (no model switch running for it). Its status must fail the check against the five
                        // status strings. With no selection, the status passed to that check is
                        // null.
                        if (model.available) {
                            UiState uiState = (UiState) fourth;
                            Conversation conversation = uiState.selected;
                            if (conversation == null || !i3.j_2.a(uiState.chatModelChangingThreadId, conversation.id)) {
                                // The five status strings are wrapped anew for every model, and
                                // the selection is read from uiState again before the check.
                                Iterable outputModes = (Iterable) V2.C_2.o1(new String[]{"running", "busy", "starting", "cancelling", "pending"});
                                Conversation selectedNow = uiState.selected;
                                if (!V2.l_2.q0(outputModes, selectedNow != null ? selectedNow.executionState : null)) {
                                    enabled = true;
                                }
                            }
                        }
                        O.a_2 item = O.f_2.b(1203945942, new AuthScreenLambda(10, model), composer);
                        composer.U(-1084566746);
                        // The cached action depends on selection, menuState and model. If any f
                        // check is true, or K returns the sentinel on first use, a new
                        // DispatchAction of kind 13 replaces it; otherwise the stored one is
                        // reused.
                        boolean changed = composer.f(selection) | composer.f(menuState) | composer.f(model);
                        Object value = composer.K();
                        if (changed || value == G.l_2.a) {
                            value = new DispatchAction(menuState, model, selection, 13);
                            composer.e0(value);
                        }
                        h3.a_2 onClick = (h3.a_2) value;
                        composer.p(false);
                        // The enabled value computed above goes in here. fifth, cast to String,
                        // goes into the ComposeAction of kind 3 built for this model.
                        D.q_2.b(item, onClick, null, null, O.f_2.b(2066051410, new ComposeAction((String) fifth, 3, model), composer), enabled, null, null, null, composer, 24582, 460);
                    }
                    composer.p(false);
                    // Two fixed items follow the model list. The first one's action is keyed on
                    // selection and menuState, and the second one's only on menuState.
                    O.a_2 actionText = ComposableSlots.composableSlotC;
                    composer.U(523984422);
                    boolean changed = composer.f(selection) | composer.f(menuState);
                    Object value2 = composer.K();
                    if (changed || value2 == G.l_2.a) {
                        value2 = new StudioClickAction(menuState, selection, 8);
                        composer.e0(value2);
                    }
                    h3.a_2 onClick = (h3.a_2) value2;
                    composer.p(false);
                    D.q_2.b(actionText, onClick, null, null, null, false, null, null, null, composer, 6, 508);
                    O.a_2 secondActionText = ComposableSlots.composableSlotB;
                    composer.U(523987924);
                    boolean menuChanged = composer.f(menuState);
                    Object value3 = composer.K();
                    if (menuChanged || value3 == G.l_2.a) {
                        value3 = new FileWriteSpec(8, menuState);
                        composer.e0(value3);
                    }
                    h3.a_2 secondOnClick = (h3.a_2) value3;
                    composer.p(false);
                    D.q_2.b(secondActionText, secondOnClick, null, null, null, false, null, null, null, composer, 6, 508);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                q.w_2 sheetScope = (q.w_2) receiver;
                G.p_2 composer = (G.p_2) composerObject;
                int num = ((Number) changedObject).intValue();
                i3.j_2.e(sheetScope, "$this$ModalBottomSheet");
                // This is the same skip rule as kind 0, written the other way round: composer.P()
                // runs only when (num & 0x11) == 16 and B() is true.
                if ((num & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    S.n_2 modifier = S.n_2.a;
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    S.q_2 modifier2 = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(fillMaxWidth, 20, 0.0f, 2)), 0.0f, 0.0f, 0.0f, 18, 7);
                    q.v_2 columnPolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
                    int columnPolicyHash = composer.P;
                    G.n0_2 localMap = composer.m();
                    S.q_2 materializedMeasure = S.a_2.d(composer, modifier2);
                    r0.j_2.B1.getClass();
                    r0.n_2 constructor = r0.i_2.b;
                    // The column node and the row node below follow the same sequence. O_3 chooses
                    // between composer.l(constructor) and h0(), then the G.d_2.T calls, the
                    // key-hash step and the modifier run in that order.
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    r0.h_2 setVerticalPosition = r0.i_2.e;
                    G.d_2.T(composer, setVerticalPosition, columnPolicy);
                    r0.h_2 setLocalValue = r0.i_2.d;
                    G.d_2.T(composer, setLocalValue, localMap);
                    r0.h_2 setCompositeKeyHash = r0.i_2.f;
                    // The key-hash step runs only when O_3 is true or K differs from the stored
                    // hash. For example, an unchanged hash on a later pass skips it.
                    if (composer.O_3 || !i3.j_2.a(composer.K(), columnPolicyHash)) {
                        b.m_2.u(columnPolicyHash, composer, columnPolicyHash, setCompositeKeyHash);
                    }
                    r0.h_2 setModifier = r0.i_2.c;
                    G.d_2.T(composer, setModifier, materializedMeasure);
                    S.h_2 vertical = S.b_2.m;
                    q.P_2 rowPolicy = q.O_2.a(q.l_2.a, vertical, composer, 48);
                    int rowPolicyHash = composer.P;
                    G.n0_2 localMap2 = composer.m();
                    S.q_2 materializedMeasure2 = S.a_2.d(composer, modifier);
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    G.d_2.T(composer, setVerticalPosition, rowPolicy);
                    G.d_2.T(composer, setLocalValue, localMap2);
                    if (composer.O_3 || !i3.j_2.a(composer.K(), rowPolicyHash)) {
                        b.m_2.u(rowPolicyHash, composer, rowPolicyHash, setCompositeKeyHash);
                    }
                    G.d_2.T(composer, setModifier, materializedMeasure2);
                    long spToSp2 = j0.c_2.M(20);
                    F0.k_2 titleWeight = F0.k_2.e;
                    D.v3_2.b("对话文件", q.Q_2.a(), 0L, spToSp2, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131028);
                    // first must be a StudioUiState here. Its listLoading and documentError fields
                    // decide which optional parts below are drawn.
                    StudioUiState studioUiState = (StudioUiState) first;
                    G.p_2 composerResetRow = composer;
                    // The control gets fifth as its action and !listLoading as its third argument,
                    // so that argument stays false for as long as a list load runs.
                    D.O0.k((h3.a_2) fifth, null, !studioUiState.listLoading, null, null, null, null, null, null, PagerComposables.refreshLambda, composerResetRow, 805306368, 506);
                    composerResetRow.p(true);
                    composerResetRow.U(-301528578);
                    if (studioUiState.listLoading) {
                        S.q_2 modifierDone = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, 0.0f, 8, 1);
                        D.d2_2.b(modifierDone, 0L, 0L, 0, 0.0f, composerResetRow, 6);
                    }
                    composerResetRow.p(false);
                    composerResetRow.U(-301524514);
                    // documentError is read once into error. Its line appears only when it is
                    // non-null, whether or not a load is running.
                    String error = studioUiState.documentError;
                    if (error != null) {
                        long spToSp3 = j0.c_2.M(12);
                        long lineHeight = j0.c_2.M(18);
                        long color = ((D.Y_2) composerResetRow.k(D.a0_2.a)).w;
                        D.v3_2.b(error, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 8, 1), color, spToSp3, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composerResetRow, 3120, 6, 130032);
                    }
                    composerResetRow.p(false);
                    composerResetRow.U(-301520086);
                    // The empty text needs both an empty objects list and no running load. During
                    // a load with no objects, only the listLoading element shows, never both.
                    if (studioUiState.objects.isEmpty() && !studioUiState.listLoading) {
                        long spToSp4 = j0.c_2.M(14);
                        long color2 = ((D.Y_2) composerResetRow.k(D.a0_2.a)).s;
                        D.v3_2.b("还没有文件", androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 35, 1), color2, spToSp4, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerResetRow, 3126, 0, 131056);
                    }
                    composerResetRow.p(false);
                    S.q_2 minHeightModifier = androidx.compose.foundation.layout.c_2.g(modifier, 0.0f, 520, 1);
                    composerResetRow.U(-301512015);
                    // The cache key combines h on the whole StudioUiState with f on onSelect,
                    // scope and onOpenChange. Any true result builds a new DispatchAction2 of kind
                    // 1 that holds all four.
                    boolean stateChanged = composerResetRow.h(studioUiState);
                    h3.c_2 onSelect = (h3.c_2) second;
                    boolean selectChanged = stateChanged | composerResetRow.f(onSelect);
                    StudioObjectScope scope = (StudioObjectScope) third;
                    boolean scopeChanged = selectChanged | composerResetRow.f(scope);
                    h3.c_2 onOpenChange = (h3.c_2) fourth;
                    boolean openChanged = scopeChanged | composerResetRow.f(onOpenChange);
                    Object value3 = composerResetRow.K();
                    if (openChanged || value3 == G.l_2.a) {
                        DispatchAction2 dispatchAction2 = new DispatchAction2(studioUiState, onSelect, scope, onOpenChange, 1);
                        composerResetRow.e0(dispatchAction2);
                        value3 = dispatchAction2;
                    }
                    h3.c_2 onItemClick = (h3.c_2) value3;
                    composerResetRow.p(false);
                    // The list receives minHeightModifier and the cached onItemClick. The p(true)
                    // after it ends this branch's drawing.
                    k3.a_2.d(minHeightModifier, null, null, false, null, null, null, false, onItemClick, composerResetRow, 6, 254);
                    composerResetRow.p(true);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
