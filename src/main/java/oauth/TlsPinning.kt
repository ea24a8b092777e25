/*
 * Builds OkHttp clients that check server certificates against SHA-256 SPKI pins on top of the
 * platform trust store, and offers helpers that normalize pins, compute a certificate's pin, and
 * assemble and check certificate chains. createPinnedClient normalizes the pins and wraps the
 * platform trust manager and the shared hostname verifier in pinning versions. It also registers
 * the pins with OkHttp's CertificatePinner for the pinned hosts. buildVerifiedChain first asks the
 * PKIX builder for a path, then falls back to walking issuer links by hand, and every result must
 * pass isValidChain.
 */
package oauth

import app.syvara.mobile.security.SpkiPinningHostnameVerifier
import app.syvara.mobile.security.SpkiPinningTrustManager
import helpers.SharedHelpers
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertPathBuilder
import java.security.cert.CertStore
import java.security.cert.CollectionCertStoreParameters
import java.security.cert.PKIXBuilderParameters
import java.security.cert.PKIXCertPathBuilderResult
import java.security.cert.TrustAnchor
import java.security.cert.X509CertSelector
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TlsPinning {
    /**
     * This is the most certificates a chain may hold. isValidChain rejects longer chains, and the
     * manual issuer walk stops at this many.
     */
    private const val maxCertificateChainSize = 16

    /** Production SPKI pins. Optional runtime override: ORIA_TLS_SPKI_PINS=sha256/pin1,sha256/pin2 */
    val pins: List<String> = listOf(
        "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=",
        "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
        "sha256/mEflZT5enoR1FuXLgYYGqnVEoZvmf9c2bVBpiOjYQ0c=",
        "sha256/hxqRlPTu1bMS/0DITB1SSu0vd4u/8l8TjPgfaAp63Gc=",
    )

    /** Hosts that require SPKI pinning. */
    val pinnedHosts: Set<String> = setOf("api.pinned-one.example", "us.pinned-two.example")

    /**
     * The verifier is created on first use and then shared by every client this object builds, and
     * each pinned verifier wraps it.
     */
    val hostnameVerifier: Lazy<HostnameVerifier> = lazy {
        OkHttpTls.createHostnameVerifier()
    }

    /**
     * An unset or blank variable returns the built-in pins. Otherwise each comma-separated entry
     * is normalized and invalid entries are dropped. An override whose entries are all invalid
     * therefore yields an empty list, not the built-in pins.
     */
    internal fun pinsFromEnvironment(): List<String> {
        val raw = System.getenv()["ORIA_TLS_SPKI_PINS"]?.trim()
        if (raw.isNullOrEmpty()) {
            return pins
        }

        return raw
            .split(',')
            .mapNotNull { normalizePin(it) }
            .distinct()
    }

    internal fun createPinnedClient(
        spkiPins: List<String>,
        pinnedHosts: Set<String>,
        requirePinnedHost: Boolean,
        configureClient: (() -> AuthMode)? = null,
        additionalBlockedHosts: Set<String> = emptySet(),
        connectTimeoutSeconds: Long = 30,
        readTimeoutSeconds: Long = 60,
        writeTimeoutSeconds: Long = 60,
    ): PinnedHttpClientBundle {
        // A null KeyStore makes the factory use the platform's default trusted certificates. The
        // first X509TrustManager it yields is the base that the pins are layered onto.
        val system = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        ).apply {
            init(null as KeyStore?)
        }.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: error("No platform X509TrustManager available")
        val pinScope = PinScope.LEAF_OR_INTERMEDIATE
        // Invalid pins are dropped here. An empty or all-invalid list gives an empty set, and then
        // no CertificatePinner is installed below.
        val normalizedPins = spkiPins.mapNotNull(::normalizePin).toSet()
        // Platform trust is always checked as well as the pins; loopback test hosts may go unpinned.
        val trust = SpkiPinningTrustManager(
            system,
            normalizedPins,
            pinScope,
            true,
            true,
        )
        val ssl = SSLContext.getInstance("TLS").apply {
            init(null, arrayOf<TrustManager>(trust), null)
        }
        val hv = SpkiPinningHostnameVerifier(
            hostnameVerifier.value,
            trust,
            normalizedPins,
            pinScope,
            true,
            requirePinnedHost,
        )
        // Redirects are not followed, so a 3xx response is returned to the caller instead of the
        // request being sent on to another URL.
        val b = OkHttpClient.Builder()
            .sslSocketFactory(ssl.socketFactory, trust)
            .hostnameVerifier(hv)
            .followRedirects(false)
            .followSslRedirects(false)
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
        // With requirePinnedHost, loopback names are left out of the OkHttp pinner. The pinned
        // hostname verifier still receives the flag itself.
        val effectivePinnedHosts = if (requirePinnedHost) {
            pinnedHosts.filterNot { isLocalHost(it) }.toSet()
        } else {
            pinnedHosts
        }
        if (normalizedPins.isNotEmpty() && effectivePinnedHosts.isNotEmpty()) {
            val rawPins = normalizedPins.toList().mapNotNull(::normalizePin).distinct()
            require(rawPins.isNotEmpty()) { "At least one valid SPKI pin is required" }
            val certPinner = CertificatePinner.Builder().also { pinner ->
                val rawPinArray = rawPins.toTypedArray()
                effectivePinnedHosts.forEach { rawHost ->
                    val host = CredentialPollLambda.normalizeHost(rawHost)
                    if (host.isNotEmpty()) {
                        pinner.add(host, *rawPinArray)
                        if (host.contains('.') && ':' !in host && !isLocalHost(host) &&
                            CredentialPollLambda.parseIpv4AddressHost(host) == null
                        ) {
                            pinner.add("*.$host", *rawPinArray)
                            pinner.add("**.$host", *rawPinArray)
                        }
                    }
                }
            }.build()
            b.certificatePinner(certPinner)
        }
        // The interceptor is added to the builder before build, and only when a configureClient
        // callback is supplied.
        if (configureClient != null) {
            SharedHelpers.addZeroCloudInterceptor(b, configureClient, false, additionalBlockedHosts)
        }
        // The trust manager and hostname verifier are returned with the client, so callers can
        // reuse the same pinning instances.
        return PinnedHttpClientBundle(b.build(), trust, hv)
    }

    @JvmStatic fun isLocalHost(rawHost: String): Boolean =
        rawHost.trim().lowercase().let {
            when {
                it.startsWith("[") && it.endsWith("]") && it.length >= 2 ->
                    it.substring(1, it.length - 1)
                else -> it
            }
        }.let { it == "127.0.0.1" || it == "localhost" || it == "::1" }

    /**
     * Accepts a pin with or without a case-insensitive "sha256/" prefix and returns it in one
     * canonical form. It returns null if the pin is blank, contains whitespace, is not Base64 or
     * does not decode to exactly 32 bytes. Decoding and re-encoding fixes the form: a 43-character
     * unpadded value and its padded 44-character form both come back as "sha256/" plus the padded
     * 44 characters.
     */
    @JvmStatic fun normalizePin(raw: String): String? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) {
            return null
        }

        val body = if (trimmed.lowercase().startsWith("sha256/")) {
            trimmed.substring("sha256/".length)
        } else {
            trimmed
        }

        if (body.isEmpty() || body.any(Char::isWhitespace)) {
            return null
        }

        // CANON: pin must be 32-byte SHA-256 output encoded as Base64 canonical form.
        val decoded = try {
            Base64.getDecoder().decode(body)
        } catch (_: IllegalArgumentException) {
            return null
        }

        if (decoded.size != 32) {
            return null
        }

        // The output always uses the lowercase prefix, so it can be compared as a string with
        // computePin results.
        return "sha256/${Base64.getEncoder().encodeToString(decoded)}"
    }

    /**
     * Hashes the DER SubjectPublicKeyInfo of the certificate's key. Certificates that carry the
     * same key therefore share a pin, and the result has the same shape that normalizePin returns.
     */
    @JvmStatic fun computePin(certificate: X509Certificate): String {
        val publicKeyInfo = requireNotNull(certificate.publicKey.encoded) {
            "Certificate public key has no DER SPKI encoding"
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(publicKeyInfo)
        return "sha256/${Base64.getEncoder().encodeToString(digest)}"
    }

    @JvmStatic fun isValidChain(
        chain: List<X509Certificate>,
        expectedLeaf: X509Certificate,
    ): Boolean {
        // CANON: chain size is bounded, leaf must match, and each parent/child link is validated.
        if (chain.isEmpty() || chain.size > maxCertificateChainSize) {
            return false
        }

        if (!certificatesMatch(chain.first(), expectedLeaf)) {
            return false
        }

        // Certificates are compared by DER encoding. A certificate that cannot be encoded, or one
        // that appears twice, rejects the chain, so a list that loops cannot pass.
        val encodedCertificates = ArrayList<ByteArray>(chain.size)
        chain.forEach { certificate ->
            val encodedCertificate = try {
                certificate.encoded
            } catch (_: Exception) {
                return false
            }
            if (encodedCertificates.any { candidate -> candidate.contentEquals(encodedCertificate) }) {
                return false
            }
            encodedCertificates.add(encodedCertificate)
        }

        // For each adjacent pair, the child's issuer must equal the parent's subject, and the
        // parent must be a CA (basicConstraints is -1 otherwise). The child must also be within
        // its validity period now, with a signature the parent's key verifies. A one-certificate
        // chain has no pairs, so it passes once it matches the leaf.
        chain.zipWithNext().forEach { (child, parent) ->
            if (child.issuerX500Principal != parent.subjectX500Principal) {
                return false
            }

            val constraints = parent.basicConstraints
            if (constraints < 0) {
                return false
            }

            try {
                child.checkValidity()
                child.verify(parent.publicKey)
            } catch (_: Exception) {
                return false
            }
        }

        return true
    }

    /**
     * Returns a leaf-first chain, or an empty list if none qualifies. With requireTrustAnchor, the
     * chain must end in one of trustedRoots, so an empty trustedRoots then always yields an empty
     * list.
     */
    @JvmStatic fun buildVerifiedChain(
        untrustedChain: List<X509Certificate>,
        trustedRoots: List<X509Certificate>,
        requireTrustAnchor: Boolean,
    ): List<X509Certificate> {
        if (untrustedChain.isEmpty()) {
            return emptyList()
        }

        val leaf = untrustedChain[0]
        if (trustedRoots.isNotEmpty()) {
            val pkixChain = buildPkixChain(
                untrustedChain = untrustedChain,
                trustedRoots = trustedRoots,
            )
            if (pkixChain != null &&
                isValidChain(pkixChain, leaf) &&
                (!requireTrustAnchor || containsCertificate(trustedRoots, pkixChain.last()))
            ) {
                return pkixChain
            }
        }

        val resolvedChain = arrayListOf(leaf)
        var current = leaf

        while (resolvedChain.size < maxCertificateChainSize &&
            (trustedRoots.isEmpty() || !containsCertificate(trustedRoots, current))
        ) {
            val issuer = current.issuerX500Principal
            val trustedIssuer = trustedRoots.firstOrNull { candidate ->
                if (resolvedChain.any { trustedCertificate -> certificatesMatch(trustedCertificate, candidate) }) {
                    return@firstOrNull false
                }
                if (candidate.subjectX500Principal != issuer || candidate.basicConstraints < 0) {
                    return@firstOrNull false
                }
                try {
                    current.verify(candidate.publicKey)
                    true
                } catch (_: Exception) {
                    false
                }
            }
            if (trustedIssuer != null) {
                resolvedChain.add(trustedIssuer)
                break
            }

            // A self-issued certificate has no further issuer to look for, so the walk stops here.
            if (issuer == current.subjectX500Principal) {
                break
            }

            val nextCertificate = untrustedChain.drop(1).firstOrNull { candidate ->
                if (resolvedChain.any { chainCertificate -> certificatesMatch(chainCertificate, candidate) }) {
                    return@firstOrNull false
                }
                if (candidate.subjectX500Principal != issuer || candidate.basicConstraints < 0) {
                    return@firstOrNull false
                }

                try {
                    current.verify(candidate.publicKey)
                    true
                } catch (_: Exception) {
                    false
                }
            } ?: break

            current = nextCertificate
            resolvedChain.add(current)
        }

        // The walk only collects candidates, so the whole result must still pass isValidChain,
        // which also checks validity periods.
        if (!isValidChain(resolvedChain, leaf)) {
            return emptyList()
        }

        return if (
            !requireTrustAnchor ||
            (trustedRoots.isNotEmpty() && containsCertificate(trustedRoots, resolvedChain.last()))
        ) {
            resolvedChain
        } else {
            emptyList()
        }
    }

    /**
     * Returns null on any exception, including when no path to the roots exists, so the caller
     * falls back to the manual walk.
     */
    private fun buildPkixChain(
        untrustedChain: List<X509Certificate>,
        trustedRoots: List<X509Certificate>,
    ): List<X509Certificate>? {
        return try {
            // A leaf that is itself trusted only has to be within its validity period.
            if (containsCertificate(trustedRoots, untrustedChain.first())) {
                untrustedChain.first().checkValidity()
                return listOf(untrustedChain.first())
            }
            val trustAnchors = trustedRoots.map { TrustAnchor(it, null) }.toSet()
            val selector = X509CertSelector().apply {
                certificate = untrustedChain.first()
            }
            // The whole untrusted list, leaf included, is offered as candidate intermediates.
            // Revocation checking is off, so no CRL or OCSP lookups happen.
            val intermediates = CertStore.getInstance(
                "Collection",
                CollectionCertStoreParameters(untrustedChain),
            )
            val parameters = PKIXBuilderParameters(trustAnchors, selector).apply {
                isRevocationEnabled = false
                addCertStore(intermediates)
            }
            val builder = CertPathBuilder.getInstance("PKIX")
            val result = builder.build(parameters) as PKIXCertPathBuilderResult
            // The PKIX cert path excludes the trust anchor, so the anchor is appended below. If
            // the path is empty, the leaf is kept only when it is the anchor itself.
            val fullChain = result.certPath.certificates
                .mapNotNull { certificate -> certificate as? X509Certificate }
            val trustedCertificate = result.trustAnchor.trustedCert
            val chain = ArrayList<X509Certificate>()
            if (fullChain.isNotEmpty()) {
                chain.addAll(fullChain)
            } else if (
                trustedCertificate != null &&
                certificatesMatch(trustedCertificate, untrustedChain.first())
            ) {
                chain.add(untrustedChain.first())
            }
            if (trustedCertificate != null &&
                !containsCertificate(chain, trustedCertificate)
            ) {
                chain.add(trustedCertificate)
            }
            chain.takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    private fun containsCertificate(
        trustedRoots: List<X509Certificate>,
        certificate: X509Certificate,
    ): Boolean {
        return trustedRoots.any { candidate ->
            certificatesMatch(candidate, certificate)
        }
    }

    /**
     * Compares DER encodings byte for byte, and falls back to equals if encoding throws.
     */
    private fun certificatesMatch(
        left: X509Certificate,
        right: X509Certificate,
    ): Boolean {
        return try {
            left.encoded.contentEquals(right.encoded)
        } catch (_: Exception) {
            left == right
        }
    }
}
