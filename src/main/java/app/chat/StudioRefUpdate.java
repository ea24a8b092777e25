package app.chat;

import java.util.ArrayList;

/**
 * The state update of removeStudioRef: drops every draft attachment equal to ref from the studio's
 * draft refs, keeping the others in order.
 */
public final class StudioRefUpdate implements h3.c_2 {
    public final StudioObjectRef ref;
    public final int kind;

    public StudioRefUpdate(StudioObjectRef ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        UiState state = (UiState) obj;
        ArrayList refs = new ArrayList();
        for (Object draft : state.studio.draftRefs) {
            if (!this.ref.equals(draft)) {
                refs.add(draft);
            }
        }
        return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, StudioUiState.copy(state.studio, null, refs, null, false, false, null, null, false, null, false, null, null, null, null, false, null, 0L, false, false, null, 2097147), null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -9);
    }
}
