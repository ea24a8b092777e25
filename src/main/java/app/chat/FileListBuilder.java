/*
 * Fills a list scope with one row per element of items. invoke checks the receiver and calls its b
 * method with the item count, no key function and a ListItemAccessor over the list. It also passes
 * a row body built by SheetRowComposable from the items, spacing, item keys and item content.
 */
package app.chat;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileListBuilder implements Function1<r.f_2, Unit> {
    public final List items;
    public final float spacing;
    public final List itemKeys;
    public final G.c0_2 itemContent;

    public FileListBuilder(List list, float f, List list2, G.c0_2 composeState) {
        this.items = list;
        this.spacing = f;
        this.itemKeys = list2;
        this.itemContent = composeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(r.f_2 lazyListScope) {
        r.f_2 lazyListScope2 = lazyListScope;
        Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
        List list = this.items;
        lazyListScope2.b(list.size(), null, new ListItemAccessor(4, list), new O.a_2(-1091073711, new SheetRowComposable(list, this.spacing, this.itemKeys, this.itemContent), true));
        return Unit.INSTANCE;
    }
}
