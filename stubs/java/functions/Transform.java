package functions;

/* Stands for kotlin.jvm.functions.Function1 as the function that MutableStateFlow.update applies: update is invoke. */
public interface Transform extends kotlin.jvm.functions.Function1<Object, Object> {
    Object update(Object value);

    @Override
    default Object invoke(Object value) {
        return update(value);
    }
}
