package shape;

/**
 * Stand-in for Compose's CornerSize (dp).
 */
public final class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }
}
