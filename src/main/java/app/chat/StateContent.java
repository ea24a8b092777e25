package app.chat;

/** Label of the audio play toggle (kind 5): pause while the playing state holds true, else play. */
public final class StateContent implements h3.f_2 {
    public final G.c0_2 state;
    public final int kind;

    public StateContent(G.c0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object d(Object scope, Object arg1, Object arg2) {
        G.p_2 composer = (G.p_2) arg1;
        if ((((Number) arg2).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            boolean playing = ((Boolean) this.state.getValue()).booleanValue();
            D.v3_2.b(playing ? "暂停" : "播放", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
