/*
 * Adapts a captured item list and tag to a two-argument callback. e casts its first argument to
 * p_2 and renders through SyncUtils.ItemList, forwarding the fields stored at construction. Both
 * values of kind lead to the same ItemList call, so kind only selects which private helper runs.
 */
package app.chat;

import G.d_2;
import G.p_2;
import kotlin.Unit;
import app.session.SyncUtils;
import h3.e_2;

// Composable lambda that renders an item list with a tag
public final class ScreenLambda implements e_2 {
    /**
     * Stored as given and forwarded to SyncUtils.ItemList on every call to e.
     */
    public final java.util.List items;
    public final String tag;
    /**
     * Forwarded with its lowest bit set, so changed = 6 becomes 6 | 1 = 7 before it reaches d_2.X.
     */
    public final int changed;
    /**
     * A value of 0 selects renderFirstKind; any other value, negative ones included, selects
     * renderOtherKind.
     */
    public final int kind;

    public ScreenLambda(java.util.List items, String tag, int changed, int kind) {
        this.items = items;
        this.tag = tag;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object e(Object composer, Object arg2) {
        p_2 composer2 = (p_2) composer;
        switch (this.kind) {
            case 0: {
                renderFirstKind(this.items, this.tag, this.changed, composer2, ((Integer) arg2).intValue());
                return Unit.INSTANCE;
            }
            default: {
                renderOtherKind(this.items, this.tag, this.changed, composer2, ((Integer) arg2).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    private static void renderOtherKind(java.util.List items, String tag, int changed, p_2 composer, int i) {
        SyncUtils.ItemList(items, tag, composer, d_2.X(changed | 1));
    }

    private static void renderFirstKind(java.util.List items, String tag, int changed, p_2 composer, int i) {
        SyncUtils.ItemList(items, tag, composer, d_2.X(changed | 1));
    }
}
