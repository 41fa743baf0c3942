// Stand-in for the real-time audio SDK's ZegoMediaPlayer: plays no audio. Loading succeeds (0),
// start reports PLAYING and then PLAY_ENDED (unless repeat is on), pause/resume/stop report their
// states, seeking succeeds; all callbacks come on the main thread.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioTrackMode;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoAccurateSeekConfig;
import im.zego.zegoexpress.entity.ZegoMediaPlayerResource;

/**
 * Each state change is applied only when its posted runnable runs on the main thread, so
 * getCurrentState still returns the old state right after start, pause or stop. start posts
 * PLAYING and PLAY_ENDED back to back, so no time passes between them. The handler is read when a
 * report is delivered, so a report posted before setEventHandler(null) is dropped.
 */
public class ZegoMediaPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerEventHandler eventHandler;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    private boolean repeat;
    private int playVolume = 60;
    private int publishVolume = 60;

    ZegoMediaPlayer() {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        eventHandler = handler;
    }

    public void loadResourceWithConfig(ZegoMediaPlayerResource resource, final IZegoMediaPlayerLoadResourceCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onLoadResourceCallback(0));
        }
    }

    public void start() {
        report(ZegoMediaPlayerState.PLAYING);
        if (!repeat) {
            report(ZegoMediaPlayerState.PLAY_ENDED);
        }
    }

    public void pause() {
        report(ZegoMediaPlayerState.PAUSING);
    }

    public void resume() {
        report(ZegoMediaPlayerState.PLAYING);
    }

    public void stop() {
        report(ZegoMediaPlayerState.NO_PLAY);
    }

    private void report(final ZegoMediaPlayerState next) {
        mainHandler.post(() -> {
            state = next;
            IZegoMediaPlayerEventHandler h = eventHandler;
            if (h != null) {
                h.onMediaPlayerStateUpdate(this, next, 0);
            }
        });
    }

    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }

    public void seekTo(long millisecond, final IZegoMediaPlayerSeekToCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSeekToTimeCallback(0));
        }
    }

    /**
     * Always 0 here, since nothing is loaded; the real player reports the length of the loaded
     * resource in milliseconds.
     */
    public long getTotalDuration() {
        return 0L;
    }

    public long getCurrentProgress() {
        return 0L;
    }

    public int getAudioTrackCount() {
        return 1;
    }

    public void enableRepeat(boolean enable) {
        repeat = enable;
    }

    public void enableAux(boolean enable) {
    }

    public void enableAccurateSeek(boolean enable, ZegoAccurateSeekConfig config) {
    }

    public void setProgressInterval(long millisecond) {
    }

    public void enableSoundLevelMonitor(boolean enable, int millisecond) {
    }

    public void setAudioTrackMode(ZegoMediaPlayerAudioTrackMode mode) {
    }

    public void setAudioTrackIndex(int index) {
    }

    public void setAudioTrackPublishIndex(int index) {
    }

    public void setPlayVolume(int volume) {
        playVolume = volume;
    }

    public int getPlayVolume() {
        return playVolume;
    }

    public void setPublishVolume(int volume) {
        publishVolume = volume;
    }

    public int getPublishVolume() {
        return publishVolume;
    }
}
