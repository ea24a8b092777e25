package G0;

/**
 * Stand-in for Compose's PasswordVisualTransformation (minified name); the text field node is marked as a password.
 */
public class u_2 {
}
