package androidx.compose.runtime;

/**
 * Stand-in for Compose's Composer (real name; no Compose artifact is used); implemented by runtime.UiComposer.
 */
public interface Composer {
    boolean getSkipping();

    void skipToGroupEnd();

    Object consume(G.T0_2 local);
}
