package ui;

/**
 * Stand-in for Modifier.Companion (readable name).
 */
public class ModifierCompanion extends compose.standin.Mod {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(null);
    }
}
