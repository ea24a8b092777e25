package androidx.compose.foundation;

/**
 * Stand-in for Compose's CombinedClickableElement: a click element that the tree driver calls.
 */
public class CombinedClickableElement extends compose.standin.Mod {
    public CombinedClickableElement(Object interactionSource, boolean enabled, String onClickLabel, Object role, Object onClick, String onLongClickLabel, Object onLongClick, Object onDoubleClick) {
        super("clickable", onClick, enabled, onClickLabel, role);
    }
}
