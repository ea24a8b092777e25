package Z;

/**
 * Stand-in for Compose's AndroidImageBitmap (minified name): the bitmap.
 */
public final class g_2 {
    public final android.graphics.Bitmap a;

    public g_2(android.graphics.Bitmap bitmap) {
        this.a = bitmap;
    }
}
