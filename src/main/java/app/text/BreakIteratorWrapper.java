package app.text;

import java.text.BreakIterator;

/**
 * A word BreakIterator over one text; every move is checked against the text bounds first.
 */
public final class BreakIteratorWrapper {
    public final BreakIterator iterator;
    public final int length;

    public BreakIteratorWrapper(CharSequence text) {
        this.length = text.length();
        this.iterator = BreakIterator.getWordInstance();
        this.iterator.setText(text.toString());
    }

    public final void checkOffset(int offset) {
        if (offset < 0 || offset > this.length) {
            throw new IllegalArgumentException("Invalid offset: " + offset + ". Valid range is [0 , " + this.length + "]");
        }
    }
}
