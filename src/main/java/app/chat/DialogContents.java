package app.chat;

/**
 * The label of a dialog's dismiss button, built once.
 */
public abstract class DialogContents {
    public static final O.a_2 actionLabel = new O.a_2(1593208776, ActionButtonContent.CLOSE_ACTION_BUTTON, false);
}
