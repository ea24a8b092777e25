package y;

/**
 * Stand-in for Compose's Saver (minified name), kept as data: a = save, b = restore.
 */
public final class s_2 {
    public final Object a;
    public final Object b;

    public s_2(Object save, Object restore) {
        this.a = save;
        this.b = restore;
    }
}
