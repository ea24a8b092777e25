package ui;

/**
 * Stand-in for Compose's Modifier (readable name); the implementation is compose.standin.Mod.
 */
public interface Modifier {
    Modifier then(Modifier other);
}
