package icons;

import java.util.List;

/**
 * Stroke helpers of the app's line icons: points are given on the 24-unit icon grid and scaled to the canvas.
 */
public final class IconStrokes {
    private IconStrokes() {
    }

    public static void drawLine(b0.d_2 scope, long color, float scale, float strokeWidth, float x1, float y1, float x2, float y2) {
        b0.d_2.line(scope, color, compose.standin.Units.pack(x1 * scale, y1 * scale), compose.standin.Units.pack(x2 * scale, y2 * scale), strokeWidth);
    }

    public static void drawPolyline(b0.d_2 scope, long color, float strokeWidth, float scale, List points, boolean closed) {
        long[] scaled = new long[points.size()];
        for (int i = 0; i < scaled.length; i++) {
            kotlin.Pair point = (kotlin.Pair) points.get(i);
            scaled[i] = compose.standin.Units.pack(((Number) point.getFirst()).floatValue() * scale, ((Number) point.getSecond()).floatValue() * scale);
        }
        b0.d_2.path(scope, color, scaled, closed, strokeWidth);
    }
}
