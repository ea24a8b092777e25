/*
 * Finds the MediaProtocol constant whose value field equals the input after q3.o_2.X0 and
 * Outlines.lowercase with Locale.ROOT. It returns null for null input or when nothing matches.
 */
package K1;

import java.util.Locale;

public final class MediaCategoryParser {
    public static MediaProtocol fromValue(String str) {
        MediaProtocol mediaProtocol = null;
        if (str != null) {
            String trimmed = q3.o_2.X0(str).toString();
            if (trimmed != null) {
                Locale locale = Locale.ROOT;
                String normalized = outline.Outlines.lowercase(locale, "ROOT", trimmed, locale, "toLowerCase(...)");
                kotlin.enums.EnumEntries entries = MediaProtocol.entries;
                entries.getClass();
                D3.i_2 i = new D3.i_2(5, entries);
                while (i.hasNext()) {
                    Object candidate = i.next();
                    // The first match in entry order wins. The comparison is exact against the
                    // normalised string, so a value field containing uppercase letters can never
                    // match.
                    if (((MediaProtocol) candidate).value.equals(normalized)) {
                        mediaProtocol = (MediaProtocol) candidate;
                        break;
                    }
                }
            }
        }
        return mediaProtocol;
    }
}
