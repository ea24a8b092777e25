package lambdas;

/**
 * Stand-in for Compose's indication composed factory: the indication only draws, so it adds nothing.
 */
public class IndicationFactory implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public IndicationFactory(Object indication, int flags, Object interactionSource) {
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return compose.standin.Mod.EMPTY;
    }
}
