package b0;

/**
 * Stand-in for Compose's DrawScope (minified name): nothing is drawn, each draw call is recorded (kind and colour) on the scope; d() = its size; line/path = drawLine/drawPath (the app's icon strokes). canvas(...) is the Canvas composable: a node that runs onDraw over a scope of its size and keeps the recorded calls.
 */
public final class d_2 {
    private final long size;
    public final java.util.List<String> ops = new java.util.ArrayList<>();

    public d_2(long size) {
        this.size = size;
    }

    public long d() {
        return size;
    }

    public static void Q(d_2 scope, long color, long topLeft, long size, long radius, e_2 style, int mask) {
        scope.ops.add("roundRect");
    }

    public static void P(d_2 scope, long color, float radius, long center, e_2 style, int mask) {
        scope.ops.add("circle");
    }

    public static void U(d_2 scope, long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, e_2 style, int mask) {
        scope.ops.add("arc");
    }

    public static void line(d_2 scope, long color, long start, long end, float strokeWidth) {
        scope.ops.add("line");
    }

    public static void path(d_2 scope, long color, long[] points, boolean closed, float strokeWidth) {
        scope.ops.add(closed ? "closedPath" : "path");
    }

    public static void canvas(Object composer, ui.Modifier modifier, float sizeDp, kotlin.jvm.functions.Function1 onDraw) {
        d_2 scope = new d_2(compose.standin.Units.pack(sizeDp, sizeDp));
        onDraw.invoke(scope);
        compose.standin.Ui.node(composer, 0x7e30, "Canvas", modifier, null, "draws", scope.ops.size());
    }
}
