/*
 * Enrolls the device with the server in two POSTs. It fetches a challenge from
 * /oauth/attest/challenge, signs it with the DPoP key and with the attestation provider's key, and
 * sends the proof and the attestation details to /oauth/attest/verify. The verify response must
 * report the same pop_jkt that was sent, and its enrollment id, tier and any DPoP nonce become the
 * EnrollmentReceipt. A nonce found there is also stored on client.dpopKeyManager. Both calls use
 * OkHttp's blocking execute(), so the calling thread waits on each round trip.
 */
package oauth

import java.io.InterruptedIOException
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun attestationEnrollment(
    client: OAuthClient,
    instanceIdSeed: String
): EnrollmentReceipt {
    // Whitespace is trimmed first, so a seed of only spaces is rejected just like an empty one.
    val deviceInstanceId = instanceIdSeed.trim()
    if (deviceInstanceId.isEmpty()) {
        throw AttestationException(
            AttestationException.Code.INVALID_CONFIGURATION,
            "device_instance_id is required",
            null
        )
    }

    val challengeUrl = client.resolveEndpoint("/oauth/attest/challenge")
    val challengeBody = JsonObject(
        mapOf(
            "client_id" to JsonPrimitive(client.clientId),
            "platform" to JsonPrimitive("android")
        )
    ).toString().toByteArray(StandardCharsets.UTF_8)
    val challengeRequest = Request.Builder()
        .url(challengeUrl)
        .method(
            "POST",
            challengeBody.toRequestBody(OAuthClient.jsonMediaType)
        )
        .header("Accept", "application/json")
        .header("Content-Type", "application/json")
        .build()
    // The use block closes the response even when throwOnError or parsing throws. The block's last
    // expression, the trimmed challenge, becomes its result.
    val challenge = client.client.newCall(challengeRequest).execute().use { response ->
        val responseBody = response.body?.bytes() ?: ByteArray(0)
        client.throwOnError(response.code, responseBody)
        val json = client.parseJsonObject(responseBody)
            ?: throw AttestationException(
                AttestationException.Code.INVALID_CONFIGURATION,
                "Invalid /oauth/attest/challenge JSON response",
                null
            )
        JsonFields.getString("challenge", "", json).trim()
    }
    // A response without a challenge field reaches this check through the "" default passed to
    // getString.
    if (challenge.isEmpty()) {
        throw AttestationException(
            AttestationException.Code.INVALID_CONFIGURATION,
            "Empty attestation challenge from server",
            null
        )
    }

    // Cancellation is checked after the network wait and before any signing. A cancelled coroutine
    // throws CancellationException, and an interrupted thread surfaces as InterruptedIOException.
    coroutineContext.ensureActive()
    if (Thread.currentThread().isInterrupted) {
        throw InterruptedIOException("OAuth device enrollment interrupted")
    }

    val popManager = client.dpopKeyManager
    // The public JWK and its thumbprint identify the DPoP key. signChallenge binds the challenge
    // to that thumbprint, and the result is sent as pop_challenge_sig.
    val popJwk = popManager.getSigner().getKeyAttestation()
    val popJkt = popManager.computeKeyThumbprint()
    val popChallengeSig = popManager.signChallenge(challenge, popJkt)

    // The provider supplies the package name, certificate digest, tier, environment and the key
    // manager used for the attestation signature.
    val provider = client.attestationManager.dpopClient
    val trimmedChallenge = challenge.trim()
    val trimmedJkt = popJkt.trim()
    if (trimmedChallenge.isEmpty() || trimmedJkt.isEmpty()) {
        throw AttestationException(
            AttestationException.Code.INVALID_CONFIGURATION,
            "Attestation challenge and JKT are required",
            null
        )
    }
    // A blank package name falls back to the fixed default.
    val packageName = provider.packageName.trim().ifEmpty { "com.example.client" }
    // normalize yields null for a missing or malformed digest, which aborts enrollment with the
    // error code attestation_invalid_cert_digest.
    val apkCertSha256 = CertDigest.normalize(provider.apkCertSha256)
        ?: throw AttestationException(
            AttestationException.Code.ATTESTATION_FAILED,
            "Missing or malformed apk_cert_sha256 digest",
            "attestation_invalid_cert_digest"
        )
    // This cast throws ClassCastException when the provider's key manager is not a
    // DpopProofGenerator.
    val keyManager = provider.keyManager as DpopProofGenerator
    val challengeSignature = keyManager.signChallenge(trimmedChallenge, trimmedJkt)
    // An empty chain becomes null, so hardware_cert_chain is left out of the request. Each
    // certificate is encoded with standard Base64, not the URL-safe alphabet.
    val certChain = keyManager.getSigner().getCertificateChain()
        .takeIf { it.isNotEmpty() }
        ?.map { Base64.getEncoder().encodeToString(it) }
    val tier = provider.tier.wireName

    // key_id is derived from the package name, signing certificate digest and PoP key thumbprint
    val keyIdPackage = packageName.trim()
    val keyIdDigest = CertDigest.normalize(apkCertSha256)
        ?: throw AttestationException(
            AttestationException.Code.ATTESTATION_FAILED,
            "Malformed or missing apk_cert_sha256 digest",
            "attestation_invalid_cert_digest"
        )
    val keyIdJkt = trimmedJkt.trim()
    if (keyIdPackage.isEmpty() || keyIdJkt.isEmpty()) {
        throw AttestationException(
            AttestationException.Code.INVALID_CONFIGURATION,
            "Package name and PoP JKT are required for key_id",
            null
        )
    }
    // The key_id is a hash of "package:digest:jkt", so changing any one of the three values yields
    // a different key_id.
    val keyId = Base64UrlCodec.sha256Base64("$keyIdPackage:$keyIdDigest:$keyIdJkt")

    // For example, " Production " becomes "production", and a blank value becomes "sideload".
    val environment = provider.environment.trim().lowercase(Locale.ROOT).ifEmpty { "sideload" }
    val hardwareBacked = keyManager.getSigner().isHardwareBacked()
    val strongboxBacked = keyManager.getSigner().isStrongboxBacked()
    // Hashing "challenge:jkt" ties the nonce to this challenge and this key.
    val nonce = Base64UrlCodec.sha256Base64("$trimmedChallenge:$trimmedJkt")
    val payload = AndroidAttestationPayload(
        tier,
        packageName,
        apkCertSha256,
        keyId,
        environment,
        hardwareBacked,
        strongboxBacked,
        null,
        challengeSignature,
        certChain,
        nonce
    )

    val verifyUrl = client.resolveEndpoint("/oauth/attest/verify")
    // The top-level fields repeat the challenge and the PoP proof. The nested attestation object
    // carries the provider's claims.
    val verifyBody = buildJsonObject {
        put("client_id", client.clientId)
        put("platform", "android")
        put("device_instance_id", deviceInstanceId)
        put("challenge", challenge)
        put("pop_jwk", popJwk.toJwk())
        put("pop_challenge_sig", popChallengeSig)
        put(
            "attestation",
            buildJsonObject {
                put("tier", payload.tier)
                put("package_name", payload.packageName)
                // Optional fields are written only when present and non-empty, so the server sees
                // an absent key rather than an empty string.
                payload.apkCertSha256.takeIf { it.isNotEmpty() }?.let {
                    put("apk_cert_sha256", it)
                }
                put("key_id", payload.keyId)
                put("environment", payload.environment)
                put("hardware_backed", JsonPrimitive(payload.hardwareBacked))
                put("strongbox_backed", JsonPrimitive(payload.strongboxBacked))
                payload.integrityToken?.takeIf { it.isNotEmpty() }?.let {
                    put("integrity_token", it)
                }
                payload.challengeSignature?.takeIf { it.isNotEmpty() }?.let {
                    put("challenge_signature", it)
                }
                payload.nonce?.takeIf { it.isNotEmpty() }?.let {
                    put("nonce", it)
                }
                payload.keystoreCertChain?.takeIf { it.isNotEmpty() }?.let { certChain ->
                    put("hardware_cert_chain", JsonArray(certChain.map { JsonPrimitive(it) }))
                }
            }
        )
    }.toString().toByteArray(StandardCharsets.UTF_8)
    val verifyRequest = Request.Builder()
        .url(verifyUrl)
        .method(
            "POST",
            verifyBody.toRequestBody(OAuthClient.jsonMediaType)
        )
        .header("Accept", "application/json")
        .header("Content-Type", "application/json")
        .build()
    client.client.newCall(verifyRequest).execute().use { response ->
        val responseBody = response.body?.bytes() ?: ByteArray(0)
        client.throwOnError(response.code, responseBody)
        val json = client.parseJsonObject(responseBody)
            ?: throw AttestationException(
                AttestationException.Code.INVALID_CONFIGURATION,
                "Invalid /oauth/attest/verify JSON response",
                null
            )
        val enrollmentId = JsonFields.getString("device_enrollment_id", "", json).trim()
        val verifiedPopJkt = JsonFields.getString("pop_jkt", "", json).trim()
        val attestationTier = JsonFields.getString("attestation_tier", "", json).trim()
        // Only the enrollment id and pop_jkt are mandatory. A missing attestation_tier is filled
        // in below.
        if (enrollmentId.isEmpty() || verifiedPopJkt.isEmpty()) {
            throw AttestationException(
                AttestationException.Code.INVALID_CONFIGURATION,
                "Enrollment receipt missing required fields",
                null
            )
        }
        // A receipt for a different key thumbprint than the one that signed the challenge is
        // rejected with attestation_jkt_mismatch.
        if (verifiedPopJkt != popJkt) {
            throw AttestationException(
                AttestationException.Code.ATTESTATION_FAILED,
                "Server enrollment pop_jkt mismatch",
                "attestation_jkt_mismatch"
            )
        }
        // The DPoP-Nonce header takes precedence over the dpop_nonce body field. A blank value in
        // either place counts as absent.
        val nonce = response.header("DPoP-Nonce")?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: JsonFields.getStringOrNull("dpop_nonce", json)?.trim()?.takeIf { it.isNotEmpty() }
        if (nonce != null) {
            client.dpopKeyManager.setNonce(nonce)
        }
        return EnrollmentReceipt(
            deviceEnrollmentId = enrollmentId,
            popJkt = verifiedPopJkt,
            attestationTier = attestationTier.takeIf { it.isNotEmpty() } ?: payload.tier,
            dpopNonce = nonce
        )
    }
}
