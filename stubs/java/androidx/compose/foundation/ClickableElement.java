package androidx.compose.foundation;

/**
 * Stand-in for Compose's ClickableElement: a click element (onClick, enabled, label, role) that the tree driver calls.
 */
public class ClickableElement extends compose.standin.Mod {
    public ClickableElement(Object interactionSource, Object indication, boolean enabled, String onClickLabel, Object role, Object onClick) {
        super("clickable", onClick, enabled, onClickLabel, role);
    }
}
