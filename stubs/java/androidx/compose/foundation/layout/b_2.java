package androidx.compose.foundation.layout;

/**
 * Stand-in for Compose's BoxScope (minified name); a = BoxScopeInstance, a(modifier, alignment) = align.
 */
public interface b_2 {
    b_2 a = r.c_2.INSTANCE;

    compose.standin.Mod a(ui.Modifier modifier, Object alignment);
}
