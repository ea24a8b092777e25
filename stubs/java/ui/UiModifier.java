package ui;

/**
 * Stand-in for Compose's Modifier (another readable name).
 */
public interface UiModifier extends S.q_2 {
}
