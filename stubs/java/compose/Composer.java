package compose;

/**
 * Stand-in for Compose's Composer (readable name); implemented by runtime.UiComposer.
 */
public interface Composer {
    boolean isSkipping();

    void skipToGroupEnd();

    Object consume(G.T0_2 local);
}
