/*
 * Fills a dropdown menu with items, choosing between two layouts by kind. Kind 0 emits one item
 * per entry of AuthJsonKt.effortLevels, each with a label, a click handler and a trailing
 * ComposeAction that marks the entry matching title. Any other kind emits two fixed items whose
 * text comes from ComposableSlots and whose handlers are StudioClickAction codes 6 and 7. Click
 * handlers are cached in the composer and rebuilt only when composer.f(...) returns true or
 * composer.K() yields G.l_2.a.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

public final class MenuItemContent implements h3.f_2 {
    public final int kind;
    public final OriaUiActions model;
    public final G.c0_2 state;
    public final String title;

    public MenuItemContent(OriaUiActions model, G.c0_2 state, String title, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
        this.title = title;
    }

    @Override
    public final Object d(Object arg0, Object arg1, Object arg2) {
        String itemTitle;
        switch (this.kind) {
            case 0:
                q.w_2 DropdownMenu = (q.w_2) arg0;
                G.p_2 composer = (G.p_2) arg1;
                int changedFlags = ((Number) arg2).intValue();
                i3.j_2.e(DropdownMenu, "$this$DropdownMenu");
                // changedFlags 16 gives 16 & 17 = 16, so the body may be skipped when composer.B()
                // is true; 17 or 0 always renders.
                if ((changedFlags & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Each element is cast to String, so a non-String entry throws
                    // ClassCastException; an empty list emits no items.
                    Iterator it = ((List<String>) AuthJsonKt.effortLevels).iterator();
                    while (it.hasNext()) {
                        String effortLevel = (String) it.next();
                        O.a_2 itemText = O.f_2.b(254499464, new LabelContent(effortLevel, 7), composer);
                        composer.U(713073355);
                        OriaUiActions appHub = this.model;
                        // The bitwise | makes both composer.f calls run every time. state is not
                        // among the checked values, so a handler keeps the state it was built with
                        // until the model or level triggers a rebuild.
                        boolean changed = composer.f(appHub) | composer.f(effortLevel);
                        Object remembered = composer.K();
                        if (changed || remembered == G.l_2.a) {
                            remembered = new ModelPickerHandler(12, appHub, this.state, effortLevel);
                            composer.e0(remembered);
                        }
                        h3.a_2 onClick = (h3.a_2) remembered;
                        composer.p(false);
                        // The trailing slot gets ComposeAction kind 2 with second = title and
                        // first = effortLevel, so the check mark shows only beside the level equal
                        // to title.
                        D.q_2.b(itemText, onClick, null, null, O.f_2.b(-872534900, new ComposeAction(this.title, 2, effortLevel), composer), false, null, null, null, composer, 24582, 492);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                q.w_2 DropdownMenu2 = (q.w_2) arg0;
                G.p_2 composer2 = (G.p_2) arg1;
                int changedFlags2 = ((Number) arg2).intValue();
                i3.j_2.e(DropdownMenu2, "$this$DropdownMenu");
                if ((changedFlags2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    O.a_2 composableLambda = ComposableSlots.composableSlotFF;
                    composer2.U(-4886280);
                    OriaUiActions appHub2 = this.model;
                    boolean changed2 = composer2.f(appHub2);
                    String currentTitle = this.title;
                    Object remembered2 = composer2.K();
                    G.W_2 emptyMarker = G.l_2.a;
                    G.c0_2 currentState = this.state;
                    // Both branches set itemTitle to the same title, so the labels below do not
                    // depend on whether the handler was rebuilt.
                    if (changed2 || remembered2 == emptyMarker) {
                        itemTitle = currentTitle;
                        StudioClickAction studioClickAction = new StudioClickAction(appHub2, currentState, 6);
                        composer2.e0(studioClickAction);
                        remembered2 = studioClickAction;
                    } else {
                        itemTitle = currentTitle;
                    }
                    h3.a_2 function0 = (h3.a_2) remembered2;
                    composer2.p(false);
                    D.q_2.b(composableLambda, function0, null, null, O.f_2.b(-871201739, new LabelContent(itemTitle, 8), composer2), false, null, null, null, composer2, 24582, 492);
                    O.a_2 composableLambda2 = ComposableSlots.composableSlotGG;
                    composer2.U(-4879304);
                    boolean changed3 = composer2.f(appHub2);
                    Object remembered3 = composer2.K();
                    // The second item repeats the caching with its own group key and code 7, and
                    // like the first it is keyed only on the model.
                    if (changed3 || remembered3 == emptyMarker) {
                        StudioClickAction studioClickAction2 = new StudioClickAction(appHub2, currentState, 7);
                        composer2.e0(studioClickAction2);
                        remembered3 = studioClickAction2;
                    }
                    h3.a_2 function02 = (h3.a_2) remembered3;
                    composer2.p(false);
                    D.q_2.b(composableLambda2, function02, null, null, O.f_2.b(-191566882, new LabelContent(itemTitle, 9), composer2), false, null, null, null, composer2, 24582, 492);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
