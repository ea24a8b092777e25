/*
 * Coroutine body that opens a MediaPlayer on a file and returns it once prepared. l stores the
 * scope object on the new instance before o runs. On any failure the player is released and the
 * original error is thrown on unchanged.
 */
package app.chat;

import android.media.MediaPlayer;

import java.io.File;

import h3.Function2;

public final class MediaPlayerLoader extends a3.i_2 implements Function2 {
    public final File file;
    public Object scope;

    public MediaPlayerLoader(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((MediaPlayerLoader) l((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        MediaPlayerLoader mediaPlayerLoader = new MediaPlayerLoader(this.file, continuation);
        mediaPlayerLoader.scope = obj;
        return mediaPlayerLoader;
    }

    @Override
    public final Object o(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(this.file.getAbsolutePath());
                // prepare() is the blocking form, so the player is ready when it is returned.
                player.prepare();
                return player;
            } catch (Throwable error) {
                try {
                    player.release();
                } catch (Throwable releaseError) {
                    // A failure while releasing is wrapped and dropped, so the caller still sees
                    // the first error.
                    kotlin.ResultKt.createFailure(releaseError);
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through as they are; sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
