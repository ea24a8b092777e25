package compose.standin;

/**
 * Stand-in for Compose's Composer.Empty: the one object rememberedValue() returns for a slot not yet written.
 */
public final class Empty implements G.W_2, runtime.EmptyValue, runtime.EmptyMarker {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }

    @Override
    public boolean a(Object a, Object b) {
        return false;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
