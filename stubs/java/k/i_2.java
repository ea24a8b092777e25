package k;

/**
 * Stand-in for a Compose content scope type; the scope object is an r.c_2.
 */
public interface i_2 {
}
