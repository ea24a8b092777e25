package androidx.compose.runtime;

/**
 * Stand-in for Compose's MutableIntState (real name; no Compose artifact is used).
 */
public interface MutableIntState {
}
