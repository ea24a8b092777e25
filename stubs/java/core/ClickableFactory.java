package core;

/**
 * Stand-in for Compose's clickable composed factory: gives the click element.
 */
public class ClickableFactory implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final boolean enabled;
    private final String label;
    private final Object role;
    private final Object onClick;

    public ClickableFactory(boolean enabled, String label, Object role, Object onClick) {
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return new androidx.compose.foundation.ClickableElement(null, null, enabled, label, role, onClick);
    }
}
