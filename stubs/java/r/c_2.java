package r;

/**
 * Stand-in for the scope objects composable content receives (LazyItemScope, RowScope, ColumnScope, BoxScope, AnimatedVisibilityScope): one object that is all of them.
 */
public class c_2 implements q.Q_2, q.w_2, androidx.compose.foundation.layout.b_2, k.i_2, lazy.ItemScope, lazy.ListItemScope, layouts.ColumnScope, layout.ButtonScope, layout.RowContent, material.PanelState {
    public static final c_2 INSTANCE = new c_2();

    public Object a;
    public Object b;

    public c_2() {
    }

    /** ColumnScope.weight(1f, fill) */
    @Override
    public compose.standin.Mod a(boolean fill) {
        return compose.standin.Mods.weight();
    }

    /** BoxScope.align */
    @Override
    public compose.standin.Mod a(ui.Modifier modifier, Object alignment) {
        return compose.standin.Mods.with(modifier, "align", alignment);
    }
}
