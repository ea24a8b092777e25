package ui;

/**
 * Stand-in for Modifier.Companion (readable name).
 */
public class BaseModifier extends compose.standin.Mod {
    public static final BaseModifier INSTANCE = new BaseModifier();

    private BaseModifier() {
        super(null);
    }
}
