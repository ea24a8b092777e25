package p0;

/**
 * Stand-in for a Compose MeasurePolicy type (Column, Row or Box); the value is a compose.standin.Layout.
 */
public interface F_2 {
}
