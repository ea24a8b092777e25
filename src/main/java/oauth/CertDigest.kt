package oauth

import java.util.Locale

/**
 * Canonical form of a signing-certificate SHA-256 digest: 64 lowercase hex digits. Colons and
 * whitespace between the bytes are dropped, so "AB:CD:..." and "abcd..." give the same value.
 */
object CertDigest {
    private val HEX_DIGEST = Regex("[0-9a-f]{64}")

    /** Returns null for a missing or malformed digest. */
    fun normalize(raw: String?): String? {
        if (raw == null) return null
        val compact = raw.filterNot { it == ':' || it.isWhitespace() }.lowercase(Locale.ROOT)
        return compact.takeIf { HEX_DIGEST.matches(it) }
    }
}
