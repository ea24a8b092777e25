package ui;

/**
 * Stand-in for a Compose Alignment type; the value is a compose.standin.Align.
 */
public interface VerticalAlignment {
}
