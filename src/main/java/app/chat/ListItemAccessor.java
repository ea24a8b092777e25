/*
 * Wraps a list as an h3.c_2 one-argument function. Every variant behaves the same way, and
 * super(1) passes 1 to i3.k_2.
 */
package app.chat;

import java.util.List;

public final class ListItemAccessor extends i3.k_2 implements h3.c_2 {
    public final int variant;
    public final List items;

    public ListItemAccessor(int variant, List list) {
        super(1);
        this.variant = variant;
        this.items = list;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.variant) {
            case 0: {
                this.items.get(((Number) obj).intValue());
                return null;
            }
            case 1: {
                this.items.get(((Number) obj).intValue());
                return null;
            }
            case 2: {
                this.items.get(((Number) obj).intValue());
                return null;
            }
            case 3: {
                this.items.get(((Number) obj).intValue());
                return null;
            }
            default: {
                this.items.get(((Number) obj).intValue());
                return null;
            }
        }
    }
}
