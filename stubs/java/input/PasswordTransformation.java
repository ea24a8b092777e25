package input;

/**
 * Stand-in for Compose's PasswordVisualTransformation (readable name).
 */
public class PasswordTransformation extends G0.u_2 {
}
