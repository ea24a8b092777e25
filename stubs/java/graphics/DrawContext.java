package graphics;

/**
 * Stand-in for Compose's DrawContext (size and transform of a draw scope) as the merged AuthHolder uses it; the
 * transform acts on an android.graphics.Matrix.
 */
public class DrawContext {
    /** Compose's DrawTransform: translate and scale prepend to the matrix. */
    public static final class Transform {
        public final android.graphics.Matrix matrix = new android.graphics.Matrix();

        public void translate(float left, float top) {
            matrix.preTranslate(left, top);
        }

        public void scale(float scaleX, float scaleY) {
            matrix.preScale(scaleX, scaleY);
        }
    }

    private long size;
    private final Transform transform = new Transform();

    public long size() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Transform transform() {
        return transform;
    }
}
