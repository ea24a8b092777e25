package A;

import app.spans.GradientSpan;

/**
 * Argument-free lambdas that R8 merged into one class; kind picks the body: 13 is a GradientSpan's shader, none while its
 * size is unspecified or empty, else made by its brush for that size.
 */
public final class e0_2 implements h3.a_2 {
    public final int a;
    public final Object b;

    public e0_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object a() {
        switch (this.a) {
            case 13:
                GradientSpan span = (GradientSpan) this.b;
                long size = ((Y.f_2) span.size.getValue()).a;
                if (size == 9205357640488583168L || Y.a_2.b(size) <= 0.0f || Y.a_2.c(size) <= 0.0f) {
                    return null;
                }
                return span.source.b(size);
            default:
                throw new IllegalStateException("Unknown lambda kind " + this.a);
        }
    }
}
