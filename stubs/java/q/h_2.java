package q;

/**
 * Stand-in for a Compose Arrangement type; the value is a compose.standin.Arrange.
 */
public interface h_2 {
}
