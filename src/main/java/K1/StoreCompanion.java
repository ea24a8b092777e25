package K1;

import java.util.Locale;

import okhttp3.HttpUrl;

/**
 * Companion of MediaProviderStore: namespace and host checks shared by its instances.
 */
public final class StoreCompanion {
    /**
     * The namespace becomes part of file names and key aliases, so only letters, digits, '_', '-'
     * and '.' are kept as they are; it is trimmed and lowercased with Locale.ROOT. A null, blank or
     * otherwise shaped value, or one holding "..", gives null.
     */
    public static String normalizeNamespace(String namespace) {
        if (namespace == null) {
            return null;
        }
        String normalized = namespace.trim().toLowerCase(Locale.ROOT);
        if (normalized.length() == 0 || normalized.length() > 128 || normalized.contains("..") || !normalized.matches("[a-z0-9_.-]+")) {
            return null;
        }
        return normalized;
    }

    /**
     * True when both URLs parse and name the same scheme, host and port, so a stored key is never
     * sent to another server. A null or unparseable URL gives false.
     */
    public static boolean hasSameHost(StoreCompanion companion, String oldUrl, String newUrl) {
        HttpUrl before = oldUrl != null ? HttpUrl.parse(oldUrl) : null;
        HttpUrl after = newUrl != null ? HttpUrl.parse(newUrl) : null;
        if (before == null || after == null) {
            return false;
        }
        return before.scheme().equals(after.scheme()) && before.host().equals(after.host()) && before.port() == after.port();
    }
}
