/*
 * Fills a list scope with one entry per conversation and, when there are none, a single
 * placeholder entry. Each entry gets a key from ItemKeyLambda over ChatLambda(12), a content type
 * from ContentTypeLambda and a body from ThreadSidebarLambda. That body is built with the state,
 * navigator and click callback.
 */
package app.chat;

import app.shared.ContentTypeLambda;
import app.shared.ItemKeyLambda;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadListBuilder implements Function1<r.f_2, Unit> {
    public final ArrayList<Conversation> items;
    public final UiState state;
    public final OriaUiActions navigator;
    public final Function0 onClick;

    public ThreadListBuilder(ArrayList arrayList, UiState uiState, OriaUiActions uiActions, Function0 function0, G.c0_2 composeState) {
        this.items = arrayList;
        this.state = uiState;
        this.navigator = uiActions;
        this.onClick = function0;
        this.emptyContent = composeState;
    }

    /**
     * Composable state handed to ActionButtonLambda, used only for the empty-list placeholder.
     */
    public final G.c0_2 emptyContent;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(r.f_2 lazyListScope) {
        r.f_2 lazyListScope2 = lazyListScope;
        Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
        ArrayList<Conversation> arrayList = this.items;
        lazyListScope2.b(arrayList.size(), new ItemKeyLambda(new ChatLambda(12), 16, arrayList), new ContentTypeLambda(1, arrayList), new O.a_2(-632812321, new ThreadSidebarLambda(arrayList, this.state, this.navigator, this.onClick, 1), true));
        // With zero conversations, the item call receives a count of 0 and the placeholder is
        // added after it; a non-empty list gets no placeholder.
        if (arrayList.isEmpty()) {
            r.f_2.a(lazyListScope2, new O.a_2(-1104369093, new ActionButtonLambda(this.emptyContent, 4), true));
        }
        return Unit.INSTANCE;
    }
}
