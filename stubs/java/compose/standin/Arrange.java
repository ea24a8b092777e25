package compose.standin;

/**
 * Stand-in for Compose's Arrangement values (start, top, spacedBy), kept as data.
 */
public class Arrange implements q.d_2, q.f_2, q.h_2, q.j_2, layouts.SpacingArrangement {
    public static final Arrange START = new Arrange("Start", 0f);
    public static final Arrange TOP = new Arrange("Top", 0f);

    public final String name;
    public final float spacing;

    public Arrange(String name, float spacing) {
        this.name = name;
        this.spacing = spacing;
    }

    @Override
    public String toString() {
        return name;
    }
}
