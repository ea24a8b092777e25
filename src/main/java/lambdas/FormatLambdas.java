package lambdas;

import java.util.Map;

/**
 * Formatting lambdas passed to joinToString. Kind 29 writes one protocol setting of a media
 * provider as a "key=value" line of the settings form.
 */
public final class FormatLambdas implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public FormatLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0) {
        if (this.kind != 29) {
            throw new IllegalArgumentException("unknown format kind " + this.kind);
        }
        Map.Entry entry = (Map.Entry) arg0;
        return entry.getKey() + "=" + entry.getValue();
    }
}
