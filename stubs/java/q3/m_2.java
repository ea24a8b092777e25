package q3;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/* Stands for kotlin.text.Regex under its minified name, held by Java code only: b = matches, a(start, input) = find
 * (R8 put the start first). */
public final class m_2 {
    private final Regex regex;

    public m_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public final boolean b(CharSequence input) {
        return this.regex.matches(input);
    }

    public final MatchResult a(int startIndex, CharSequence input) {
        return this.regex.find(input, startIndex);
    }

    @Override
    public String toString() {
        return this.regex.toString();
    }
}
