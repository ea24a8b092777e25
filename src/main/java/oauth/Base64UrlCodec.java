/*
 * URL-safe encoding, randomness and hashing helpers. sha256Base64 chains them: the string's bytes
 * go through SHA-256 and then unpadded Base64url, so the 32-byte digest becomes 43 characters.
 * randomBytes draws from one shared SecureRandom.
 */
package oauth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

public abstract class Base64UrlCodec {
    public static final SecureRandom random = new SecureRandom();
    /**
     * Uses '-' and '_' in place of '+' and '/' and omits '=' padding, so the output can go into
     * URLs without escaping.
     */
    public static final Base64.Encoder base64UrlEncoder = Base64.getUrlEncoder().withoutPadding();

    static {
        Base64.getUrlDecoder();
    }

    public static String encodeBase64Url(byte[] data) {
        String encodeToString = base64UrlEncoder.encodeToString(data);
        return encodeToString;
    }

    /**
     * count must be at least 1; zero or a negative count throws instead of returning an empty
     * array.
     */
    public static byte[] randomBytes(int count) {
        if (count > 0) {
            byte[] bytes = new byte[count];
            random.nextBytes(bytes);
            return bytes;
        }
        throw new IllegalArgumentException("count must be positive");
    }

    public static String sha256Base64(String text) throws NoSuchAlgorithmException {
        byte[] bytes = text.getBytes(q3.a_2.a);
        return encodeBase64Url(sha256(bytes));
    }

    public static byte[] sha256(byte[] input) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(input);
        return digest;
    }
}
