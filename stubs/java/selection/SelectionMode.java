package selection;

/**
 * Stand-in for Compose's text SelectionMode.
 */
public enum SelectionMode {
    Cursor,
    Selection
}
