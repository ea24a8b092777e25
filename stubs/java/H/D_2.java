package H;

/**
 * Stand-in for Compose's Operations record (minified name), only reached by a dead copy: int and object argument stacks.
 */
public final class D_2 {
    public int[] c = new int[0];
    public int d;
    public Object[] e = new Object[0];
    public int f;
    public int g;
    public int h;

    /** The operation on top. */
    public Op h0() {
        throw new UnsupportedOperationException("not used by the stand-in Compose");
    }

    /** An operation: a = int argument count, b = object argument count; b(i)/c(i) name them. */
    public static final class Op {
        public int a;
        public int b;

        public String b(int index) {
            return "int" + index;
        }

        public String c(int index) {
            return "object" + index;
        }
    }
}
