package app.chat;

import android.media.MediaPlayer;
import kotlin.Unit;

/**
 * Slider callback over three captured states (kind 10: the audio row's seek): the fraction of the duration (first)
 * becomes the position (second), and the player in the target state (third) seeks there.
 */
public final class TripleStateCallback implements h3.c_2 {
    public final G.g0_2 duration;
    public final G.g0_2 position;
    public final G.c0_2 target;
    public final int kind;

    public TripleStateCallback(G.g0_2 duration, G.g0_2 position, G.c0_2 target, int kind) {
        this.duration = duration;
        this.position = position;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object g(Object fraction) {
        int millis = (int) (((Number) fraction).floatValue() * this.duration.g());
        this.position.h(millis);
        MediaPlayer player = (MediaPlayer) this.target.getValue();
        if (player != null) {
            player.seekTo(millis);
        }
        return Unit.INSTANCE;
    }
}
