package I0;

/**
 * Stand-in for Compose's TextPaint alpha helper (minified name): b sets the paint's alpha from an opacity (NaN keeps it).
 */
public final class i_2 {
    public static void b(android.text.TextPaint paint, float opacity) {
        if (!Float.isNaN(opacity)) {
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, opacity)) * 255f));
        }
    }
}
