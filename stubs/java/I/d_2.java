package I;

/**
 * Stand-in for Compose's MutableVector (minified name): h = contains, b = add.
 */
public final class d_2 {
    private final java.util.ArrayList<Object> items = new java.util.ArrayList<>();

    public boolean h(Object item) {
        return items.contains(item);
    }

    public void b(Object item) {
        items.add(item);
    }
}
