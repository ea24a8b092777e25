/*
 * Applies ZeroCloud host checks to OkHttp requests and their redirects. For each request it reads
 * the current mode from the provider once and enforces checks if unconditional or if the mode is
 * API_ONLY. The outgoing request is checked before proceeding. Every Location header of a 3xx
 * response is checked against the original URL, and the response is closed if a redirect target is
 * blocked.
 */
package app.syvara.mobile.security;

import oauth.AuthMode;
import oauth.CloudTargetBlockedException;
import oauth.CredentialPollLambda;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import kotlin.collections.EmptySet;

import h3.a_2;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * OkHttp interceptor that enforces ZeroCloud mode.
 *
 * When enforcement is active:
 * - Checks the outgoing request against blocked hosts
 * - Optionally checks redirect Location headers against blocked hosts
 */
public final class ZeroCloudInterceptor implements Interceptor {
    /**
     * Consulted on every intercept call, so a mode change takes effect on the next request.
     */
    private final a_2 modeProvider;
    private final boolean unconditional;
    private final Set<String> additionalBlockedHosts;
    private final boolean inspectRedirectLocations;

    /**
     * The default provider always returns API_ONLY, so enforcement is always on, no extra hosts
     * are blocked and redirects are inspected.
     */
    public ZeroCloudInterceptor() { this(ZeroCloudInterceptor::defaultMode, false, EmptySet.INSTANCE, true); }

    public ZeroCloudInterceptor(
            a_2 modeProvider,
            boolean unconditional,
            Set<String> additionalBlockedHosts,
            boolean inspectRedirectLocations) {
        this.modeProvider = modeProvider;
        this.unconditional = unconditional;
        this.additionalBlockedHosts = additionalBlockedHosts;
        this.inspectRedirectLocations = inspectRedirectLocations;
    }

    private static AuthMode defaultMode() { return AuthMode.API_ONLY; }

    public static AuthMode apiOnlyMode() {
        return defaultMode();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final boolean enforce;
        {
            // The mode is read once per request and used for both the request check and the
            // redirect checks.
            AuthMode mode = (AuthMode) modeProvider.a();
            // Always enforce in unconditional mode; otherwise only in API_ONLY (ZeroCloud) mode.
            enforce = unconditional || mode == AuthMode.API_ONLY;
            Request request = ((RealInterceptorChain) chain).request();
            // The request check runs before proceed, ahead of any network call for this request.
            if (enforce) {
                // Enforce host checks on the original request
                CredentialPollLambda.checkRequestHeaders(
                        request,
                        mode,
                        unconditional,
                        additionalBlockedHosts
                );
            }
            // Proceed and inspect redirect responses
            Response response = ((RealInterceptorChain) chain).proceed(request);
            if (enforce && inspectRedirectLocations) {
                int code = response.code();
                // The range test covers every 3xx code, not only the listed ones.
                if (code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308
                        || (code >= 300 && code < 400)) {
                    List locs = response.headers().values("Location");
                    for (Object loc : locs) {
                        try {
                            CredentialPollLambda.checkRedirectLocation(request.url(), (String) loc, mode, unconditional, additionalBlockedHosts);
                        } catch (CloudTargetBlockedException e) {
                            // The response is closed before rethrowing, so the caller gets the
                            // exception instead of an open redirect response.
                            response.close();
                            throw e;
                        }
                    }
                }
            }
            return response;
        }
    }


}
