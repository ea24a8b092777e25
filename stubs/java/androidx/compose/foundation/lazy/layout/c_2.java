package androidx.compose.foundation.lazy.layout;

/**
 * Stand-in for Compose's lazy layout semantics modifier (minified name), kept as data.
 */
public final class c_2 {
    public static compose.standin.Mod a(ui.Modifier modifier, o3.c_2 itemProvider, r.d_2 state, o.X_2 orientation, boolean userScrollEnabled, boolean reverseScrolling) {
        return compose.standin.Mods.with(modifier, "lazyLayoutSemantics");
    }
}
