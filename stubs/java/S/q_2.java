package S;

/**
 * Stand-in for Compose's Modifier (minified name); d = then.
 */
public interface q_2 extends ui.Modifier {
    q_2 d(ui.Modifier other);
}
