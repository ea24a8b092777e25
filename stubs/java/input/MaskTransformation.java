package input;

/**
 * Stand-in for Compose's PasswordVisualTransformation (readable name).
 */
public class MaskTransformation extends G0.u_2 {
}
