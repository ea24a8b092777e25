package app.chat;

import android.media.MediaPlayer;
import kotlin.Unit;

/**
 * Click actions over three captured values, chosen by kind. Kind 5 selects a saved SSH profile (first) into the target
 * state and sets the flag state; kind 14 toggles the audio row's player (first holds it) by the playing state, once
 * the duration (third) is known.
 */
public final class TripleStateAction implements h3.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleStateAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 5:
                ((G.c0_2) this.second).setValue(this.first);
                ((G.c0_2) this.third).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14: {
                MediaPlayer player = (MediaPlayer) ((G.c0_2) this.first).getValue();
                G.c0_2 playing = (G.c0_2) this.second;
                if (player == null || ((G.g0_2) this.third).g() <= 0) {
                    return Unit.INSTANCE;
                }
                if (Boolean.TRUE.equals(playing.getValue())) {
                    player.pause();
                    playing.setValue(Boolean.FALSE);
                } else {
                    player.start();
                    playing.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown action kind " + this.kind);
        }
    }
}
