package layout;

/**
 * Stand-in for WindowInsets(0) (no insets).
 */
public class EmptyInsets extends q.K_2 {
    public EmptyInsets() {
        super(0f, 0f, 0f, 0f);
    }
}
