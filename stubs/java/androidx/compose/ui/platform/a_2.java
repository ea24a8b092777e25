package androidx.compose.ui.platform;

/**
 * Stand-in for Compose's TestTagKt (minified name); a = testTag (the tree driver finds nodes by it).
 */
public final class a_2 {
    public static compose.standin.Mod a(ui.Modifier m, String tag) {
        return compose.standin.Mods.with(m, "testTag", tag);
    }
}
