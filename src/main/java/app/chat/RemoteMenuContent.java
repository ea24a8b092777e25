/*
 * Fills one of two dropdown menus from a UiState, the action hub and the menu-open state. Which
 * items appear depends on UiState flags: auth availability for the account menu, and API-only mode
 * and the remote-control settings for the connection menu. Each item's click handler is a
 * StudioClickAction or a StateToggleAction kept in the composer and rebuilt only under the checks
 * written next to it.
 */
package app.chat;

public final class RemoteMenuContent implements h3.f_2 {
    // 0: connection menu content; otherwise: account menu content
    public final int kind;

    public final UiState uiState;

    public final OriaUiActions hub;

    public final G.c0_2 menuOpen;

    /**
     * kind comes from the last argument, and actions is stored as hub.
     */
    public RemoteMenuContent(UiState uiState, OriaUiActions actions, G.c0_2 menuOpen, int i) {
        this.kind = i;
        this.uiState = uiState;
        this.hub = actions;
        this.menuOpen = menuOpen;
    }

    @Override
    public final Object d(Object receiver, Object composerObject, Object changedObject) {
        if (this.kind != 0) {
            q.w_2 DropdownMenu = (q.w_2) receiver;
            G.p_2 composer = (G.p_2) composerObject;
            int num = ((Number) changedObject).intValue();
            i3.j_2.e(DropdownMenu, "$this$DropdownMenu");
            // Both branches use this skip rule. With num 16 and B() true, only composer.P() runs.
            // With num 17 the mask test fails, so the items are always drawn.
            if ((num & 17) == 16 && composer.B()) {
                composer.P();
            } else {
                composer.U(-478792148);
                // The auth item, with action kind 13, is drawn only when authMode.isAvailable() is
                // true. The other two items, with kinds 14 and 15, are always drawn.
                boolean authAvailable = this.uiState.authMode.isAvailable();
                OriaUiActions appHub = this.hub;
                G.c0_2 menuOpen = this.menuOpen;
                if (authAvailable) {
                    O.a_2 authItemText = ComposableSlots.composableSlotJ;
                    composer.U(-478787995);
                    boolean hubChanged = composer.f(appHub);
                    Object value = composer.K();
                    // Only the hub is checked, not menuOpen. The cached action therefore keeps the
                    // menuOpen it captured when built, until the hub changes or the sentinel is
                    // seen.
                    if (hubChanged || value == G.l_2.a) {
                        value = new StudioClickAction(appHub, menuOpen, 13);
                        composer.e0(value);
                    }
                    h3.a_2 onClick = (h3.a_2) value;
                    composer.p(false);
                    D.q_2.b(authItemText, onClick, null, ComposableSlots.composableSlotK, null, false, null, null, null, composer, 3078, 500);
                }
                // This p(false) closes the U(-478792148) group whether or not the auth item was
                // drawn, which keeps the pairs balanced.
                composer.p(false);
                O.a_2 secondaryItemText = ComposableSlots.composableSlotL;
                composer.U(-478782792);
                boolean hubChanged = composer.f(appHub);
                Object value2 = composer.K();
                if (hubChanged || value2 == G.l_2.a) {
                    value2 = new StudioClickAction(appHub, menuOpen, 14);
                    composer.e0(value2);
                }
                h3.a_2 secondaryOnClick = (h3.a_2) value2;
                composer.p(false);
                D.q_2.b(secondaryItemText, secondaryOnClick, null, ComposableSlots.composableSlotM, null, false, null, null, null, composer, 3078, 500);
                O.a_2 tertiaryItemText = ComposableSlots.composableSlotN;
                composer.U(-478777989);
                boolean hubChanged2 = composer.f(appHub);
                Object value3 = composer.K();
                if (hubChanged2 || value3 == G.l_2.a) {
                    value3 = new StudioClickAction(appHub, menuOpen, 15);
                    composer.e0(value3);
                }
                h3.a_2 tertiaryOnClick = (h3.a_2) value3;
                composer.p(false);
                D.q_2.b(tertiaryItemText, tertiaryOnClick, null, ComposableSlots.composableSlotO, null, false, null, null, null, composer, 3078, 500);
            }
        } else {
            q.w_2 DropdownMenu = (q.w_2) receiver;
            G.p_2 composer = (G.p_2) composerObject;
            int num = ((Number) changedObject).intValue();
            i3.j_2.e(DropdownMenu, "$this$DropdownMenu");
            if ((num & 17) == 16 && composer.B()) {
                composer.P();
            } else {
                UiState uiState = this.uiState;
                OriaUiActions appHub = this.hub;
                G.c0_2 menuOpen = this.menuOpen;
                // API-only mode draws three items: a StateToggleAction, then hub actions 9 and 10.
                // Otherwise two remote-control items are drawn, with hub actions 11 and 12.
                if (uiState.isApiOnly()) {
                    composer.U(-1959578775);
                    O.a_2 apiOnlyItemText = ComposableSlots.composableSlotD;
                    composer.U(-478852439);
                    Object value4 = composer.K();
                    // There is no change check here. The StateToggleAction is built once, when K
                    // returns the sentinel, and keeps the first menuOpen it saw for as long as
                    // that slot is stored.
                    if (value4 == G.l_2.a) {
                        value4 = new StateToggleAction(menuOpen, 4);
                        composer.e0(value4);
                    }
                    h3.a_2 onClick = (h3.a_2) value4;
                    composer.p(false);
                    D.q_2.b(apiOnlyItemText, onClick, null, null, ComposableSlots.composableSlotE, false, null, null, null, composer, 24630, 492);
                    O.a_2 apiOnlySecondItemText = ComposableSlots.composableSlotF;
                    composer.U(-478842723);
                    boolean hubChanged = composer.f(appHub);
                    Object value5 = composer.K();
                    if (hubChanged || value5 == G.l_2.a) {
                        value5 = new StudioClickAction(appHub, menuOpen, 9);
                        composer.e0(value5);
                    }
                    h3.a_2 secondOnClick = (h3.a_2) value5;
                    composer.p(false);
                    D.q_2.b(apiOnlySecondItemText, secondOnClick, null, ComposableSlots.composableSlotG, null, false, null, null, null, composer, 3078, 500);
                    O.a_2 apiOnlyThirdItemText = ComposableSlots.composableSlotH;
                    composer.U(-478839416);
                    boolean hubChanged2 = composer.f(appHub);
                    Object value6 = composer.K();
                    if (hubChanged2 || value6 == G.l_2.a) {
                        value6 = new StudioClickAction(appHub, menuOpen, 10);
                        composer.e0(value6);
                    }
                    h3.a_2 thirdOnClick = (h3.a_2) value6;
                    composer.p(false);
                    D.q_2.b(apiOnlyThirdItemText, thirdOnClick, null, null, null, false, null, null, null, composer, 6, 508);
                    composer.p(false);
                } else {
                    composer.U(-1959019442);
                    String remoteLabel;
                    // If remote control is permitted, the label is "Remote". If not permitted and
                    // not opted in, it is the closed label; if not permitted but opted in, it is
                    // the not-enabled label. For example, permitted false with remoteControlOptIn
                    // true picks the last one.
                    if (uiState.isRemoteControlPermitted) {
                        remoteLabel = "Remote";
                    } else if (!uiState.remoteControlOptIn) {
                        remoteLabel = "Remote · 已关闭";
                    } else {
                        remoteLabel = "Remote · 未开通";
                    }
                    O.a_2 remoteItemText = ComposableSlots.composableSlotI;
                    composer.U(-478827176);
                    boolean hubChanged = composer.f(appHub);
                    Object value7 = composer.K();
                    if (hubChanged || value7 == G.l_2.a) {
                        value7 = new StudioClickAction(appHub, menuOpen, 11);
                        composer.e0(value7);
                    }
                    h3.a_2 onClick = (h3.a_2) value7;
                    composer.p(false);
                    // This item's text is the fixed slot I, and the SshStatusText of kind 2 fills
                    // its fifth argument position.
                    D.q_2.b(remoteItemText, onClick, null, null, O.f_2.b(-1683809529, new SshStatusText(uiState, 2), composer), false, null, null, null, composer, 24582, 492);
                    // The computed remoteLabel is used only here, inside the second item's
                    // content, together with uiState.
                    O.a_2 labelContent = O.f_2.b(1936254068, new ComposeAction(remoteLabel, 4, uiState), composer);
                    composer.U(-478814371);
                    boolean hubChanged2 = composer.f(appHub);
                    Object value8 = composer.K();
                    if (hubChanged2 || value8 == G.l_2.a) {
                        value8 = new StudioClickAction(appHub, menuOpen, 12);
                        composer.e0(value8);
                    }
                    h3.a_2 labelOnClick = (h3.a_2) value8;
                    composer.p(false);
                    // SshStatusText kinds 3 and 4 fill the fourth and fifth argument positions of
                    // this item.
                    D.q_2.b(labelContent, labelOnClick, null, O.f_2.b(1708738385, new SshStatusText(uiState, 3), composer), O.f_2.b(1632899824, new SshStatusText(uiState, 4), composer), false, null, null, null, composer, 27654, 484);
                    // Closes the U(-1959019442) group of this branch. The API-only branch closes
                    // its own group with its final p(false).
                    composer.p(false);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
