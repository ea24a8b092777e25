/*
 * Decides whether a name is reserved. The name is lowercased with Locale.ROOT, and an empty result
 * is never reserved. An exact entry in MediaService.reservedNames makes it reserved; otherwise
 * each MediaService.reservedPrefixes entry is tried with q3.o_2.t0. A null or empty prefix list is
 * skipped.
 */
package K1;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ReservedNameCheck {

    public static boolean isReservedName(String rawName) {
        i3.j_2.e(rawName, "rawName");
        String trimmed = q3.o_2.X0(rawName).toString();
        Locale locale = Locale.ROOT;
        String normalized = trimmed.toLowerCase(locale);
        if (normalized.length() == 0) {
            return false;
        }
        if (MediaService.reservedNames.contains(normalized)) {
            return true;
        }
        List collection = MediaService.reservedPrefixes;
        if (collection != null && !collection.isEmpty()) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (q3.o_2.t0(normalized, (String) it.next(),
                        false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
