/*
 * One callback whose behaviour depends on kind, with the four Object fields cast to different
 * types in each branch. Kind 0 takes a picked Uri and hands a PrivateKeyLoader for the
 * ChatViewModel in owner to t3.x_2.w, together with the CoroutineScope in source. Any other kind
 * fills a LazyColumn scope with one entry for each object in a StudioUiState.
 */
package app.chat;

import android.net.Uri;

import java.util.List;

public final class DispatchAction2 implements h3.c_2 {
    public final int kind;
    public final Object source;
    public final Object owner;
    public final Object onSelect;
    public final Object onDismiss;

    /**
     * kind is the last parameter but is stored first. Callers must pass field objects of the types
     * the chosen branch casts to, or those casts throw ClassCastException.
     */
    public DispatchAction2(Object source, Object owner, Object onSelect, Object onDismiss, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object g(Object o) {
        switch (kind) {
            case 0:
                {
                    Uri uri = (Uri) o;
                    // A null Uri does nothing and still returns kotlin.Unit.INSTANCE.
                    if (uri != null) {
                        G.c0_2 selectState = (G.c0_2) this.onSelect;
                        G.c0_2 dismissState = (G.c0_2) this.onDismiss;
                        ChatViewModel owner = (ChatViewModel) this.owner;
                        PrivateKeyLoader loader = new PrivateKeyLoader(owner, uri, selectState, dismissState, null);
                        t3.x_2.w((kotlinx.coroutines.CoroutineScope) this.source, null, null, loader, 3);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    r.f_2 listScope = (r.f_2) o;
                    i3.j_2.e(listScope, "$this$LazyColumn");
                    StudioUiState source = (StudioUiState) this.source;
                    List objects = source.objects;
                    ItemMapperLambda itemKey = new ItemMapperLambda(0);
                    // The count, key factory, content type and FileListItem all read the same
                    // objects list, so they agree on size and order for this pass.
                    int size = objects.size();
                    A.O_2 keyFactory = new A.O_2(itemKey, 17, objects);
                    ListItemAccessor contentType = new ListItemAccessor(3, objects);
                    StudioObjectScope objectScope = (StudioObjectScope) this.onSelect;
                    h3.c_2 onDismiss = (h3.c_2) this.onDismiss;
                    h3.c_2 owner = (h3.c_2) this.owner;
                    FileListItem fileListItem = new FileListItem(objects, owner, objectScope, onDismiss, source);
                    listScope.b(size, keyFactory, contentType, new O.a_2(-1091073711, fileListItem, true));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
