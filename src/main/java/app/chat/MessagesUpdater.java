/*
 * Maps a UiState to a copy whose studio part carries a rebuilt objects list: each stored
 * StudioObject is passed through StudioObject.withObservedScope with a task record made from the
 * scope's epoch and the resolver. The objects, scope and resolver are fixed at construction, so
 * every call rebuilds the list from the same inputs. Only the studio state and the other copied
 * fields come from the state passed in.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

public final class MessagesUpdater implements h3.c_2 {
    public final int mode;
    public final List<StudioObject> objects;
    public final ActionScope scope;
    public final Conversation resolver;

    public MessagesUpdater(List<StudioObject> objects, ActionScope scope, Conversation resolver, int mode) {
        this.mode = mode;
        this.objects = objects;
        this.scope = scope;
        this.resolver = resolver;
    }

    /**
     * The argument must be a UiState, or the cast throws ClassCastException; both branches assign
     * the result of UiState.copy, so a new UiState is returned on every path.
     */
    @Override
    public final Object g(Object obj) {
        UiState uiStateOk;
        int mode = this.mode;
        UiState state = (UiState) obj;
        List<StudioObject> list = this.objects;
        ActionScope scope = this.scope;
        Conversation resolver = this.resolver;
        switch (mode) {
            case 0:
                StudioUiState studioUiStateOk = state.studio;
                ArrayList arrayList = new ArrayList(V2.n_2.l0(list, 10));
                // One copy is made per object, in list order. An empty list gives an empty objects
                // list. Every copy gets JsonArrays.createTaskRecord(scope.epoch, resolver) with the same
                // arguments, evaluated again on each iteration.
                for (final StudioObject studioObject : list) {
                    arrayList.add(StudioObject.withObservedScope(studioObject, JsonArrays.createTaskRecord(scope.epoch, resolver)));
                }
                // The rebuilt list is the only collection handed to StudioUiState.copy, and the
                // resulting studio state is the only non-null, non-false value given to
                // UiState.copy besides the input state and the trailing integers.
                uiStateOk = UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null,
                        StudioUiState.copy(studioUiStateOk, arrayList, null, null, false, false, null, null, false, null, false, null, null, null,
                        null, false, null, 0L, false, false, null, 2097149), null, null, null, null, null, null,
                        null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                        null, null, false, null, null, null, false, null, -1, -9);
                break;
            // Any mode other than 0 lands here and runs the same steps as case 0, so mode 1 and
            // mode 0 give equal results.
            default:
                StudioUiState studioUiStateOk2 = state.studio;
                ArrayList arrayList2 = new ArrayList(V2.n_2.l0(list, 10));
                for (final StudioObject studioObject2 : list) {
                    arrayList2.add(StudioObject.withObservedScope(studioObject2, JsonArrays.createTaskRecord(scope.epoch, resolver)));
                }
                uiStateOk = UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null,
                        StudioUiState.copy(studioUiStateOk2, arrayList2, null, null, false, false, null, null, false, null, false, null, null, null,
                        null, false, null, 0L, false, false, null, 2097149), null, null, null, null, null, null,
                        null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                        null, null, false, null, null, null, false, null, -1, -9);
                break;
        }
        return uiStateOk;
    }
}
