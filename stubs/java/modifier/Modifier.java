package modifier;

/**
 * Stand-in for Compose's Modifier (another readable name).
 */
public interface Modifier extends S.q_2 {
}
