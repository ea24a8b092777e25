/*
 * Resets playback state when a MediaPlayer finishes. The playing flag becomes false, and the
 * duration state gets the captured player's duration clamped to at least zero.
 */
package app.chat;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final G.c0_2 playingState;
    public final G.g0_2 durationState;

    public PlaybackCompletionListener(MediaPlayer player, G.c0_2 playingState, G.g0_2 durationState) {
        this.player = player;
        this.playingState = playingState;
        this.durationState = durationState;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        Boolean stopped = Boolean.FALSE;
        this.playingState.setValue(stopped);
        // Reads the captured player, not the callback argument. Android's getDuration can return
        // -1 when no duration is known, which is stored as 0.
        int duration = this.player.getDuration();
        int clamped = duration < 0 ? 0 : duration;
        durationState.h(clamped);
    }
}
