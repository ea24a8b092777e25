package layouts;

/**
 * Stand-in for Modifier.weight(1f) (readable name).
 */
public final class Weights {
    public static compose.standin.Mod weightOne() {
        return compose.standin.Mods.weight();
    }
}
