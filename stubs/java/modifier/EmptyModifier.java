package modifier;

/**
 * Stand-in for Modifier.Companion (readable name).
 */
public class EmptyModifier extends compose.standin.Mod {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    public static final EmptyModifier instance = INSTANCE;

    private EmptyModifier() {
        super(null);
    }
}
