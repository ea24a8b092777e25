package markdown;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Inline markdown of one paragraph, heading or list line: links show their text, and the markers of code spans,
 * bold and italic runs are taken out, leaving the text they wrap.
 */
public final class InlineMarkdown {
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");
    private static final Pattern CODE = Pattern.compile("`([^`]+)`");
    private static final Pattern BOLD = Pattern.compile("(\\*\\*|__)(.+?)\\1");
    private static final Pattern ITALIC = Pattern.compile("\\*([^*\\s][^*]*?)\\*");
    private static final Pattern UNDERSCORE_ITALIC = Pattern.compile("(?<![\\p{L}\\p{N}_])_([^_\\s][^_]*?)_(?![\\p{L}\\p{N}_])");

    private InlineMarkdown() {
    }

    public static richtext.AnnotatedString parse(String text) {
        String out = replace(LINK, text, 1);
        out = replace(CODE, out, 1);
        out = replace(BOLD, out, 2);
        out = replace(ITALIC, out, 1);
        out = replace(UNDERSCORE_ITALIC, out, 1);
        return new richtext.AnnotatedString(out);
    }

    private static String replace(Pattern pattern, String text, int group) {
        Matcher m = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(group)));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
