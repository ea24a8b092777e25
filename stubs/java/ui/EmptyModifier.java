package ui;

/**
 * Stand-in for Modifier.Companion (readable name).
 */
public class EmptyModifier extends compose.standin.Mod {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(null);
    }
}
