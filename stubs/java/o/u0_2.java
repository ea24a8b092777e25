package o;

/**
 * Stand-in for an R8-merged Compose init lambda (minified name); kind 9 makes the SaveableStateHolder of the dead
 * SaveableStateHolderProvider copy, which no app path reaches.
 */
public final class u0_2 implements h3.a_2 {
    public final int kind;
    public final Object captured;

    public u0_2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object a() {
        throw new UnsupportedOperationException();
    }
}
