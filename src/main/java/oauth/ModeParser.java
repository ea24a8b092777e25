/*
 * Maps text to the AuthMode whose value equals it lower-cased with Locale.ROOT, returning
 * defaultMode when value is null or nothing matches; the first match in AuthMode.entries order
 * wins.
 */
package oauth;

import java.util.Iterator;
import java.util.Locale;

public final class ModeParser {
    public static final AuthMode parseOrDefault(String value, AuthMode defaultMode) {
        AuthMode parsed = null;
        if (value != null) {
            String normalized = q3.o_2.X0(value).toString();
            if (normalized != null) {
                String lower = normalized.toLowerCase(Locale.ROOT);
                Iterator iterator = AuthMode.entries.iterator();
                while (iterator.hasNext()) {
                    AuthMode mode = (AuthMode) iterator.next();
                    if (mode.value.equals(lower)) {
                        parsed = mode;
                        break;
                    }
                }
            }
        }
        return parsed != null ? parsed : defaultMode;
    }
    
}
