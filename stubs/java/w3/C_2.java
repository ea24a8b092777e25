package w3;

/* Stands for kotlinx.coroutines.flow.StateFlowKt under its minified name: b = MutableStateFlow(value). */
public final class C_2 {
    private C_2() {
    }

    public static kotlinx.coroutines.flow.MutableStateFlow b(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
