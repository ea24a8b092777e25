package app.chat;

/**
 * Text of a dropdown menu item. Kind 7 is a thinking-effort level, shown as its label; kinds 8
 * (steer) and 9 (queue) are the trailing slots of the follow-up behaviour's entries, checked when
 * the current behaviour is theirs.
 */
public final class LabelContent implements h3.e_2 {
    public final String text;
    public final int kind;

    public LabelContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else if (this.kind == 7) {
            String label = i3.j_2.a(this.text, "low") ? "低" : i3.j_2.a(this.text, "medium") ? "中" : i3.j_2.a(this.text, "high") ? "高" : this.text;
            D.v3_2.b("思考强度：" + label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            new ComposeAction(this.text, 2, this.kind == 8 ? "steer" : "queue").e(composer, arg1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
