/*
 * Receives the outcome of a token HTTP call and resumes a suspended coroutine with either a parsed
 * result or a failure. On failure f forwards the IOException. On a response, n reads the body of
 * any 400 or 401 reply, then tries in turn a DPoP nonce retry, a token refresh retry, and finally
 * the response parser. Both retry paths record their reason in nonceRef and resume with
 * DpopNonceException, so the caller must read nonceRef to tell them apart. The two Ref.IntRef
 * counters are read, not changed, here; the caller owns them and sets them after a retry so that
 * each retry happens at most once.
 */
package app.chat;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Completes a suspended token request. Every resume is guarded by continuation.isActive(), so a result
 * that arrives when isActive() is false is dropped.
 */
public final class TokenRequestCallback implements L3.d_2 {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final ApiClient tokenHelper;
    public final boolean useDpop;
    public final kotlin.jvm.internal.Ref.IntRef nonceState;
    public final okhttp3.Request responseSource;
    /**
     * Written only on the two retry paths, holding the AuthRetryReason that made n resume with
     * DpopNonceException.
     */
    public final AtomicReference nonceRef;
    public final kotlin.jvm.internal.Ref.IntRef retryState;
    /**
     * Set only on the token refresh path, to the server's error text or a fixed fallback message.
     */
    public final AtomicReference errorRef;
    public final Function2 responseParser;

    public TokenRequestCallback(kotlinx.coroutines.CancellableContinuation continuation, ApiClient tokenHelper, boolean useDpop, kotlin.jvm.internal.Ref.IntRef nonceState, okhttp3.Request responseSource, AtomicReference nonceRef, kotlin.jvm.internal.Ref.IntRef retryState, AtomicReference errorRef, Function2 responseParser) {
        this.continuation = continuation;
        this.tokenHelper = tokenHelper;
        this.useDpop = useDpop;
        this.nonceState = nonceState;
        this.responseSource = responseSource;
        this.nonceRef = nonceRef;
        this.retryState = retryState;
        this.errorRef = errorRef;
        this.responseParser = responseParser;
    }

    @Override
    public final void f(okhttp3.Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }

    @Override
    public final void n(okhttp3.Call call, okhttp3.Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A response that arrives after the coroutine is no longer active is closed without
        // reading it.
        if (!this.continuation.isActive()) {
            response.close();
            return;
        }
        String dpopNonce = this.tokenHelper.captureDpopNonce(response);
        int code = response.code();
        // Only 400 and 401 bodies are read here; for other codes body stays empty and the parser
        // reads the untouched response.
        boolean authError = code == 400 || code == 401;
        byte[] body;
        if (authError) {
            Object bytesResult;
            try {
                bytesResult = response.body().bytes();
            } catch (Throwable readError) {
                bytesResult = kotlin.ResultKt.createFailure(readError);
            }
            // If reading fails, body becomes an empty array, so the retry checks and the rebuilt
            // response work with no content rather than throwing.
            body = (byte[]) (bytesResult instanceof kotlin.Result.Failure ? new byte[0] : bytesResult);
            // The consumed body is replaced with the bytes read, so the response parser can still read it.
            okhttp3.ResponseBody consumedBody = response.body();
            response = response.newBuilder().body(okhttp3.ResponseBody.create(consumedBody != null ? consumedBody.contentType() : null, body)).build();
        } else {
            body = new byte[0];
        }
        // The DPoP nonce retry is offered only on the first attempt (nonceState.element == 0), with a
        // configured signer and a nonce from the server.
        if (this.useDpop && this.tokenHelper.dpopEnabled && this.tokenHelper.dpopSigner != null && this.nonceState.element == 0 && dpopNonce != null && authError) {
            okhttp3.RequestBody requestDetail = this.responseSource.body();
            // Even when every condition above holds, ApiClient.canRetryWithDpopNonce makes the
            // final decision. If it refuses, the code goes on to the token refresh check.
            if (ApiClient.canRetryWithDpopNonce(this.tokenHelper, response, body, dpopNonce, this.nonceState.element, true)) {
                response.close();
                this.nonceRef.set(AuthRetryReason.DPOP_NONCE);
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(kotlin.ResultKt.createFailure(new DpopNonceException()));
                    return;
                }
                return;
            }
        }
        // Token refresh is attempted only once (retryState.element == 0) and only when a refresher
        // exists.
        if (this.useDpop && this.retryState.element == 0 && this.tokenHelper.getTokenRefresher() != null && ApiClient.needsTokenRefresh(response, body, false)) {
            okhttp3.RequestBody requestDetail = this.responseSource.body();
            Object parsed;
            try {
                // The body is decoded as JSON using the charset q3.a_2.a. A parse failure or a
                // non-object value leaves errorJson null, and errorRef then falls back to the
                // fixed message.
                kotlinx.serialization.json.JsonElement element = AuthJsonKt.json.parseToJsonElement(new String(body, q3.a_2.a));
                if (element instanceof kotlinx.serialization.json.JsonObject) {
                    parsed = (kotlinx.serialization.json.JsonObject) element;
                } else {
                    parsed = null;
                }
            } catch (Throwable parseError) {
                parsed = kotlin.ResultKt.createFailure(parseError);
            }
            kotlinx.serialization.json.JsonObject errorJson = (kotlinx.serialization.json.JsonObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
            String errorMessage = null;
            if (errorJson != null) {
                // The "error" field is cut by q3.o_2.V0 with 180, and it is used only when
                // q3.o_2.E0 returns false for it.
                String error = q3.o_2.V0(180, AuthJsonKt.getStringOrDefault("error", "", errorJson));
                if (!q3.o_2.E0(error)) {
                    errorMessage = error;
                }
            }
            this.errorRef.set(errorMessage != null ? errorMessage : "请求失败（401）");
            response.close();
            // The response is closed before resuming, since the caller only needs the recorded
            // reason and error text to retry.
            this.nonceRef.set(AuthRetryReason.TOKEN_REFRESH);
            if (this.continuation.isActive()) {
                this.continuation.resumeWith(kotlin.ResultKt.createFailure(new DpopNonceException()));
                return;
            }
            return;
        }
        Exception failure;
        try {
            Object result;
            try {
                // The parser gets a context built from the continuation, and the response is
                // closed whether parsing succeeds or throws.
                result = this.responseParser.invoke(response, new ResponseParseContext(this.continuation));
            } catch (Throwable parseError) {
                kotlin.io.CloseableKt.closeFinally(response, parseError);
                throw parseError;
            }
            kotlin.io.CloseableKt.closeFinally(response, null);
            if (this.continuation.isActive()) {
                // The parser's return value is passed to resumeWith as it is, so it decides
                // between a success value and a failure.
                this.continuation.resumeWith(result);
            }
            return;
        } catch (Exception e) {
            // A parser exception, rethrown after the response was closed, ends up here and resumes
            // the coroutine with that exception as its failure.
            failure = e;
        }
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(failure));
        }
    }
}
