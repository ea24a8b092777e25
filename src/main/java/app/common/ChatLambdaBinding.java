package app.common;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Item key of a lazy list built from a List: maps an index to the key of the item at that index.
 * kind tells the lists apart (13 questions, 14 messages, 15 entries); all map the same way.
 */
public final class ChatLambdaBinding implements Function1 {
    public final Function1 key;
    public final int kind;
    public final List items;

    public ChatLambdaBinding(Function1 key, int kind, List items) {
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return this.key.invoke(this.items.get(((Number) index).intValue()));
    }
}
