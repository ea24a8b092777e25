package app.chat;

/**
 * The ensureActive check a response parser is given: it throws a CancellationException once the
 * request waiting for the response is no longer active.
 */
public final class ResponseParseContext implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ResponseParseContext(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final kotlin.Unit invoke() {
        if (!this.continuation.isActive()) {
            throw new java.util.concurrent.CancellationException("request no longer active");
        }
        return kotlin.Unit.INSTANCE;
    }
}
