package app.ui

import K1.MediaArtifact
import K1.MediaGenerationResult
import android.media.MediaPlayer
import app.chat.AuthScreenLambda
import app.chat.ChatViewModel
import app.chat.MediaPlayerLoader
import app.chat.PlaybackCompletionListener
import app.chat.SshSessionScreen
import app.chat.pollPlayback
import compose.standin.Effects
import java.io.File
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The studio's media results: the last generation's result card, and under it the audio player row
 * (SshSessionScreen kind 1) of each audio artifact.
 */
object MediaResultRows {
    @JvmStatic
    fun MediaResults(model: ChatViewModel, result: MediaGenerationResult?, composer: G.p_2) {
        composer.U(-1183000000)
        if (result != null) {
            AuthScreenLambda(11, result).invoke(composer, 0)
            for (item in result.artifacts) {
                val artifact = item as MediaArtifact
                if (artifact.mimeType.startsWith("audio/") && artifact.dataBase64 != null) {
                    audioRow(model, artifact, composer)
                }
            }
        }
        composer.p(false)
    }

    private class PlayerStates {
        val duration = G.d_2.K(0)
        val position = G.d_2.K(0)
        val player = G.d_2.L(null, G.W_2.g)
        val loading = G.d_2.L(true, G.W_2.g)
        val error = G.d_2.L(null, G.W_2.g)
        val playing = G.d_2.L(false, G.W_2.g)
    }

    // The artifact is written to the cache and prepared off the main thread; its progress is polled
    // while it plays, and the player is released when the row leaves.
    @Suppress("UNCHECKED_CAST")
    private fun audioRow(model: ChatViewModel, artifact: MediaArtifact, composer: G.p_2) {
        composer.U(-1183000001)
        val changed = composer.f(artifact)
        var remembered = composer.K()
        if (changed || remembered === G.l_2.a) {
            remembered = PlayerStates()
            composer.e0(remembered)
        }
        val states = remembered as PlayerStates
        val player = states.player as androidx.compose.runtime.MutableState<MediaPlayer?>
        val playing = states.playing as androidx.compose.runtime.MutableState<Boolean>
        val load: suspend (CoroutineScope) -> Unit = {
            try {
                val file = File(File(model.getApplication<android.app.Application>().cacheDir, "media"), File(artifact.filename).name)
                var created: MediaPlayer? = null
                val prepared = try {
                    withContext(Dispatchers.IO) {
                        file.parentFile?.mkdirs()
                        file.writeBytes(Base64.getDecoder().decode(artifact.dataBase64))
                        (MediaPlayerLoader(file, null) as suspend CoroutineScope.() -> MediaPlayer)(this).also { created = it }
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    if (player.value !== created) created?.release()
                    throw e
                }
                prepared.setOnCompletionListener(PlaybackCompletionListener(prepared, states.playing, states.duration))
                states.duration.h(maxOf(prepared.duration, 0))
                player.value = prepared
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                states.error.value = e.message ?: e.toString()
            } finally {
                states.loading.value = false
            }
        }
        Effects.launched(artifact, load as (Any?, Any?) -> Any?, composer)
        val poll: suspend (CoroutineScope) -> Unit = { pollPlayback(player, playing, states.position) }
        Effects.launched(playing.value, poll as (Any?, Any?) -> Any?, composer)
        Effects.disposable(artifact, { _: Any? ->
            runtime.DisposableEffectResult {
                player.value?.release()
                player.value = null
            }
        }, composer)
        SshSessionScreen(states.duration, states.position, states.player, states.loading, states.error, states.playing).e(composer, 0)
        composer.p(false)
    }
}
