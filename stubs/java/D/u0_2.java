package D;

/**
 * Stand-in for Material3's DrawerState (minified name): whether the drawer sheet is open, a state that recomposes.
 */
public class u0_2 implements material.PanelState {
    private final compose.standin.StateImpl open;

    public u0_2(boolean open) {
        this.open = new compose.standin.StateImpl(open, null);
    }

    public boolean isOpen() {
        return Boolean.TRUE.equals(open.getValue());
    }

    public void open() {
        open.setValue(true);
    }

    public void close() {
        open.setValue(false);
    }

    // Moves the sheet to the given position (DrawerState.animateTo, no animation here).
    public void a(v0_2 target) {
        open.setValue(target == v0_2.Open);
    }
}
