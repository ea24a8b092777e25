package androidx.compose.foundation.layout;

/**
 * Stand-in for Compose's SizeKt (minified name): a/b/c = fillMaxWidth/Height/Size elements, d = fillMaxWidth, k = size, o = width, e = height, g = heightIn, p = widthIn, f = size(w, h).
 */
public final class c_2 {
    public static final FillElement a = new FillElement("width", 1f);
    public static final FillElement b = new FillElement("height", 1f);
    public static final FillElement c = new FillElement("size", 1f);

    public static compose.standin.Mod d(ui.Modifier m) {
        return compose.standin.Mod.of(m).plus(a);
    }

    public static compose.standin.Mod k(ui.Modifier m, float size) {
        return compose.standin.Mods.with(m, "size", size, size);
    }

    public static compose.standin.Mod f(ui.Modifier m, float width, float height) {
        return compose.standin.Mods.with(m, "size", width, height);
    }

    public static compose.standin.Mod o(ui.Modifier m, float width) {
        return compose.standin.Mods.with(m, "width", width);
    }

    public static compose.standin.Mod e(ui.Modifier m, float height) {
        return compose.standin.Mods.with(m, "height", height);
    }

    public static compose.standin.Mod g(ui.Modifier m, float min, float max, int mask) {
        return compose.standin.Mods.with(m, "heightIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    public static compose.standin.Mod p(ui.Modifier m, float min, float max, int mask) {
        return compose.standin.Mods.with(m, "widthIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }
}
