package app.shared;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Content type of a lazy list built from a List: every item has the default (null) type; the index
 * is still checked against the list.
 */
public final class ContentTypeLambda implements Function1 {
    public final int kind;
    public final List items;

    public ContentTypeLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        this.items.get(((Number) index).intValue());
        return null;
    }
}
