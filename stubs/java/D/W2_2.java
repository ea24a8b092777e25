package D;

/**
 * Stand-in for Material3's snackbar visuals (minified name): the duration, the message, the action label and whether
 * a dismiss action shows.
 */
public final class W2_2 {
    public final int duration;
    public final String message;
    public final String actionLabel;
    public final boolean withDismissAction;

    public W2_2(int duration, String message, String actionLabel, boolean withDismissAction) {
        this.duration = duration;
        this.message = message;
        this.actionLabel = actionLabel;
        this.withDismissAction = withDismissAction;
    }
}
