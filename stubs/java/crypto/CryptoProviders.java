// Stand-in for BouncyCastle's JcaJceHelper as the app's merged copy implements it (app.auth.AuthHolder): factories for
// JCA engines taken from one provider.
package crypto;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

public interface CryptoProviders {
    MessageDigest createMessageDigest(String algorithm) throws GeneralSecurityException;

    CertificateFactory createCertificateFactory(String type) throws GeneralSecurityException;

    Mac createMac(String algorithm) throws GeneralSecurityException;

    KeyFactory createKeyFactory(String algorithm) throws GeneralSecurityException;

    SecureRandom createSecureRandom() throws GeneralSecurityException;

    SecretKeyFactory createSecretKeyFactory(String algorithm) throws GeneralSecurityException;

    Cipher createCipher(String algorithm) throws GeneralSecurityException;

    AlgorithmParameters createAlgorithmParameters(String algorithm) throws GeneralSecurityException;

    Signature createSignature(String algorithm) throws GeneralSecurityException;
}
