package G;

/**
 * Stand-in for Compose's CompositionLocal / ProvidableCompositionLocal (minified name); a = provides.
 */
public class T0_2 {
    private final Object defaultValue;

    public T0_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value used where none is provided; a Function0 default is called. */
    public Object defaultValue() {
        return defaultValue instanceof kotlin.jvm.functions.Function0
                ? ((kotlin.jvm.functions.Function0) defaultValue).invoke() : defaultValue;
    }

    /** provides */
    public final Provided a(Object value) {
        return new Provided(this, value);
    }

    /** A local with its provided value. */
    public static final class Provided {
        public final T0_2 local;
        public final Object value;

        Provided(T0_2 local, Object value) {
            this.local = local;
            this.value = value;
        }
    }
}
