package ui;

/**
 * Stand-in for Compose's focus task posted to a view: it requests focus for the view.
 */
public class FocusRunnable implements Runnable {
    private final int kind;
    private final android.view.View view;

    public FocusRunnable(int kind, android.view.View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
