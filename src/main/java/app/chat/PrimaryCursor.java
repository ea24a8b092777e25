/*
 * Immutable snapshot of a cursor holding the current row and column, a saved row and column, and a
 * pendingWrap flag. Equality requires all five to match, the hash mixes all five, and the readers
 * return the fields as stored.
 */
package app.chat;

public final class PrimaryCursor {
    public final boolean pendingWrap;
    public final int row;
    public final int column;
    public final int savedRow;
    public final int savedColumn;

    /**
     * Argument order differs from toString order: pendingWrap comes first here, then the four
     * positions.
     */
    public PrimaryCursor(boolean pendingWrap, int row, int column, int savedRow, int savedColumn) {
        this.row = row;
        this.column = column;
        this.savedRow = savedRow;
        this.savedColumn = savedColumn;
        this.pendingWrap = pendingWrap;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof PrimaryCursor)) {
            result = false;
        } else {
            PrimaryCursor cursor = (PrimaryCursor) other;
            // Fields are compared in the order row, column, savedRow, savedColumn, pendingWrap,
            // stopping at the first difference; the order changes only how soon a mismatch is
            // found, not the result.
            if (this.row != cursor.row) {
                result = false;
            } else if (this.column != cursor.column) {
                result = false;
            } else if (this.savedRow != cursor.savedRow) {
                result = false;
            } else if (this.savedColumn != cursor.savedColumn) {
                result = false;
            } else if (this.pendingWrap != cursor.pendingWrap) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Row's hash times 31 seeds the chain, then column, savedRow and savedColumn are folded in
        // one by one through l.j_2.b with 31, and pendingWrap's Boolean hash (1231 for true, 1237
        // for false) is added last.
        return Boolean.hashCode(this.pendingWrap) + l.j_2.b(this.savedColumn, l.j_2.b(this.savedRow, l.j_2.b(this.column, Integer.hashCode(this.row) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "PrimaryCursor(row=" + this.row + ", column=" + this.column + ", savedRow=" + this.savedRow + ", savedColumn=" + this.savedColumn + ", pendingWrap=" + this.pendingWrap + ")";
    }

    // Record-style readers, as the terminal restores a saved cursor with them.
    public final boolean pendingWrap() {
        return this.pendingWrap;
    }

    public final int row() {
        return this.row;
    }

    public final int column() {
        return this.column;
    }

    public final int savedRow() {
        return this.savedRow;
    }

    public final int savedColumn() {
        return this.savedColumn;
    }
}
