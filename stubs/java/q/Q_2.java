package q;

/**
 * Stand-in for Compose's RowScope (minified name); a() = Modifier.weight(1f).
 */
public interface Q_2 {
    static compose.standin.Mod a() {
        return compose.standin.Mods.weight();
    }
}
