package w1;

/**
 * Stand-in for the Compose member of an R8 merge (minified name): i = Offset(x, y) packing.
 */
public final class C_2 {
    public static long i(float x, float y) {
        return compose.standin.Units.pack(x, y);
    }
}
