package D;

/**
 * Stand-in for Material3's SnackbarHostState (minified name): the message shown, a state that recomposes.
 */
public class Y2_2 {
    private final compose.standin.StateImpl current = new compose.standin.StateImpl(null, null);

    public String message() {
        return (String) current.getValue();
    }

    public void show(String message) {
        current.setValue(message);
    }

    public void dismiss() {
        current.setValue(null);
    }

    // Shows a snackbar with the given visuals (showSnackbar).
    public void a(W2_2 visuals) {
        show(visuals.message);
    }
}
