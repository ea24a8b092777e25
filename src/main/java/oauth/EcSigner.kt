/*
 * Holds one P-256 key pair, made when the instance is created and kept only in memory, and signs
 * challenges with it using SHA-256 ECDSA. The signature is passed through EcdsaSignatureCodec
 * before it is returned, and the raw-encoded public key is wrapped in a PopKey. A shared lock
 * serializes access to the key pair.
 */
package oauth

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

class EcSigner : DeviceAttestationSource {
    private val keyPair: KeyPair
    private val lock = Any()

    init {
        keyPair = generateEphemeralKeyPair()
    }

    /**
     * A new Signature object is made on each call, so no signing state carries over between calls.
     * The JCA returns the signature DER-encoded, and it goes through convertDerToRaw before it is
     * returned.
     */
    override fun signChallenge(bytes: ByteArray): ByteArray = synchronized(lock) {
        val signer = Signature.getInstance("SHA256withECDSA")
        signer.initSign(keyPair.private)
        signer.update(bytes)
        EcdsaSignatureCodec.convertDerToRaw(signer.sign())
    }

    override fun getKeyAttestation(): PopKey {
        val encodedPublicKey = synchronized(lock) {
            EcdsaSignatureCodec.encodeRawPublicKey(
                keyPair.public as ECPublicKey,
            )
        }
        return PopKey.fromRawPublicKey(encodedPublicKey)
    }

    /**
     * These are fixed answers for a software key, so no hardware or StrongBox backing and no
     * attestation chain is reported.
     */
    override fun isHardwareBacked(): Boolean = false

    override fun isStrongboxBacked(): Boolean = false

    override fun getCertificateChain(): List<ByteArray> = emptyList()

    companion object {
        private fun generateEphemeralKeyPair(): KeyPair {
            val generator = KeyPairGenerator.getInstance(
                "EC",
            )
            generator.initialize(
                ECGenParameterSpec(
                    "secp256r1",
                ),
                SecureRandom(),
            )
            return generator.generateKeyPair()
        }
    }
}
