package app.chat;

/**
 * The close label of the text dialog's button, built once.
 */
public abstract class ButtonContents {
    public static final O.a_2 closeLabel = new O.a_2(-1460265347, ActionButtonContent.CLOSE_DIALOG_BUTTON, false);
}
