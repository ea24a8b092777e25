package core;

/**
 * Stand-in for Compose's ScrollState: the scroll position, set by scrollTo (nothing is laid out, so there is no maximum).
 */
public class ScrollState {
    public final interaction.MutableInteractionSource interactionSource = new interaction.MutableInteractionSource();
    private final compose.standin.StateImpl position = new compose.standin.StateImpl(0, null);

    public int getValue() {
        return position.g();
    }

    public void scrollTo(int value) {
        position.h(Math.max(0, value));
    }
}
