/*
 * Callback that renders MidturnRequestCard for a stored request and submit handler when it is
 * invoked with a composer and an int.
 */
package app.chat;

public final class RetryRenderer implements h3.e_2 {
    public final int kind;
    public final MidturnRequest request;
    public final h3.c_2 onSubmit;
    public final int $$changed;

    public RetryRenderer(MidturnRequest request, h3.c_2 function1, int i, int kind) {
        this.kind = kind;
        this.request = request;
        this.onSubmit = function1;
        this.$$changed = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int kind = this.kind;
        // Both branches are identical, so every kind value renders the same card.
        switch (kind) {
            case 0: {
                G.p_2 composer = (G.p_2) obj;
                ((Integer) obj2).intValue();
                // The low bit of $$changed is forced on, so 4 becomes 5, for example. The result
                // goes through G.d_2.X before it is passed to MidturnRequestCard.
                int X = G.d_2.X(this.$$changed | 1);
                midturn.MidturnRequestKt.MidturnRequestCard(this.request, this.onSubmit, composer, X);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                G.p_2 composer = (G.p_2) obj;
                ((Integer) obj2).intValue();
                int X = G.d_2.X(this.$$changed | 1);
                midturn.MidturnRequestKt.MidturnRequestCard(this.request, this.onSubmit, composer, X);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
