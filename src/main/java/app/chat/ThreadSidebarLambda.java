/*
 * Composes one item of a lazy list from the captured list, UiState and OriaUiActions, with the
 * layout chosen by variant. A message row puts user text in a single node. Any other role gets a
 * nested layout with the fixed label "Aster", the rendered text and an optional retry button.
 * Either way it then adds object references, source attachments and a dismiss button when the
 * message qualifies. Conversation rows draw a clickable row whose background marks the selected
 * conversation and show its title. Both paths read the item at index with get, so an index past
 * the end throws IndexOutOfBoundsException.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

import components.ChatComponents;
import objectref.ObjectRefComposables;
import text.MessageText;

/**
 * Item body shared by two lists: variant 0 renders ChatMessage rows and any other variant renders
 * Conversation rows. onSelect must be a HistoryUi in variant 0 and an h3.a_2 otherwise.
 */
public final class ThreadSidebarLambda extends i3.k_2 implements h3.g_2 {

    public final int variant;

    public final List items;

    public final OriaUiActions scope;

    public final UiState state;

    /**
     * The field is typed as Object because its type depends on variant; the cast happens on each
     * composed row, so a wrong type surfaces as ClassCastException at compose time, not at
     * construction.
     */
    public final Object onSelect;

    /**
     * hub is stored as scope and extra as onSelect; nothing is checked or cast here.
     */
    public ThreadSidebarLambda(List list, UiState state, OriaUiActions hub, Object extra, int variant) {
        super(4);
        this.variant = variant;
        this.items = list;
        this.state = state;
        this.scope = hub;
        this.onSelect = extra;
    }

    @Override
    public final Object k(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {

        case 0: {
            r.c_2 items = (r.c_2) scopeArg;
            int index = ((Number) indexArg).intValue();
            G.p_2 composer = (G.p_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            int flags = changed;
            // Caller bits in masks 6 and 0x30 are kept as given; only an empty mask is filled,
            // with 4 or 2 from composer.f(items) and 32 or 16 from composer.d(index).
            if ((changed & 6) == 0) {
                flags |= composer.f(items) ? 4 : 2;
            }
            if ((changed & 0x30) == 0) {
                flags |= composer.d(index) ? 32 : 16;
            }
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((flags & 0x93) == 146 && composer.B()) {
                composer.P();
                return kotlin.Unit.INSTANCE;
            }
            // The item is cast to ChatMessage, so a list holding other types throws here; role
            // "user" takes the first layout and every other role takes the second.
            ChatMessage message = (ChatMessage) this.items.get(index);
            composer.U(1375910711);
            boolean isUser = i3.j_2.a(message.role, "user");
            G.W_2 empty = G.l_2.a;
            OriaUiActions scope = this.scope;
            // dialogState supplies hasMore for the retry check and actionableMessageIds for the
            // dismiss button further down.
            HistoryUi dialogState = (HistoryUi) this.onSelect;
            UiState uiState = this.state;
            String text = message.text;
            if (isUser) {
                composer.U(-371258333);
                FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                p0.F_2 measurePolicy2 = q.q_2.e(S.b_2.g, false);
                int compositeKeyHash2 = composer.P;
                G.n0_2 compositionLocalMap2 = composer.m();
                S.q_2 modifierNode2 = S.a_2.d(composer, fillModifier);
                r0.j_2.B1.getClass();
                r0.n_2 constructor2 = r0.i_2.b;
                // Each layout node here follows one order. It is created with composer.l when
                // composer.O_3 is set, and composer.h0 is called otherwise. Then the measure
                // policy, the composition local map, the key hash and the modifier node go to
                // their setters through G.d_2.T. The nested row below reuses the same constructor
                // and setters.
                composer.Y();
                if (composer.O_3) {
                    composer.l(constructor2);
                } else {
                    composer.h0();
                }
                r0.h_2 setMeasurePolicy2 = r0.i_2.e;
                G.d_2.T(composer, setMeasurePolicy2, measurePolicy2);
                r0.h_2 setDensity2 = r0.i_2.d;
                G.d_2.T(composer, setDensity2, compositionLocalMap2);
                r0.h_2 setCompositeKeyHash2 = r0.i_2.f;
                // The key hash setter runs only when composer.O_3 is set or composer.K() differs
                // from compositeKeyHash, so an unchanged hash on reuse skips b.m_2.u.
                if (composer.O_3 || !i3.j_2.a(composer.K(), compositeKeyHash2)) {
                    b.m_2.u(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash2);
                }
                r0.h_2 setModifier2 = r0.i_2.c;
                G.d_2.T(composer, setModifier2, modifierNode2);
                composer.U(781172385);
                // A user message with empty text keeps its node but gets no children;
                // ContentLambda kind 7 wraps the message only when the text has at least one
                // character.
                if (text.length() > 0) {
                    A.t0.c(null, O.f_2.b(981837811, new ContentLambda(7, message), composer), composer, 48, 1);
                }
                // Every composer.U in this method is later matched by composer.p(false), and every
                // composer.Y by composer.p(true), nested in order; these three close the
                // U(781172385) group, the node, and the U(-371258333) group.
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.U(-371246328);
                S.n_2 baseModifier = S.n_2.a;
                FillElement fillModifier3 = androidx.compose.foundation.layout.c_2.a;
                q.v_2 measurePolicy3 = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
                int compositeKeyHash3 = composer.P;
                G.n0_2 compositionLocalMap3 = composer.m();
                S.q_2 modifierNode3 = S.a_2.d(composer, fillModifier3);
                r0.j_2.B1.getClass();
                r0.n_2 constructor3 = r0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(constructor3);
                } else {
                    composer.h0();
                }
                r0.h_2 setMeasurePolicy3 = r0.i_2.e;
                G.d_2.T(composer, setMeasurePolicy3, measurePolicy3);
                r0.h_2 setDensity3 = r0.i_2.d;
                G.d_2.T(composer, setDensity3, compositionLocalMap3);
                r0.h_2 setCompositeKeyHash3 = r0.i_2.f;
                if (composer.O_3 || !i3.j_2.a(composer.K(), compositeKeyHash3)) {
                    b.m_2.u(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash3);
                }
                r0.h_2 setModifier3 = r0.i_2.c;
                G.d_2.T(composer, setModifier3, modifierNode3);
                S.h_2 centerVertically = S.b_2.m;
                S.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 0.0f, 0.0f, 0.0f, 12, 7);
                q.P_2 rowPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
                int compositeKeyHash4 = composer.P;
                G.n0_2 compositionLocalMap4 = composer.m();
                S.q_2 modifierNode4 = S.a_2.d(composer, paddedModifier);
                composer.Y();
                if (composer.O_3) {
                    composer.l(constructor3);
                } else {
                    composer.h0();
                }
                G.d_2.T(composer, setMeasurePolicy3, rowPolicy);
                G.d_2.T(composer, setDensity3, compositionLocalMap4);
                if (composer.O_3 || !i3.j_2.a(composer.K(), compositeKeyHash4)) {
                    b.m_2.u(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKeyHash3);
                }
                G.d_2.T(composer, setModifier3, modifierNode4);
                j0.c_2.f(23, composer, 6);
                q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(baseModifier, 7));
                long labelSize = j0.c_2.M(12);
                // Every non-user message shows the same fixed label "Aster", at size 12 from
                // j0.c_2.M, ahead of the message text.
                D.v3_2.b("Aster", null, ((D.Y_2) composer.k(D.a0_2.a)).s, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.p(true);
                // Unlike the user branch, the text is rendered even when empty, so an empty
                // non-user message still gets a MessageText call.
                MessageText.render(text, composer, 0);
                // Retry needs a status of completed, failed, cancelled or interrupted, and a
                // clientMessageId that passes the "source:" check and is longer than those 7
                // characters. The modeRevision must be null or equal the active conversation's.
                // That conversation must be "idle", hasMore false and no turn in progress. For
                // example, "source:abc" (10 characters) can pass, but "source:" alone cannot. With
                // no active conversation, the "idle" check always fails.
                boolean canRetry = V2.C_2.o1(new String[]{"completed", "failed", "cancelled", "interrupted"}).contains(message.status) && q3.v_2.o0(message.clientMessageId, false, "source:") && message.clientMessageId.length() > 7 && (message.modeRevision == null || message.modeRevision.equals(uiState.selected != null ? Long.valueOf(uiState.selected.modeRevision) : null)) && i3.j_2.a(uiState.selected != null ? uiState.selected.executionState : null, "idle") && (!dialogState.hasMore) && !(uiState.studio != null && uiState.studio.activeTurn != null && "inProgress".equals(uiState.studio.activeTurn.status));
                // The U(781203517) group is opened whether canRetry is true or false, so its
                // closing p(false) below runs on both paths and the nesting stays balanced.
                composer.U(781203517);
                if (canRetry) {
                    composer.U(781204388);
                    // The retry callback, MessageDispatchAction action 0, is rebuilt only when the
                    // scope or message check reports true or the slot holds empty.
                    boolean changedScope = composer.f(scope) | composer.h(message);
                    Object rememberedValue = composer.K();
                    if (changedScope || rememberedValue == empty) {
                        rememberedValue = new MessageDispatchAction(scope, message, 0);
                        composer.e0(rememberedValue);
                    }
                    h3.a_2 onRetry = (h3.a_2) rememberedValue;
                    composer.p(false);
                    // onRetry is the only per-message input here; the q.K_2 built from 8, 2, 8, 2
                    // and retryButtonContent are the same for every row.
                    D.O0.k(onRetry, null, false, null, null, null, null, new q.K_2(8, (float) 2, 8, (float) 2), null, ChatComposableSingletons.retryButtonContent, composer, 817889280, 382);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            composer.U(-371218744);
            List objectRefs = message.objectRefs;
            // The object-reference list and status are shown only for messages that carry
            // references. Active ids are the studio's draft references.
            if (!objectRefs.isEmpty()) {
                // Without a studio the active list is empty, so no reference is marked active.
                List activeIds = uiState.studio != null ? uiState.studio.draftRefs : java.util.Collections.emptyList();
                List initialObjectRefs = message.objectRefs;
                ObjectRefComposables.objectRefList(initialObjectRefs, activeIds, scope.document, null, composer, 0, 8);
                ObjectRefComposables.objectRefStatus(initialObjectRefs, uiState.terminal, composer, 0);
            }
            composer.p(false);
            composer.U(-371213060);
            List sourceAttachments = message.sourceAttachments;
            // An empty attachment list skips sourceAttachmentList, while the surrounding
            // U(-371213060) group is still opened and closed.
            if (!sourceAttachments.isEmpty()) {
                ChatComponents.sourceAttachmentList(message.sourceAttachments, composer, 0);
            }
            composer.p(false);
            composer.U(-371209699);
            // The dismiss button appears only for message ids listed in
            // dialogState.actionableMessageIds, independent of canRetry; its MessageDispatchAction
            // uses action 1 and is kept in the slot the same way as the retry callback.
            if (dialogState.actionableMessageIds.contains(message.messageId)) {
                composer.U(-371207902);
                boolean changedScope2 = composer.f(scope) | composer.h(message);
                Object rememberedValue2 = composer.K();
                if (changedScope2 || rememberedValue2 == empty) {
                    rememberedValue2 = new MessageDispatchAction(scope, message, 1);
                    composer.e0(rememberedValue2);
                }
                h3.a_2 onDismiss = (h3.a_2) rememberedValue2;
                composer.p(false);
                D.O0.k(onDismiss, null, false, null, null, null, null, null, null, ChatComposableSingletons.dismissButtonContent, composer, 805306368, 510);
            }
            composer.p(false);
            composer.p(false);
            return kotlin.Unit.INSTANCE;
        }

        default: {
            r.c_2 items = (r.c_2) scopeArg;
            int index = ((Number) indexArg).intValue();
            G.p_2 composer = (G.p_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            int flags = changed;
            if ((changed & 6) == 0) {
                flags |= composer.f(items) ? 4 : 2;
            }
            if ((changed & 0x30) == 0) {
                flags |= composer.d(index) ? 32 : 16;
            }
            // Mask 0x93 keeps bits 128, 16, 2 and 1, so 146 needs 128 from the caller plus 16 and
            // 2, with bit 1 clear. For example, changed 128 with both checks false gives 128|16|2
            // = 146, and composer.B() then decides; changed 0 gives 18 and never skips.
            if ((flags & 0x93) == 146 && composer.B()) {
                composer.P();
                return kotlin.Unit.INSTANCE;
            }
            // This branch casts items to ArrayList, so a List of another class throws
            // ClassCastException here even when its elements are Conversation values.
            Conversation conversation = (Conversation) ((ArrayList) this.items).get(index);
            composer.U(-368243032);
            S.q_2 rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 0.0f, 2, 1), 46);
            composer.U(-1535897413);
            String str = conversation.id;
            UiState uiState = this.state;
            // A conversation whose id matches uiState.selected.id gets field h of the D.Y_2 read
            // through composer.k(D.a0_2.a) as its background; the other rows use Z.t_2.f.
            long bg = i3.j_2.a(str, uiState.selected != null ? uiState.selected.id : null) ? ((D.Y_2) composer.k(D.a0_2.a)).h : Z.t_2.f;
            composer.p(false);
            S.q_2 clipModifier = ChatComponents.decorate(androidx.compose.foundation.a_2.a(rowModifier, bg, v.e_2.a(10)), 10);
            composer.U(-1535892640);
            OriaUiActions scope = this.scope;
            // The ProfileAddressTask with action 0 is rebuilt when any of the three checks on
            // scope, conversation and onClick reports true or the slot holds G.l_2.a; otherwise
            // the stored one is reused.
            boolean changedScope = composer.f(scope) | composer.f(conversation);
            h3.a_2 onClick = (h3.a_2) this.onSelect;
            boolean anyChanged = changedScope | composer.f(onClick);
            Object rememberedValue = composer.K();
            if (anyChanged || rememberedValue == G.l_2.a) {
                rememberedValue = new ProfileAddressTask(scope, conversation, onClick, 0);
                composer.e0(rememberedValue);
            }
            h3.a_2 onClick2 = (h3.a_2) rememberedValue;
            composer.p(false);
            S.q_2 clickableModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(clipModifier, false, null, onClick2, 7), 12, 0.0f, 2);
            S.h_2 centerVertically = S.b_2.m;
            q.P_2 rowPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
            int compositeKeyHash = composer.P;
            G.n0_2 compositionLocalMap = composer.m();
            S.q_2 modifierNode = S.a_2.d(composer, clickableModifier);
            r0.j_2.B1.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.T(composer, setMeasurePolicy, rowPolicy);
            r0.h_2 setDensity = r0.i_2.d;
            G.d_2.T(composer, setDensity, compositionLocalMap);
            r0.h_2 setCompositeKeyHash = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), compositeKeyHash)) {
                b.m_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, modifierNode);
            long textSize = j0.c_2.M(14);
            S.q_2 titleModifier = q.Q_2.a();
            // conversation.title is passed straight through at size 14 from j0.c_2.M, so an empty
            // title still reaches D.v3_2.b.
            D.v3_2.b(conversation.title, titleModifier, 0L, textSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120820);
            composer.p(true);
            composer.p(false);
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
