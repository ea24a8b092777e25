package androidx.compose.foundation;

/**
 * Stand-in for Compose's Indication type.
 */
public interface Indication {
}
