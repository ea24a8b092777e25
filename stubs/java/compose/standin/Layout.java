package compose.standin;

/**
 * Stand-in for the Column, Row and Box measure policies: it only names the node kind and keeps the arrangement and
 * alignment for the dump; nothing is measured.
 */
public final class Layout implements q.v_2, layout.MeasurePolicy, layouts.ColumnPolicy, layout.ColumnPolicy, q.P_2,
        layouts.RowPolicy, row.RowPolicy, p0.F_2, measure.MeasurePolicy {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public Layout(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
