package q;

/**
 * Stand-in for Compose's ColumnScope (minified name); a = ColumnScopeInstance, a(fill) = weight(1f, fill).
 */
public interface w_2 {
    w_2 a = r.c_2.INSTANCE;

    compose.standin.Mod a(boolean fill);
}
