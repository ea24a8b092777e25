package runtime;

/**
 * Stand-in named by the merged Kotlin class AuthHolder (type only).
 */
public class Gate {
}
