package androidx.compose.foundation;

/**
 * Stand-in for Compose's IndicationModifierElement, kept as data.
 */
public class IndicationModifierElement extends compose.standin.Mod {
    public IndicationModifierElement(Object interactionSource, Object indication) {
        super("indication", interactionSource, indication);
    }
}
