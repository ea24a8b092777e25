/*
 * Checks a base URL supplied by the user. It rejects empty input, control characters, a missing
 * scheme, any scheme other than http or https, text OkHttp cannot parse, and a host for which
 * q3.o_2.E0 holds. Each rejection is an IllegalArgumentException whose message names the problem.
 */
package K1;

import java.util.Locale;
import java.util.Set;

public abstract class UrlValidator {
    public static final Set blockedSchemes;

    static {
        V2.C_2.o1(new String[]{
                "image/png", "image/jpeg", "image/jpg", "image/webp", "image/gif",
                "audio/mpeg", "audio/mp3", "audio/wav", "audio/x-wav", "audio/flac",
                "audio/ogg", "audio/opus", "audio/aac", "audio/mp4", "audio/pcm"
        });
        String[] elements = new String[]{"javascript", "vbscript", "file", "content", "intent", "android-app", "ftp", "ftps", "gopher", "blob", "about", "data"};
        Set schemes = V2.C_2.o1(elements);
        blockedSchemes = schemes;
    }

    public static String validateUrl(String raw) {
        i3.j_2.e(raw, "raw");
        String trimmed = q3.o_2.X0(raw).toString();
        if (trimmed.length() == 0) {
            throw new IllegalArgumentException("URL cannot be empty");
        }
        for (int i = 0; i < trimmed.length(); i++) {
            char ch = trimmed.charAt(i);
            // Rejects any character below a space, including tab, CR and LF, as well as DEL (127).
            if (ch < ' ' || ch == 127) {
                throw new IllegalArgumentException("URL contains invalid control characters");
            }
        }
        int colonIndex = q3.o_2.B0(trimmed, ':', 0, false, 6);
        // A colonIndex of 0 or less leaves no scheme text before the colon, so the URL is
        // rejected.
        if (colonIndex <= 0) {
            throw new IllegalArgumentException("URL missing scheme: ".concat(trimmed));
        }
        String strSubstring = trimmed.substring(0, colonIndex);
        i3.j_2.d(strSubstring, "substring(...)");
        Locale locale = Locale.ROOT;
        String scheme = strSubstring.toLowerCase(locale);
        if (blockedSchemes.contains(scheme) || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException("Unsupported or dangerous URL scheme '" + scheme + "'");
        }
        okhttp3.HttpUrl httpUrl = null;
        try {
            okhttp3.HttpUrl.Builder urlBuilder = new okhttp3.HttpUrl.Builder();
            // A parse failure that surfaces as IllegalArgumentException leaves httpUrl null, and
            // the check below then reports the whole URL as malformed.
            urlBuilder.parse$okhttp(null, trimmed);
            httpUrl = urlBuilder.build();
        } catch (IllegalArgumentException e) {
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("Malformed HTTP(S) URL: ".concat(trimmed));
        }
        if (q3.o_2.E0(httpUrl.host())) {
            throw new IllegalArgumentException("URL missing valid host: ".concat(trimmed));
        }
        // Returns the checked string rather than httpUrl.toString(), so the stored URL keeps the
        // caller's spelling instead of OkHttp's normalized form.
        return trimmed;
    }
}
