package b5;

import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.generators.OpenSSLPBEParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

/* Stands for BouncyCastle's PEM key derivation (minified name): a(...) is the OpenSSL EVP_BytesToKey derivation of
 * the PEM decryptor; two-key triple DES copies the first key into the third. a is the default key size in bits. */
public final class a_2 {
    public static final int a = 128;

    public static KeyParameter a(char[] password, int keyLength, byte[] salt, boolean des2) {
        OpenSSLPBEParametersGenerator generator = new OpenSSLPBEParametersGenerator();
        generator.init(PBEParametersGenerator.PKCS5PasswordToBytes(password), salt, 1);
        byte[] key = ((KeyParameter) generator.generateDerivedParameters(keyLength * 8)).getKey();
        if (des2 && key.length >= 24) {
            System.arraycopy(key, 0, key, 16, 8);
        }
        return new KeyParameter(key);
    }
}
