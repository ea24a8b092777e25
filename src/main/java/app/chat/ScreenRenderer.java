/*
 * Callback that draws SyncUtils.StudioScreen from six captured values when it is invoked with a
 * composer.
 */
package app.chat;

import app.session.SyncUtils;

public final class ScreenRenderer implements h3.e_2 {
    public final StudioUiState uiState;
    public final StudioObjectScope objectScope;
    public final h3.a_2 onRegenerate;
    public final h3.a_2 onItemRestore;
    public final h3.c_2 onEditWork;
    public final h3.c_2 onEditContinueContext;
    public final int flags;

    /**
     * The parameters follow StudioScreen's argument order: state, scope, two h3.a_2 values, two
     * h3.c_2 values, then flags.
     */
    public ScreenRenderer(StudioUiState studioUiState, StudioObjectScope studioObjectScope, h3.a_2 function0, h3.a_2 function02, h3.c_2 function1, h3.c_2 function12, int i) {
        this.uiState = studioUiState;
        this.objectScope = studioObjectScope;
        this.onRegenerate = function0;
        this.onItemRestore = function02;
        this.onEditWork = function1;
        this.onEditContinueContext = function12;
        this.flags = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of flags is forced on, so 6 becomes 7, for example. The result goes through
        // G.d_2.X and is passed after the composer.
        int X = G.d_2.X(this.flags | 1);
        SyncUtils.StudioScreen(this.uiState, this.objectScope, this.onRegenerate, this.onItemRestore, this.onEditWork, this.onEditContinueContext, composer, X);
        return kotlin.Unit.INSTANCE;
    }
}
