/*
 * Produces ES256-signed DPoP proof JWTs and challenge signatures, all through one lazily created
 * DeviceAttestationSource. buildProof turns the request URL into the htu claim, hashes the access
 * token and body into ath and bth, puts the public key from getKeyAttestation into the header, and
 * has the signer sign header.claims. signChallenge and computeKeyThumbprint use the same signer
 * and key. The signer is created once under keyLock and read through a volatile field; the stored
 * nonce is guarded by nonceLock, and buildProof takes its nonce as a parameter instead of reading
 * that field.
 */
package oauth;

import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.util.Locale;
import java.util.Set;

public final class DpopProofGenerator {
    public static final DpopProofGeneratorCompanion Companion = new DpopProofGeneratorCompanion();
    
    /**
     * HTTP methods whose proofs carry a bth claim even when no body is given; buildProof checks
     * the upper-cased method against this set.
     */
    public static final Set bodyMethods = V2.C_2.o1(new String[]{
            "POST",
            "PUT",
            "PATCH",
            "DELETE"});
    
    /**
     * getSigner takes the signer from this field's a(), cast to DeviceAttestationSource.
     */
    public final G3.i_2 jsonWriter;
    
    /**
     * buildProof reads the iat claim from this field's a() as a Number converted to long.
     */
    public final h3.a_2 clock;
    
    public final Object keyLock;
    /**
     * Set on first use by getSigner; volatile so a read outside keyLock sees a fully published
     * reference.
     */
    public volatile DeviceAttestationSource signer;
    
    public final Object nonceLock;
    /**
     * Guarded by nonceLock; setNonce is its only writer and stores either null or a non-empty
     * string.
     */
    public String nonce;
    
    public DpopProofGenerator() {
        G3.i_2 readFile = new G3.i_2(18);
        G3.i_2 maxPerHost = new G3.i_2(19);
        jsonWriter = maxPerHost;
        clock = readFile;
        keyLock = new Object();
        // The signer is not obtained here but on the first getSigner call, so it is only requested
        // when a proof or signature is needed.
        signer = null;
        nonceLock = new Object();
    }
    
    public final String getNonce() {
        // Reading under nonceLock lets a caller see a value written by setNonce on another thread.
        synchronized (nonceLock) {
            return nonce;
        }
    }
    
    /** Builds a signed ES256 DPoP proof JWT for the given request. */
    public final String buildProof(String method, okhttp3.HttpUrl url, String nonce, String accessToken, byte[] body, String jti) {
        try {
            Companion.getClass();
            // Userinfo is rejected here on the HttpUrl and again below after reparsing as a URI.
            if (url.username().length() > 0 || url.password().length() > 0) {
                throw new AttestationException("DPoP htu URL must not contain userinfo", null, 6);
            }
            Locale locale = Locale.ROOT;
            String urlScheme = url.scheme().toLowerCase(locale);
            String urlHost = url.host().toLowerCase(locale);
            String bracketedHost = q3.o_2.u0(urlHost, ':') && (!q3.v_2.o0(urlHost, false, "[") || !q3.v_2.f0(urlHost, false, "]"))
                    ? "[" + urlHost + "]" : urlHost;
            // Default port for the scheme: the suffix is dropped when the port matches, e.g. https
            // on 443 gives no suffix while https on 8443 gives ":8443"; any scheme other than
            // https is compared with 80.
            int urlDefaultPort = urlScheme.equals("https") ? 443 : 80;
            String rawPath = "";
            int urlPort = url.port();
            String urlPortSuffix = urlPort == urlDefaultPort ? "" : ":" + urlPort;
            String encodedPath = url.encodedPath();
            String rawUrl = urlScheme + "://" + bracketedHost + urlPortSuffix + (encodedPath.length() == 0 ? "/" : encodedPath);
            String trimmedUrl = q3.o_2.X0(rawUrl).toString();
            if (trimmedUrl.length() == 0) {
                throw new AttestationException("DPoP htu URL must be non-empty", null, 6);
            }
            for (int i = 0; i < trimmedUrl.length(); i++) {
                char charAt = trimmedUrl.charAt(i);
                if (charAt == '\r' || charAt == '\n' || charAt == '\0') {
                    throw new AttestationException("DPoP htu URL must not contain control characters", null, 6);
                }
            }
            // The candidate string is parsed again as java.net.URI and htu is rebuilt from the
            // URI's own parts, so scheme, host, port and path are checked a second time.
            URI uri;
            try {
                uri = new URI(trimmedUrl);
            } catch (Exception exception) {
                // Flag 2 keeps the parse exception as the cause (2 & 4 is 0), unlike the flag 6
                // used for the other failures.
                throw new AttestationException("Invalid URL for DPoP htu: ".concat(rawUrl), exception, 2);
            }
            String uriScheme = uri.getScheme();
            String scheme;
            if (uriScheme != null) {
                scheme = uriScheme.toLowerCase(Locale.ROOT);
            } else {
                scheme = null;
            }
            if (scheme == null) {
                scheme = "";
            }
            if (!scheme.equals("http") && !scheme.equals("https")) {
                throw new AttestationException("DPoP htu requires http/https scheme: ".concat(rawUrl), null, 6);
            }
            if (uri.getRawUserInfo() != null) {
                throw new AttestationException("DPoP htu URL must not contain userinfo", null, 6);
            }
            String uriHost = uri.getHost();
            String host;
            if (uriHost != null) {
                host = uriHost.toLowerCase(Locale.ROOT);
            } else {
                host = null;
            }
            if (host == null) {
                host = "";
            }
            if (host.length() == 0) {
                throw new AttestationException("DPoP htu URL missing host: ".concat(rawUrl), null, 6);
            }
            if (q3.o_2.u0(host, ':') && (!q3.v_2.o0(host, false, "[") || !q3.v_2.f0(host, false, "]"))) {
                host = "[" + host + "]";
            }
            // getPort returns -1 when the URI has no explicit port, which the port > 0 test turns
            // into no suffix.
            int port = uri.getPort();
            int defaultPort = scheme.equals("https") ? 443 : 80;
            String portSuffix = port > 0 && port != defaultPort ? ":" + port : "";
            String uriRawPath = uri.getRawPath();
            if (uriRawPath != null) {
                rawPath = uriRawPath;
            }
            // Query and fragment never reach htu: it is scheme, host, optional port and raw path,
            // with "/" standing in for an empty path.
            String htu = scheme + "://" + host + portSuffix + (rawPath.length() == 0 ? "/" : rawPath);
            String trimmedMethod = q3.o_2.X0(method).toString();
            // Upper-casing with Locale.ROOT makes "post" become "POST" on any default locale, so
            // it matches bodyMethods.
            String htm = trimmedMethod.toUpperCase(Locale.ROOT);
            if (htm.length() == 0) {
                throw new AttestationException("HTTP method cannot be empty", null, 6);
            }
            // The key attestation supplies the public JWK placed in the header; the same signer
            // signs the result below.
            PopKey popKey = getSigner().getKeyAttestation();
            String jtiValue;
            if (jti != null && !q3.o_2.E0(jti)) {
                jtiValue = q3.o_2.X0(jti).toString();
            } else {
                // Without a usable jti, 16 random bytes encoded as base64url give a fresh
                // identifier for this proof.
                jtiValue = Base64UrlCodec.encodeBase64Url(Base64UrlCodec.randomBytes(16));
            }
            long longValue = ((Number) clock.a()).longValue();
            String nonceValue;
            // An empty nonce counts as absent, so no nonce claim is written.
            if (nonce == null || (nonceValue = q3.o_2.X0(nonce).toString()) == null || nonceValue.length() == 0) {
                nonceValue = null;
            }
            String ath;
            if (accessToken != null && accessToken.length() != 0) {
                // ath is the SHA-256 of the access token as produced by sha256Base64; an empty
                // token gives no ath.
                ath = Base64UrlCodec.sha256Base64(accessToken);
            } else {
                ath = null;
            }
            String bth;
            // A given body is hashed as is; a null body on a method in bodyMethods hashes zero
            // bytes; otherwise bth is omitted, e.g. GET with no body has no bth while DELETE with
            // no body carries the empty-input hash.
            if (body != null) {
                SecureRandom random = Base64UrlCodec.random;
                bth = Base64UrlCodec.encodeBase64Url(Base64UrlCodec.sha256(body));
            } else if (bodyMethods.contains(htm)) {
                SecureRandom random = Base64UrlCodec.random;
                bth = Base64UrlCodec.encodeBase64Url(Base64UrlCodec.sha256(new byte[0]));
            } else {
                bth = null;
            }
            SecureRandom random = Base64UrlCodec.random;
            // Header members are written as alg, jwk, typ; claims add ath and bth only when
            // present, then htm, htu, iat, jti and nonce if set.
            G3.q_2 header = new G3.q_2(0);
            T3.l_2.p0(header, "alg", "ES256");
            header.d("jwk", popKey.toJwk());
            T3.l_2.p0(header, "typ", "dpop+jwt");
            String headerJson = header.b().toString();
            Charset utf8 = StandardCharsets.UTF_8;
            byte[] headerBytes = headerJson.getBytes(utf8);
            String encodedHeader = Base64UrlCodec.encodeBase64Url(headerBytes);
            G3.q_2 claims = new G3.q_2(0);
            if (ath != null) {
                T3.l_2.p0(claims, "ath", ath);
            }
            if (bth != null) {
                T3.l_2.p0(claims, "bth", bth);
            }
            T3.l_2.p0(claims, "htm", htm);
            T3.l_2.p0(claims, "htu", htu);
            claims.d("iat", G3.h_2.b(longValue));
            T3.l_2.p0(claims, "jti", jtiValue);
            if (nonceValue != null) {
                T3.l_2.p0(claims, "nonce", nonceValue);
            }
            byte[] claimsBytes = claims.b().toString().getBytes(utf8);
            // The signing input is base64url(header) + "." + base64url(claims), and exactly these
            // UTF-8 bytes are signed.
            String signingInput = encodedHeader + "." + Base64UrlCodec.encodeBase64Url(claimsBytes);
            DeviceAttestationSource obj3 = getSigner();
            byte[] signingBytes = signingInput.getBytes(utf8);
            byte[] signature = obj3.signChallenge(signingBytes);
            // An ES256 raw signature is r and s of 32 bytes each, so any other length, such as a
            // DER-encoded signature, is refused.
            if (signature.length != 64) {
                throw new AttestationException("Unexpected ES256 raw signature length: " + signature.length, null, 6);
            }
            return signingInput + "." + Base64UrlCodec.encodeBase64Url(signature);
        } catch (Throwable throwable) {
            // Every throwable, including the checked AttestationException, leaves unchanged via
            // sneakyThrow, so callers must catch it even though this method declares nothing.
            throw sneakyThrow(throwable);
        }
    }

    public final DeviceAttestationSource getSigner() {
        // Double-checked locking: a fast read of the volatile field, then a second check under
        // keyLock so concurrent first calls create only one signer.
        DeviceAttestationSource current = this.signer;
        if (current != null) {
            return current;
        }
        DeviceAttestationSource created;
        synchronized (keyLock) {
            created = this.signer;
            if (created == null) {
                created = (DeviceAttestationSource) jsonWriter.a();
                this.signer = created;
            }
        }
        return created;
    }

    public final void setNonce(String nonce) {
        synchronized (nonceLock) {
            String trimmed;
            if (nonce != null) {
                trimmed = q3.o_2.X0(nonce).toString();
            } else {
                trimmed = null;
            }
            // Whatever the input, the stored nonce ends up either null or non-empty.
            this.nonce = trimmed != null && trimmed.length() != 0 ? trimmed : null;
        }
    }

    /** Signs "challenge:thumbprint", falling back to the signing key's own thumbprint. */
    public final String signChallenge(String challenge, String keyThumbprint) throws AttestationException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        String trimmedChallenge = q3.o_2.X0(challenge).toString();
        if (trimmedChallenge.length() == 0) {
            throw new AttestationException("Challenge cannot be empty", null, 6);
        }
        String thumbprint = keyThumbprint != null ? q3.o_2.X0(keyThumbprint).toString() : null;
        // A null or empty thumbprint falls back to the thumbprint of the signer's own key.
        if (thumbprint == null || thumbprint.length() == 0) {
            thumbprint = computeKeyThumbprint();
        }
        // The signed message is challenge, colon, thumbprint in UTF-8, e.g. challenge "abc" with
        // thumbprint "T" signs the bytes of "abc:T".
        byte[] bytes = (trimmedChallenge + ":" + thumbprint).getBytes(StandardCharsets.UTF_8);
        byte[] signature = getSigner().signChallenge(bytes);
        // Same 64-byte raw ES256 check as buildProof; the returned value is those bytes in
        // base64url.
        if (signature.length != 64) {
            throw new AttestationException("Unexpected ES256 challenge signature length: " + signature.length, null, 6);
        }
        return Base64UrlCodec.encodeBase64Url(signature);
    }

    /** JWK thumbprint (RFC 7638) of the EC signing key. */
    public final String computeKeyThumbprint() throws AttestationException, NoSuchAlgorithmException {
        PopKey popKey = getSigner().getKeyAttestation();
        // Members appear in the order crv, kty, x, y with no whitespace, so the hash matches the
        // canonical form other parties compute; x and y are inserted exactly as PopKey holds them.
        return Base64UrlCodec.sha256Base64("{\"crv\":\"P-256\",\"kty\":\"EC\",\"x\":\"" + popKey.x + "\",\"y\":\"" + popKey.y + "\"}");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception passes Java's
        // checked-exception rule; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
