/*
 * Plays one audio resource at a time through a single MediaPlayer held in a public field. play()
 * stops and releases any current player before creating a new one from the application context.
 * stop() stops, releases and clears it, so the holder owns at most one player.
 */
package app.media;

import android.media.MediaPlayer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.core.SpiderCoreComponent;

public final class MediaPlayerHolder {
    public MediaPlayer mediaPlayer;

    public final void play(int resId, boolean loop) {
        MethodTracer.i(45958);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, so the null checks
        // below then skip looping and start and leave the field null.
        mediaPlayer = MediaPlayer.create(
                SpiderCoreComponent.Companion.get().getApplication(),
                resId
        );
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        MethodTracer.o(45958);
    }

    public final void stop() {
        MethodTracer.i(45959);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Cleared even when it was already null, so a later play or stop never touches a released
        // player.
        mediaPlayer = null;
        MethodTracer.o(45959);
    }
}
