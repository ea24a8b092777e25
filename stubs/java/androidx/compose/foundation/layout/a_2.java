package androidx.compose.foundation.layout;

/**
 * Stand-in for Compose's PaddingKt (minified name): i = padding(all), j = padding(h, v), k = padding(h, v) with defaults, l/m = padding(start, top, end, bottom) (m with defaults), a = PaddingValues(h, v).
 */
public final class a_2 {
    public static compose.standin.Mod i(ui.Modifier m, float all) {
        return compose.standin.Mods.padding(m, all, all, all, all);
    }

    public static compose.standin.Mod j(ui.Modifier m, float horizontal, float vertical) {
        return compose.standin.Mods.padding(m, horizontal, vertical, horizontal, vertical);
    }

    public static compose.standin.Mod k(ui.Modifier m, float horizontal, float vertical, int mask) {
        return j(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static compose.standin.Mod l(ui.Modifier m, float start, float top, float end, float bottom) {
        return compose.standin.Mods.padding(m, start, top, end, bottom);
    }

    public static compose.standin.Mod m(ui.Modifier m, float start, float top, float end, float bottom, int mask) {
        return l(m, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    public static q.K_2 a(float horizontal, float vertical) {
        return new q.K_2(horizontal, vertical, horizontal, vertical);
    }
}
