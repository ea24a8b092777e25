package compose.standin;

/**
 * Stand-in for Compose's Alignment values (kept by name for the dump; nothing is placed).
 */
public class Align implements S.h_2, S.g_2, S.i_2, S.c_2, ui.VerticalAlignment, ui.HorizontalAlignment {
    public final String name;

    public Align(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
