/*
 * Draws one entry of items, picked by index, as a full-width rounded card that reacts to clicks. k
 * receives the item scope, the index, the composer and an int of change bits, which matches the
 * arity 4 given to the superclass. The card holds a row with a kind icon, then a column with the
 * title and an optional preview snippet, then a trailing down icon. Clicks go through a ReaderTask
 * built from onClick and the item, and that ReaderTask is kept in the composer slot between calls.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

public final class ComputerListItem extends i3.k_2 implements h3.g_2 {
    public final List items;
    public final OriaUiActions onClick;

    public ComputerListItem(final List items, final OriaUiActions onClick) {
        super(4);
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object k(Object o, Object o1, Object o2, Object o3) {
        r.c_2 itemScope = (r.c_2) o;
        int index = ((Number) o1).intValue();
        G.p_2 composer = (G.p_2) o2;
        int changed = ((Number) o3).intValue();
        int dirty;
        // The bit values 4 or 2 record the composer.f result for itemScope only when the caller
        // left the bits in 6 unset. Otherwise the caller's bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The skip test masks with 0x93 and needs exactly 146, which means bits 128, 16 and 2 set
        // and bit 1 clear. For example, changed 128 with both composer.f and composer.d false
        // gives 128|2|16 = 146, so composer.P() runs if composer.B() also holds. With changed 0
        // the value can never reach 146, because bit 128 is never added.
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            OutputItem item = (OutputItem) this.items.get(index);
            composer.U(1377629661);
            S.n_2 modifier = S.n_2.a;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            G.T0_2 localColors = D.a0_2.a;
            long containerColor = ((D.Y_2) composer.k(localColors)).F;
            float corner = 13;
            S.q_2 card = k3.a_2.C(androidx.compose.foundation.a_2.a(fillMaxWidth, containerColor, v.e_2.a(corner)), 13);
            composer.U(-371198889);
            OriaUiActions onClick = this.onClick;
            // The cached ReaderTask is replaced only when composer.f reports a change for onClick
            // or item, or when the slot still holds G.l_2.a. Otherwise the same click handler
            // object is reused on repeated passes for the same item.
            boolean invalid = composer.f(onClick) | composer.f(item);
            Object action = composer.K();
            if (invalid || action == G.l_2.a) {
                action = new ReaderTask(onClick, item);
                composer.e0(action);
            }

            h3.a_2 onItemClick = (h3.a_2) action;
            composer.p(false);
            // The value 13 is used three times: for v.e_2.a, for k3.a_2.C and as the second
            // argument here.
            S.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(card, false, null, onItemClick, 7), corner);
            S.h_2 centerVertically = S.b_2.m;
            q.P_2 rowPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            G.n0_2 rowLocals = composer.m();
            S.q_2 rowMaterialized = S.a_2.d(composer, rowModifier);
            r0.j_2.B1.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.Y();
            // composer.O_3 chooses between composer.l(constructor) and composer.h0(). The column
            // below repeats the same sequence with its own policy, locals and key.
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }

            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.T(composer, setMeasurePolicy, rowPolicy);
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.T(composer, setLocals, rowLocals);
            r0.h_2 setCompoundKey = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), rowKey)) {
                b.m_2.u(rowKey, composer, rowKey, setCompoundKey);
            }

            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, rowMaterialized);
            // Only a kind exactly equal to "source" shows Icon.Computer, and any other value, such
            // as "Source", shows Icon.Terminal. kind must not be null, because equals is called on
            // it.
            j0.c_2.c(item.kind.equals("source") ? Icon.Computer : Icon.Terminal,
                    androidx.compose.foundation.layout.c_2.k(modifier, 18), ((D.Y_2) composer.k(localColors)).s, composer, 48, 0);
            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 10));
            S.q_2 weighted = q.Q_2.a();
            q.v_2 columnPolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
            int columnKey = composer.P;
            G.n0_2 columnLocals = composer.m();
            S.q_2 columnMaterialized = S.a_2.d(composer, weighted);
            composer.Y();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }

            G.d_2.T(composer, setMeasurePolicy, columnPolicy);
            G.d_2.T(composer, setLocals, columnLocals);
            if (composer.O_3 || !i3.j_2.a(composer.K(), columnKey)) {
                b.m_2.u(columnKey, composer, columnKey, setCompoundKey);
            }

            G.d_2.T(composer, setModifier, columnMaterialized);
            long titleSize = j0.c_2.M(12);
            F0.k_2 titleWeight = F0.k_2.d;
            D.v3_2.b(item.title, null, 0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            composer.U(981839258);
            String preview = item.preview;
            // The preview is drawn only when q3.o_2.E0 returns false. The text shown is preview
            // after q3.o_2.X0 and then q3.o_2.V0 with 100, at size 11 with line height 17, in the
            // same colour field s used by the leading icon.
            if (!q3.o_2.E0(preview)) {
                String snippet = q3.o_2.V0(100, q3.o_2.X0(preview).toString());
                long previewSize = j0.c_2.M(11);
                long lineHeight = j0.c_2.M(17);
                D.v3_2.b(snippet, null, ((D.Y_2) composer.k(localColors)).s, previewSize, null, null, null, 0L, null, null, lineHeight, 2, false, 2, 0, null, null, composer, 3072, 3126, 119794);
            }

            // In k, each composer.U(...) is followed later by a composer.p(false), and each
            // composer.Y() by a composer.p(true). These four calls pair, in order, with
            // U(981839258), the column's Y(), the row's Y() and U(1377629661), so they must stay
            // in this order.
            composer.p(false);
            composer.p(true);
            j0.c_2.c(Icon.Down, androidx.compose.foundation.layout.c_2.k(modifier, 14), ((D.Y_2) composer.k(localColors)).s, composer, 54, 0);
            composer.p(true);
            composer.p(false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
