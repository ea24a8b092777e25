package l0;

/* Stand-in for Compose's PointerEvent (minified name): b is its list of changes. */
public class e_2 {
    public final Object b;

    public e_2(java.util.List changes) {
        this.b = changes;
    }
}
