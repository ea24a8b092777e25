/*
 * While the playing flag is true, copies the MediaPlayer's position into Compose state every 250
 * ms, and clears the flag once the player stops.
 */
package app.chat

import android.media.MediaPlayer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 播放期间每 250ms 同步一次播放进度，播放停止后复位播放状态。 */
internal suspend fun pollPlayback(
    player: MutableState<MediaPlayer?>,
    playing: MutableState<Boolean>,
    position: MutableIntState,
) {
    val mediaPlayer = player.value ?: return
    while (playing.value) {
        // Errors from the player are swallowed, so the loop then runs until playing is cleared
        // elsewhere or the coroutine is cancelled.
        runCatching {
            if (mediaPlayer.isPlaying) {
                position.intValue = mediaPlayer.currentPosition
            } else {
                playing.value = false
            }
        }
        delay(250L)
    }
}
