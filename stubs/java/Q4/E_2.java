package Q4;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECLookupTable;

/* Stands for an R8 merge (minified name) of org.bouncycastle.math.ec.FixedPointUtil.getCombSize (d) and an
 * ECLookupTable (f = getSize). */
public class E_2 {
    public final ECLookupTable table;

    public E_2(ECLookupTable table) {
        this.table = table;
    }

    public static int d(i_2 c) {
        BigInteger order = c.curve.getOrder();
        return order == null ? c.curve.getFieldSize() + 1 : order.bitLength();
    }

    public int f() {
        return table.getSize();
    }
}
