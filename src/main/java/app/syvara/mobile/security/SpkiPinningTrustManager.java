/*
 * Enforces SPKI pinning on top of a wrapped X509TrustManager for TLS server checks, while client
 * checks only reject empty chains and then forward to that delegate. Every server-check overload
 * works out an optional peer host from its socket, engine or argument and hands off to
 * verifyServerChain. That method records the leaf pin and, if system trust is required, runs the
 * platform check. It then builds a verified chain, applies the loopback exemption and finally
 * compares the chain's pins with the configured set. Rejections store a reason code under the
 * shared lock and throw CertificateException.
 */
package app.syvara.mobile.security;

import oauth.PinMismatchException;
import oauth.PinScope;
import oauth.TlsPinning;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import V2.k_2;
import V2.l_2;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import q3.o_2;

import w1.C_2;

/**
 * An X.509 trust manager that enforces SPKI pinning by decorating an
 * existing [X509TrustManager].
 *
 * Semantics:
 * - When [requireSystemTrust] is set, delegates system trust verification to the [delegate].
 * - Builds a cryptographically verified chain, computes SPKI pins from it according to
 *   [matchMode] (LEAF_ONLY or LEAF_OR_INTERMEDIATE), and compares them with the configured
 *   pins. If no match is found, throws [CertificateException].
 */
@SuppressLint("CustomX509TrustManager")
public final class SpkiPinningTrustManager extends X509ExtendedTrustManager {

    private final X509TrustManager delegate;
    /**
     * Holds the normalized pins; inputs whose normalization returns null are dropped, so a set of
     * only unparseable pins leaves this empty and every non-loopback server check then fails with
     * "no_pins_configured".
     */
    private final Set<String> configuredPins;
    /**
     * LEAF_ONLY compares only the first certificate of the verified chain; any other value
     * compares every certificate in that chain.
     */
    private final PinScope matchMode;
    /**
     * When true, the delegate's platform check must pass and its accepted issuers become the roots
     * for chain building; when false, only the leaf's validity period is checked and chain
     * building gets an empty root list.
     */
    private final boolean requireSystemTrust;
    /**
     * Lets a verified chain skip pin matching, but only when the peer host is local and the leaf
     * certificate's SAN also names a local host.
     */
    private final boolean allowLoopbackUnpinned;
    /**
     * Guards writes to the two diagnostic fields; the getters read them as volatile fields without
     * taking the lock.
     */
    private final Object lock = new Object();
    /**
     * Set before any trust decision, so it also holds the leaf pin of rejected chains, except when
     * pin extraction itself fails.
     */
    private volatile String lastObservedLeafPin;
    /**
     * Success never clears this, so it may describe an earlier handshake rather than the latest
     * one.
     */
    private volatile String lastRejectedReason;

    public SpkiPinningTrustManager(
            X509TrustManager delegate,
            Set<String> spkiPins,
            PinScope matchMode,
            boolean requireSystemTrust,
            boolean allowLoopbackUnpinned
    ) {
        this.delegate = delegate;
        this.matchMode = matchMode;
        this.requireSystemTrust = requireSystemTrust;
        this.allowLoopbackUnpinned = allowLoopbackUnpinned;
        // Keep only pins that normalize successfully
        List<String> normalizedPins = new ArrayList<>();
        for (String spki : spkiPins) {
            String pin = TlsPinning.normalizePin(spki);
            if (pin != null) {
                normalizedPins.add(pin);
            }
        }
        this.configuredPins = l_2.N0(normalizedPins);
    }

    @SuppressWarnings("unused")
    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
            throws CertificateException {
        // A null or empty chain is rejected here and never reaches the delegate.
        if (x509Certificates == null || x509Certificates.length == 0) {
            throw new CertificateException("Empty client certificate chain");
        }
        delegate.checkClientTrusted(x509Certificates, s);
    }

    @SuppressWarnings("unused")
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // With no socket or engine no peer host is known, so the platform-extensions check is
        // skipped and only the plain delegate path can run.
        verifyServerChain(chain, authType, null, null, null);
    }

    @SuppressWarnings("unused")
    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s,
                                   Socket socket) throws CertificateException {
        // Only an SSLSocket exposes a handshake session; with any other socket the host stays
        // null.
        SSLSocket sslSocket = (socket instanceof SSLSocket) ? (SSLSocket) socket : null;
        String host = null;
        if (sslSocket != null) {
            var sslSession = sslSocket.getHandshakeSession();
            if (sslSession != null) {
                String raw = sslSession.getPeerHost();
                if (raw != null) {
                    String trimmed = o_2.X0(raw).toString();
                    // An empty host becomes null, so verifyServerChain treats it as absent and
                    // skips both the extensions check and the loopback exemption.
                    host = trimmed.length() != 0 ? trimmed : null;
                }
            }
        }
        // The socket is passed on even when it is not an SSLSocket, so an extended delegate still
        // gets its socket-aware call.
        verifyServerChain(x509Certificates, s, host, socket, null);
    }

    @SuppressWarnings("unused")
    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s,
                                   SSLEngine sslEngine) throws CertificateException {
        String host = null;
        // With a null engine the host stays null, and verifyServerChain cannot choose the
        // delegate's engine variant.
        if (sslEngine != null) {
            String raw = sslEngine.getPeerHost();
            if (raw != null) {
                String trimmed = o_2.X0(raw).toString();
                host = trimmed.length() != 0 ? trimmed : null;
            }
        }
        verifyServerChain(x509Certificates, s, host, null, sslEngine);
    }

    /**
     * Host-aware variant that returns the verified chain.
     */
    public List<X509Certificate> checkServerTrusted(X509Certificate[] x509Certificates, String s,
                                                    String host) throws CertificateException {
        String trimmedHost = null;
        if (host != null) {
            String trimmed = o_2.X0(host).toString();
            trimmedHost = trimmed.length() != 0 ? trimmed : null;
        }
        // Unlike the void overloads, this one hands the verified chain back to the caller; a blank
        // host behaves like no host.
        return verifyServerChain(x509Certificates, s, trimmedHost, null, null);
    }

    @Override
    @SuppressWarnings("unused")
    public
    void checkClientTrusted(X509Certificate[] x509Certificates, String s,
                            Socket socket) throws CertificateException {
        if (x509Certificates == null || x509Certificates.length == 0) {
            throw new CertificateException("Empty client certificate chain");
        }
        // An extended delegate gets the socket for connection-aware checks; a plain delegate falls
        // back to the two-argument form.
        if (delegate instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) delegate).checkClientTrusted(x509Certificates, s, socket);
        } else {
            delegate.checkClientTrusted(x509Certificates, s);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public
    void checkClientTrusted(X509Certificate[] x509Certificates, String s,
                            SSLEngine sslEngine) throws CertificateException {
        if (x509Certificates == null || x509Certificates.length == 0) {
            throw new CertificateException("Empty client certificate chain");
        }
        if (delegate instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) delegate).checkClientTrusted(x509Certificates, s, sslEngine);
        } else {
            delegate.checkClientTrusted(x509Certificates, s);
        }
    }

    /**
     * Each SAN entry is a list whose index 1 holds the value, and entries of any type are tested.
     * A SAN parsing failure counts as having no SANs, so the result is false.
     */
    private boolean isLoopbackCertificate(X509Certificate cert) {
        Collection<List<?>> sans = null;
        try {
            sans = cert.getSubjectAlternativeNames();
        } catch (Exception ignored) {}
        if (sans == null) return false;
        for (List<?> san : sans) {
            if (san.size() >= 2) {
                Object rawValue = san.get(1);
                String text = rawValue != null ? rawValue.toString() : null;
                String dns = text != null ? o_2.X0(text).toString() : null;
                String candidate;
                if (dns != null) {
                    Locale locale = Locale.ROOT;
                    candidate = dns.toLowerCase(locale);
                } else {
                    candidate = null;
                }
                // A missing value becomes an empty string, so isLocalHost always gets a non-null
                // argument.
                if (candidate == null) candidate = "";
                if (TlsPinning.isLocalHost(candidate)) return true;
            }
        }
        return false;
    }

    private void recordRejection(String reason) {
        synchronized (lock) { lastRejectedReason = reason; }
    }

    /**
     * Attempt platform chain verification via X509TrustManagerExtensions if available.
     * Returns a trusted chain or null on failure, rethrowing [CertificateException]
     * for definitive rejections.
     */
    private List<X509Certificate> tryPlatformExtensionsCheck(X509Certificate[] chain, String authType, String host)
            throws CertificateException {
        try {
            // Any failure other than CertificateException while building or calling the extensions
            // yields null, which means "unavailable" rather than "rejected".
            X509TrustManagerExtensions ext = new X509TrustManagerExtensions(delegate);
            return ext.checkServerTrusted(chain, authType, host);
        } catch (CertificateException ce) {
            // A definitive chain rejection should short-circuit further pin processing.
            throw ce;
        } catch (Throwable ignored) {
            // Unsupported or error — caller will fall back to the generic delegate path.
            return null;
        }
    }

    /**
     * Core verification: validate cryptographically via chain builder, then enforce pins.
     * Returns a trusted chain for downstream reuse. Accepts optional [host] (for X509TME)
     * and optional [socket]/[engine] for extended delegate invocation.
     */
    private List<X509Certificate> verifyServerChain(
            X509Certificate[] chain,
            String authType,
            String host,
            Socket socket,
            SSLEngine engine
    ) throws CertificateException {
        // The reason is recorded before throwing, so getLastRejectedReason shows it.
        if (chain == null || chain.length == 0) {
            recordRejection("empty_certificate_chain");
            throw new CertificateException("Empty server certificate chain");
        }
        // Element 0 of this list is taken as the leaf for every later step.
        List<X509Certificate> untrusted = k_2.f0(chain);
        // A null authType, or one for which o_2.E0 returns true, is replaced by "RSA" before it
        // reaches the delegate.
        String auth = (authType == null || o_2.E0(authType)) ? "RSA" : authType;

        // Observed leaf pin, recorded regardless of acceptance
        String observedPin;
        try {
            // The leaf pin is computed before any trust check, so both the diagnostics and the
            // mismatch message have it.
            observedPin = TlsPinning.computePin(untrusted.get(0));
        } catch (Exception ex) {
            recordRejection("spki_extraction_failed");
            throw new CertificateException("Failed to extract leaf SPKI pin", ex);
        }
        synchronized (lock) { lastObservedLeafPin = observedPin; }

        // Trusted roots used for chain building
        List<X509Certificate> trustedRoots = trustedRootsForPinning$app_release();

        // Optionally require that the platform trust store validates the chain
        List<X509Certificate> platformTrusted = null;
        // The extensions path comes first because it returns a chain. If the delegate rejects the
        // chain, its CertificateException propagates directly and no reason is recorded here.
        if (requireSystemTrust) {
            // Try X509TrustManagerExtensions when a host is available
            if (host != null && !host.isEmpty()) {
                List<X509Certificate> maybe = tryPlatformExtensionsCheck(chain, auth, host);
                // A null result means the extensions were unavailable, so the delegate fallback
                // below runs.
                if (maybe != null) {
                    platformTrusted = maybe;
                }
            }
            if (platformTrusted == null) {
                // Fall back to calling delegate; prefer extended variants when available
                if (delegate instanceof X509ExtendedTrustManager && socket != null) {
                    ((X509ExtendedTrustManager) delegate).checkServerTrusted(chain, auth, socket);
                } else if (delegate instanceof X509ExtendedTrustManager && engine != null) {
                    ((X509ExtendedTrustManager) delegate).checkServerTrusted(chain, auth, engine);
                } else {
                    // The two-argument call is used when the delegate is not extended or when
                    // neither a socket nor an engine was supplied.
                    delegate.checkServerTrusted(chain, auth);
                }
            }
        } else {
            // Even without platform validation, reject leaves outside their validity period.
            untrusted.get(0).checkValidity();
        }

        // Build and cryptographically verify the chain unless the platform-trusted chain is valid for this leaf
        if (platformTrusted == null || !TlsPinning.isValidChain(platformTrusted, untrusted.get(0))) {
            // The chain is rebuilt when the platform gave none or gave one not valid for this
            // leaf. A trusted root is required only if system trust is on and roots exist; with
            // requireSystemTrust false the roots are empty and the flag is false.
            platformTrusted = TlsPinning.buildVerifiedChain(
                    untrusted,
                    trustedRoots,
                    requireSystemTrust && !trustedRoots.isEmpty()
            );
        }
        // An empty result from chain building is treated as a verification failure.
        if (platformTrusted.isEmpty()) {
            recordRejection("unverified_certificate_chain");
            throw new CertificateException("Failed to build cryptographically verified server certificate chain");
        }

        // Loopback bypass (pre-pin): trust only valid loopback chains (leaf SAN names a loopback host).
        if (allowLoopbackUnpinned && host != null && TlsPinning.isLocalHost(host) && isLoopbackCertificate(platformTrusted.get(0))) {
            // All four conditions must hold, and since this runs before the pin checks, loopback
            // chains pass even when configuredPins is empty.
            return platformTrusted;
        }

        // With no usable pins the exception carries the observed leaf pin and an empty expected
        // set; an unknown host is reported as "".
        if (configuredPins.isEmpty()) {
            recordRejection("no_pins_configured");
            throw new CertificateException(new PinMismatchException(
                    "TLS SPKI pin verification failed: no pins configured",
                    host == null ? "" : host,
                    C_2.U(observedPin),
                    EmptySet.INSTANCE
            ));
        } else {
            // LEAF_ONLY wraps only the first verified certificate; otherwise the whole verified
            // chain is checked.
            List<X509Certificate> candidates = (matchMode == PinScope.LEAF_ONLY)
                    ? C_2.U(platformTrusted.get(0))
                    : platformTrusted;
            // The first certificate whose pin is in configuredPins ends the check with success.
            if (!candidates.isEmpty()) {
                for (X509Certificate cert : candidates) {
                    if (configuredPins.contains(TlsPinning.computePin(cert))) {
                        // Success — return the verified chain for possible reuse
                        return platformTrusted;
                    }
                }
            }

            // Compute candidate pins defensively for diagnostics (avoid crashing on malformed certs)
            List<String> candidatePins = new ArrayList<>();
            // Pins are recomputed only for the error report, and certificates that throw are
            // skipped.
            for (X509Certificate cert : candidates) {
                String pin = null;
                try {
                    pin = TlsPinning.computePin(cert);
                } catch (Exception ignore) {
                    // Skip certificates we can't parse — do not mask the primary failure reason
                }
                if (pin != null) candidatePins.add(pin);
            }

            recordRejection("pin_mismatch");

            // The exception reports both the pins actually seen and the configured pins, so a
            // mismatch can be compared side by side.
            throw new CertificateException(new PinMismatchException(
                    "TLS SPKI pin mismatch (observed leaf: " + observedPin + ")",
                    host == null ? "" : host,
                    candidatePins,
                    configuredPins
            ));
        }
    }

    /**
     * Returns the normalized configured pins.
     */
    public Set<String> getConfiguredPins() { return configuredPins; }

    /**
     * This is null until the first server check computes a leaf pin.
     */
    public String getLastObservedLeafPin() { return lastObservedLeafPin; }

    public String getLastRejectedReason() { return lastRejectedReason; }

    /**
     * SpkiPinningHostnameVerifier reads this together with trustedRootsForPinning$app_release to
     * decide whether chain building must reach a trusted root.
     */
    public boolean getRequireSystemTrust$app_release() { return this.requireSystemTrust; }

    /**
     * Returns the delegate's accepted issuers only when system trust is required. Otherwise, or
     * when the delegate returns null, it returns an empty list, so callers never receive null.
     */
    public List<X509Certificate> trustedRootsForPinning$app_release() {
        List<X509Certificate> trustedRoots = null;
        if (this.requireSystemTrust) {
            X509Certificate[] anchorArray = this.delegate.getAcceptedIssuers();
            if (anchorArray != null) {
                trustedRoots = k_2.f0(anchorArray);
            }
        }
        return trustedRoots != null ? trustedRoots : EmptyList.INSTANCE;
    }

    @SuppressWarnings("unused")
    @Override
    public
    X509Certificate[] getAcceptedIssuers() {
        // A null array from the delegate becomes an empty array.
        X509Certificate[] issuers = delegate.getAcceptedIssuers();
        return issuers == null ? new X509Certificate[0] : issuers;
    }
}
