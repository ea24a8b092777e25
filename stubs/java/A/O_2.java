package A;

import java.util.List;

/**
 * Stand-in for an R8-merged lambda group (minified name). Kind 17 is the item key that Compose's inline
 * LazyListScope.itemsIndexed(items, key) makes: index -> key(index, items[index]). No other kind is used.
 */
public final class O_2 extends i3.k_2 implements h3.c_2 {
    public final kotlin.jvm.functions.Function2 key;
    public final int kind;
    public final List items;

    public O_2(kotlin.jvm.functions.Function2 key, int kind, List items) {
        super(1);
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object g(Object index) {
        if (this.kind != 17) {
            throw new UnsupportedOperationException("kind " + this.kind);
        }
        int i = ((Number) index).intValue();
        return this.key.invoke(Integer.valueOf(i), this.items.get(i));
    }
}
