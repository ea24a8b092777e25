package lazylist;

/**
 * Stand-in for Compose's LazyListState: LazyColumn records its item count here (every item is composed, so all are visible); scrollToIndex keeps the index.
 */
public final class ListState {
    private final compose.standin.StateImpl index = new compose.standin.StateImpl(0, null);
    private int total;

    /** rememberLazyListState */
    public static ListState remember(Object composer) {
        G.p_2 c = (G.p_2) composer;
        Object r = c.K();
        if (!(r instanceof ListState)) {
            r = new ListState();
            c.e0(r);
        }
        return (ListState) r;
    }

    public LayoutInfo getLayoutInfo() {
        return new LayoutInfo(total);
    }

    public void setTotalItems(int total) {
        this.total = total;
    }

    public int getFirstVisibleItemIndex() {
        return index.g();
    }

    public void scrollToIndex(int i) {
        index.h(Math.max(0, Math.min(i, Math.max(0, total - 1))));
    }

    /** The layout info: all items are visible. */
    public static final class LayoutInfo {
        private final int total;

        LayoutInfo(int total) {
            this.total = total;
        }

        public int getTotalItems() {
            return total;
        }

        public java.util.List<Item> getVisibleItems() {
            java.util.ArrayList<Item> items = new java.util.ArrayList<>();
            for (int i = 0; i < total; i++) {
                items.add(new Item(i));
            }
            return items;
        }
    }

    /** A visible item. */
    public static final class Item {
        private final int index;

        Item(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
