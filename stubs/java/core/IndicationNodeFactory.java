package core;

/**
 * Stand-in for Compose's IndicationNodeFactory type.
 */
public interface IndicationNodeFactory extends androidx.compose.foundation.Indication {
}
