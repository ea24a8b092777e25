package shared;

/**
 * Content lambda of the saveable-state holder provider (kind 14): composes the wrapped content
 * once the holder is provided. Other kinds compose the content directly.
 */
public final class ComposableLambdas implements h3.e_2 {
    public final int kind;
    public final O.a_2 content;
    public final Object holder;

    public ComposableLambdas(int kind, O.a_2 content, Object holder) {
        this.kind = kind;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(this.holder == null ? 0 : this.kind);
            this.content.e(composer, 0);
            composer.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
