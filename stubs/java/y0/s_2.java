package y0;

/**
 * Stand-in for Compose's SemanticsPropertiesKt (minified name): d = contentDescription, e = role; semantics(modifier, block) runs the block and keeps what it set (the tree shows it).
 */
public final class s_2 {
    public static void d(j_2 receiver, String description) {
        receiver.contentDescription = description;
    }

    public static void e(j_2 receiver, int role) {
        receiver.role = role;
    }

    public static compose.standin.Mod semantics(ui.Modifier m, kotlin.jvm.functions.Function1 block) {
        j_2 receiver = new j_2();
        block.invoke(receiver);
        return compose.standin.Mods.with(m, "semantics", receiver.contentDescription, receiver.role);
    }
}
