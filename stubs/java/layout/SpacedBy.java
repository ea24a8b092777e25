package layout;

/**
 * Stand-in for Arrangement.spacedBy (readable name).
 */
public class SpacedBy extends q.i_2 {
    public SpacedBy(float spacing) {
        super(spacing);
    }
}
