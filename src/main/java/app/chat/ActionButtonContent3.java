package app.chat;

/** Label of the media test button (kind 1): a progress text while a test runs, else the action. */
public final class ActionButtonContent3 implements h3.f_2 {
    public final int kind;
    public final boolean running;

    public ActionButtonContent3(int kind, boolean running) {
        this.kind = kind;
        this.running = running;
    }

    @Override
    public final Object d(Object scope, Object arg1, Object arg2) {
        G.p_2 composer = (G.p_2) arg1;
        if ((((Number) arg2).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            D.v3_2.b(this.running ? "生成中…" : "测试生成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
