package layouts;

/**
 * Stand-in for a Compose Arrangement type; the value is a compose.standin.Arrange.
 */
public interface SpacingArrangement {
}
