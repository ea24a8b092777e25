package q;

/**
 * Stand-in for Arrangement.spacedBy (SpacedAligned, minified name).
 */
public class i_2 extends compose.standin.Arrange {
    public i_2(float spacing) {
        super("spacedBy", spacing);
    }

    @Override
    public String toString() {
        return "spacedBy(" + spacing + ")";
    }
}
