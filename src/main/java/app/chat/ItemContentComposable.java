/*
 * Draws one item through ComposeRuntime.ItemContent, with a click handler built as a BooleanSetter
 * from expanded, the state holder, the scope and the callback. The handler is read from
 * composer.K(). It is rebuilt and handed to composer.e0 only when one of the four key checks
 * returns true or the stored value equals G.l_2.a.
 */
package app.chat;

import app.ui.ComposeRuntime;

public final class ItemContentComposable implements h3.e_2 {
    public final UiState state;
    public final OriaUiActions item;
    public final boolean expanded;
    public final G.c0_2 stateHolder;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final D.u0_2 callback;

    public ItemContentComposable(UiState chatUiState, OriaUiActions item, boolean expanded, G.c0_2 stateHolder, kotlinx.coroutines.CoroutineScope scope, D.u0_2 callback) {
        this.state = chatUiState;
        this.item = item;
        this.expanded = expanded;
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // When the low two bits of the flag argument equal 2 and composer.B() returns true, only
        // composer.P() runs, and neither the handler nor the item is produced.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(-355105966);
            boolean key1 = this.expanded;
            // The non-short-circuit | makes all four checks run on every pass, even after an
            // earlier one has returned true.
            boolean key2 = composer.g(key1) | composer.f(this.stateHolder) | composer.h(this.scope) | composer.f(this.callback);
            Object value = composer.K();
            if (key2 || value == G.l_2.a) {
                value = new BooleanSetter(key1, this.scope, this.stateHolder, this.callback, 1);
                composer.e0(value);
            }
            h3.a_2 onClick = (h3.a_2) value;
            composer.p(false);
            ComposeRuntime.ItemContent(this.state, this.item, onClick, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
