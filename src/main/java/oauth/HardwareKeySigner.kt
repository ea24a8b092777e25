/*
 * Keeps one EC P-256 signing key under a fixed alias in the Android keystore and signs payloads
 * with it for proof-of-possession. The constructor loads the existing entry, deletes it if it is
 * corrupt or not an EC key pair, and then generates a new key, trying StrongBox first. It then
 * records how secure the key's storage is. Signing and certificate-chain reads share one lock, and
 * signatures and the public key pass through EcdsaSignatureCodec to turn them into raw byte form.
 */
package oauth

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.util.Log
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.ProviderException
import java.security.Signature
import java.security.UnrecoverableEntryException
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

class HardwareKeySigner(
    private val keyAlias: String,
    private val strict: Boolean
) : DeviceAttestationSource {
    companion object {
        private const val TAG = "ExampleDPoP"
    }

    private val attestationChallenge: ByteArray? = null
    /**
     * Serializes access to the keystore and the private key between signing, public-key export and
     * certificate-chain reads.
     */
    private val lock = Any()
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    private val privateKey: PrivateKey
    private val publicKey: ECPublicKey
    private val insideSecureHardware: Boolean
    private val strongBoxBacked: Boolean

    override fun getKeyAttestation(): PopKey {
            // Only the encoding step runs under the lock; the PopKey is built outside it.
            val bytes = synchronized(lock) { EcdsaSignatureCodec.encodeRawPublicKey(publicKey) }
            return PopKey.fromRawPublicKey(bytes)
        }
    override fun getCertificateChain(): List<ByteArray> =
        synchronized(lock) {
            try {
                // Certificates that are not X509Certificate are dropped, and a missing alias gives
                // an empty list.
                keyStore.getCertificateChain(keyAlias)
                    ?.mapNotNull { (it as? X509Certificate)?.encoded }
                    ?: emptyList()
            } catch (_: Throwable) {
                // Any failure while reading the chain is reported as an empty chain, not thrown.
                emptyList()
            }
        }
    override fun isHardwareBacked(): Boolean = insideSecureHardware
    override fun isStrongboxBacked(): Boolean = strongBoxBacked

    /**
     * Runs after the property initializers above, because Kotlin runs them in declaration order,
     * so keyStore is already loaded when the entry is read.
     */
    init {
        // Prefers a StrongBox-backed key and falls back to the regular hardware keystore.
        val generator: () -> KeyPair = {
            val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
            try {
                keyPairGenerator.initialize(buildKeySpec(true))
                keyPairGenerator.generateKeyPair()
            } catch (_: ProviderException) {
                // The retry uses a spec without StrongBox; if this also fails, the exception
                // leaves the constructor.
                keyPairGenerator.initialize(buildKeySpec(false))
                keyPairGenerator.generateKeyPair()
            }
        }
        val entry = loadKeyEntry()
        val privateEntry = entry as? KeyStore.PrivateKeyEntry
        // An entry is reused only if it is a private-key entry whose certificate holds an EC
        // public key; anything else leads to a new key.
        val (priv, pub) = if (privateEntry != null && privateEntry.certificate?.publicKey is ECPublicKey) {
            privateEntry.privateKey to (privateEntry.certificate.publicKey as ECPublicKey)
        } else {
            // A null entry means the alias was absent or was already deleted as corrupt, so only a
            // present entry of the wrong kind is deleted here.
            if (entry != null) {
                repairAlias("Invalid non-EC AndroidKeyStore DPoP entry for alias '$keyAlias'; deleting alias and regenerating hardware key", null)
            }
            generator().let { it.private to (it.public as ECPublicKey) }
        }
        privateKey = priv
        publicKey = pub
        val (inside, strongbox) = try {
            val keyInfo = KeyFactory.getInstance(priv.algorithm, "AndroidKeyStore")
                .getKeySpec(priv, KeyInfo::class.java)
            // On API 31 and later, the key counts as hardware-backed at either the TEE or the
            // StrongBox level. Older releases only have isInsideSecureHardware, so StrongBox is
            // reported as false there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val securityLevel = keyInfo.securityLevel
                val strongbox = securityLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX
                (strongbox || securityLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT) to strongbox
            } else {
                @Suppress("DEPRECATION")
                keyInfo.isInsideSecureHardware to false
            }
        } catch (_: Throwable) {
            // If the key info cannot be read, the key is reported as neither hardware nor
            // StrongBox backed.
            false to false
        }
        insideSecureHardware = inside
        strongBoxBacked = strongbox
    }

    override fun signChallenge(payload: ByteArray): ByteArray = synchronized(lock) {
        val bytes = Signature.getInstance("SHA256withECDSA").run {
            initSign(privateKey)
            update(payload)
            sign()
        }
        // The keystore returns a DER-encoded ECDSA signature, which is converted to the codec's
        // raw form.
        EcdsaSignatureCodec.convertDerToRaw(bytes)
    }

    // A corrupt entry is deleted and reported as missing so that a new key gets generated.
    private fun loadKeyEntry(): KeyStore.Entry? =
        try {
            keyStore.getEntry(keyAlias, null)
        } catch (exception: Exception) {
            // Only exceptions that look like corruption are recovered from; any other keystore
            // error leaves the constructor.
            if (!isCorruptAndroidKeystoreEntry(exception)) {
                throw exception
            }
            repairAlias(
                "Corrupted AndroidKeyStore DPoP alias '$keyAlias' (${exception.javaClass.simpleName}); deleting corrupt alias and regenerating hardware key",
                exception
            )
            null
        }

    private fun isCorruptAndroidKeystoreEntry(exception: Throwable): Boolean {
        var cur: Throwable? = exception
        var depth = 0
        // Walks at most six levels of the cause chain. For example, a ProviderException wrapping
        // an UnrecoverableEntryException matches at depth 1.
        while (cur != null && depth < 6) {
            when (cur) {
                is UnrecoverableEntryException,
                is InvalidKeyException,
                is NoSuchAlgorithmException,
                is ClassCastException -> return true
            }
            // The takeIf stops at a throwable that lists itself as its own cause.
            cur = cur.cause.takeIf { it !== cur }
            depth++
        }
        return false
    }

    private fun repairAlias(message: String, throwable: Throwable?) {
        // Each step is wrapped on its own, so a failure to log or delete does not stop key
        // regeneration.
        runCatching { Log.w(TAG, message, throwable) }
        runCatching { if (keyStore.containsAlias(keyAlias)) keyStore.deleteEntry(keyAlias) }
    }

    fun buildKeySpec(strongBox: Boolean): KeyGenParameterSpec {
        val builder = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
        val challenge = attestationChallenge
        // A challenge is attached only when it is non-null and non-empty.
        if (challenge != null && challenge.isNotEmpty()) {
            builder.setAttestationChallenge(challenge)
        }
        // StrongBox is requested only on API 28 and later; on older releases, true gives the same
        // spec as false.
        if (strongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(true)
        }
        return builder.build()
    }
}
