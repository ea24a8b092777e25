package app.syvara.mobile.security;

import oauth.PinScope;
import oauth.TlsPinning;

import V2.l_2;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import w1.C_2;

/**
 * Hostname verifier that applies [SpkiPinningTrustManager] pin checks.
 *
 * When [requireHostnameMatch] is true, we delegate to the provided [delegate]
 * verifier for hostname validation.
 *
 * When [requireHostnameMatch] is false, we skip hostname matching and rely on SPKI pin checks
 * against the configured pins. Caution: setting [requireHostnameMatch] to false discards
 * standard hostname verification.
 */
public final class SpkiPinningHostnameVerifier implements HostnameVerifier {

    private final HostnameVerifier delegate;
    private final SpkiPinningTrustManager trustManager;
    private final Set<String> configuredPins;
    private final PinScope matchMode;
    private final boolean allowLoopbackUnpinned;
    private final boolean requireHostnameMatch;
    private final Object lock = new Object();
    private volatile String lastRejectedHost;

    /**
     * Pins that TlsPinning.normalizePin turns into null are dropped without error. If none
     * survive, every host except an exempted loopback fails verification.
     */
    public SpkiPinningHostnameVerifier(
            HostnameVerifier delegate,
            SpkiPinningTrustManager trustManager,
            Set<String> spkiPins,
            PinScope matchMode,
            boolean allowLoopbackUnpinned,
            boolean requireHostnameMatch
    ) {
        this.delegate = delegate;
        this.trustManager = trustManager;
        this.matchMode = matchMode;
        this.allowLoopbackUnpinned = allowLoopbackUnpinned;
        this.requireHostnameMatch = requireHostnameMatch;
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

    /**
     * Only the most recent rejected host is kept, and each later rejection overwrites it.
     */
    private void recordRejectedHost(String host) {
        synchronized (lock) { lastRejectedHost = host; }
    }

    public String getLastRejectedHost() {
        return lastRejectedHost;
    }

    /**
     * Order matters here. The loopback exemption skips both hostname matching and pin checks, and
     * the delegate hostname check runs before any pin work.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Loopback exemption
        if (allowLoopbackUnpinned && TlsPinning.isLocalHost(hostname)) {
            return true;
        }

        // Optionally enforce hostname validation (strict mode)
        if (requireHostnameMatch) {
            boolean ok = delegate.verify(hostname, session);
            if (!ok) {
                recordRejectedHost(hostname);
                return false;
            }
        }

        // Collect the X.509 certificates presented by the peer
        List<X509Certificate> peerChain;
        try {
            Certificate[] raw = session.getPeerCertificates();
            peerChain = new ArrayList<>();
            for (Certificate certificate : raw) {
                if (certificate instanceof X509Certificate) {
                    peerChain.add((X509Certificate) certificate);
                }
            }
        } catch (Exception e) {
            recordRejectedHost(hostname);
            return false;
        }
        // A peer chain with no X.509 certificates and an empty pin set are both treated as
        // rejections.
        if (peerChain.isEmpty() || configuredPins.isEmpty()) {
            recordRejectedHost(hostname);
            return false;
        }

        // Compute SPKI pins from the verified chain and compare against configuredPins
        List<X509Certificate> trusted = trustManager.trustedRootsForPinning$app_release();
        // The trusted-root requirement is on only when system trust is required and the trust
        // manager reports at least one anchor. An empty anchor list turns it off.
        boolean requireTrustedRoot = trustManager.getRequireSystemTrust$app_release() && !trusted.isEmpty();
        boolean pinned = false;
        List<X509Certificate> verifiedChain = TlsPinning.buildVerifiedChain(peerChain, trusted, requireTrustedRoot);
        if (!verifiedChain.isEmpty()) {
            // LEAF_ONLY compares only the first certificate of the verified chain. Any other scope
            // accepts a match on any certificate in it.
            List<X509Certificate> candidates = (matchMode == PinScope.LEAF_ONLY)
                    ? C_2.U(verifiedChain.get(0))
                    : verifiedChain;
            for (X509Certificate cert : candidates) {
                if (configuredPins.contains(TlsPinning.computePin(cert))) {
                    pinned = true;
                    break;
                }
            }
        }
        if (!pinned) {
            recordRejectedHost(hostname);
        }
        return pinned;
    }
}
