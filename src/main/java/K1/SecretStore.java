/*
 * Stores string secrets per account in a private SharedPreferences file, encrypted with AES-GCM
 * under a 256-bit key held in the Android Keystore and created on first use. Each entry is saved
 * under "enc." followed by the account name, as base64 of the IV followed by the ciphertext and
 * tag. Reads, writes and deletes all hold the same lock object, and writes and deletes commit
 * synchronously, throwing IOException when the commit reports failure.
 */
package K1;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SecretStore {
    public static final SecretStoreCompanion Companion = new SecretStoreCompanion();
    /**
     * Every stored entry lives under this prefix, so changing it would hide all existing entries
     * from getSecret and deleteSecret.
     */
    private static final String PREFIX = "enc.";
    public final Context context;
    public final String keyAlias;
    /**
     * The lock belongs to this instance only; two SecretStore objects on the same file do not
     * serialize against each other.
     */
    public final Object lock;
    public final SharedPreferences prefs;
    public final String prefsName;

    public SecretStore(Context context) {
        this(context, "oria.mobile.media.secrets", "oria.mobile.media.aes.v1");
    }

    public SecretStore(Context context, String prefsName, String keyAlias) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefsName, "prefsName");
        Intrinsics.checkNotNullParameter(keyAlias, "keyAlias");
        this.prefsName = prefsName;
        this.keyAlias = keyAlias;
        // The application context is kept when available so the store does not hold on to a
        // shorter-lived context, falling back to the one given.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext == null ? context : applicationContext;
        this.lock = new Object();
        this.prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public final void deleteSecret(String account) throws IOException {
        Intrinsics.checkNotNullParameter(account, "account");
        synchronized (this.lock) {
            // commit blocks until the write is done and returns false on failure, which is turned
            // into an IOException.
            if (!this.prefs.edit().remove(PREFIX.concat(account)).commit()) {
                throw new IOException("Failed to synchronously commit deletion of encrypted secret for " + account);
            }
        }
    }

    public final String getSecret(String account) {
        try {
            synchronized (this.lock) {
                String encoded = this.prefs.getString(PREFIX.concat(account), null);
                // An account that was never stored, or was deleted, reads as null rather than
                // throwing.
                if (encoded == null) {
                    return null;
                }
                // Malformed base64 throws here, and that exception is rethrown unchanged through
                // sneakyThrow below.
                byte[] blob = Base64.getDecoder().decode(encoded);
                // 12 bytes of IV plus the 16 byte GCM tag at least
                if (blob.length < 28) {
                    throw new IOException("Corrupted encrypted secret blob for " + account);
                }
                // The split assumes the 12-byte IV layout that putSecret writes; the remainder,
                // with the tag at its end, goes to the cipher.
                byte[] iv = V2.k_2.V(0, blob, 12);
                byte[] cipherText = V2.k_2.V(12, blob, blob.length);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 2 is decryption with a 128-bit tag; a different key or an altered blob
                // makes doFinal throw instead of returning wrong text.
                cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, iv));
                byte[] plainText = cipher.doFinal(cipherText);
                Intrinsics.checkNotNullExpressionValue(plainText, "doFinal(...)");
                return new String(plainText, Charsets.UTF_8);
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller as the original exception even
            // though getSecret declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads the Android Keystore and returns the AES key under keyAlias, generating and storing a
     * new one the first time; putSecret and getSecret call it while holding the lock.
     */
    public final SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore takes no load parameter and no key password, which is why null is
        // passed here and to getKey.
        keyStore.load(null);
        Key key = keyStore.getKey(this.keyAlias, null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 combines encrypt (1) and decrypt (2), and the key is limited to GCM without
        // padding and 256 bits, matching the cipher string used elsewhere.
        keyGenerator.init(new KeyGenParameterSpec.Builder(this.keyAlias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        SecretKey generatedKey = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(generatedKey, "generateKey(...)");
        return generatedKey;
    }

    public final void putSecret(String account, String secret) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(secret, "secret");
        synchronized (this.lock) {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is supplied, so the keystore cipher generates a fresh random one for each
            // encryption, which is read back through getIV.
            cipher.init(1, getOrCreateKey());
            byte[] bytes = secret.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The GCM tag is appended to the output, which is why getSecret needs at least 12 + 16
            // = 28 bytes.
            byte[] cipherText = cipher.doFinal(bytes);
            // The stored blob is the IV followed by the ciphertext
            byte[] blob = new byte[cipher.getIV().length + cipherText.length];
            System.arraycopy(cipher.getIV(), 0, blob, 0, cipher.getIV().length);
            System.arraycopy(cipherText, 0, blob, cipher.getIV().length, cipherText.length);
            String encoded = Base64.getEncoder().encodeToString(blob);
            // Replaces any earlier entry for the account, under the same key name that getSecret
            // reads.
            if (!this.prefs.edit().putString(PREFIX.concat(account), encoded).commit()) {
                throw new IOException("Failed to synchronously commit encrypted secret for " + account);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates without being
        // wrapped and without a throws clause at the call site.
        throw (T) thrown;
    }
}
