package androidx.compose.foundation;

/**
 * Stand-in for Compose's FocusableInNonTouchModeElement (the class name javac sees in the project's copy), kept as data.
 */
public class FocusableKt$FocusableInNonTouchModeElement$1 extends compose.standin.Mod {
    public FocusableKt$FocusableInNonTouchModeElement$1() {
        super("focusableInNonTouchMode");
    }
}
