package androidx.compose.foundation.layout;

/**
 * Stand-in for Compose's FillElement (fillMaxWidth / fillMaxHeight / fillMaxSize), kept as data.
 */
public class FillElement extends compose.standin.Mod {
    public FillElement(String direction, float fraction) {
        super("fill", direction, fraction);
    }
}
