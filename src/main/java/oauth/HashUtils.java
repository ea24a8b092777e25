package oauth;

import java.util.Locale;

/** Helpers for normalizing SHA-256 hex strings. */
public abstract class HashUtils {
    /** Normalizes a SHA-256 hex string, stripping colons and lowercasing; returns null unless it is 64 hex characters. */
    public static String normalizeSha256Hex(String value) {
        if (value == null) {
            return null;
        }
        String s = q3.o_2.X0(value).toString();
        if (s == null) {
            return null;
        }
        // Colons are stripped so "AB:CD:..." fingerprints and plain hex compare equal.
        // Lower-casing comes before the pattern, which accepts only a-f.
        String s2 = s.replace(":", "");
        Locale root = Locale.ROOT;
        String s3 = s2.toLowerCase(root);
        // Anything but exactly 64 hex characters yields null.
        return sha256HexPattern.b(s3) ? s3 : null;
    }

    public static final q3.m_2 sha256HexPattern = new q3.m_2("^[0-9a-f]{64}$");
}
