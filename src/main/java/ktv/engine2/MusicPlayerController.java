/*
 * Wraps an IKTVMusicPlayer for KTV playback. Most public methods forward a command straight to the
 * player, while a listener registered in the constructor turns player callbacks into
 * IMusicPlayerEventHandler events. The listener updates the cached state and last rendering
 * progress, which refreshPlayerInfo and the progress reports read. Player info is converted to
 * MediaPlayerInfo and delivered on the main thread. When info is unavailable, pendingQuery defers
 * the query until loading moves to STOPPED.
 */
package ktv.engine2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.rtczego.EngineAdapter.EngineConstant;
import com.dorvinia.cylavik.rtczego.EngineAdapter.IMusicPlayerEventHandler;
import com.dorvinia.cylavik.rtczego.VelveRo.constants.MusicResourceType;
import com.dorvinia.cylavik.rtczego.VelveRo.player.IKTVMusicPlayer;
import com.dorvinia.cylavik.rtczego.VelveRo.player.KTVPlayerState;

import im.zego.zegoexpress.ZegoMediaPlayer;

import java.nio.ByteBuffer;

import ktv.zego.player.KtvPlayerEventListener;
import ktv.zego.player.KtvPlayerInfo;

public class MusicPlayerController {
    public static final String TAG = "f";
    public final IKTVMusicPlayer player;
    /**
     * Last state reported by the player callback; while it is still INITIAL, refreshPlayerInfo
     * does nothing.
     */
    public KTVPlayerState state = KTVPlayerState.INITIAL;
    public IMusicPlayerEventHandler eventHandler;
    /**
     * Set by notifyPlayerInfo when the player returned no info, and cleared by the listener after
     * it retries on a LOADING to STOPPED transition.
     */
    public boolean pendingQuery = false;
    /**
     * Last rendering progress in milliseconds; kept across PAUSED and reset to 0 on STOPPED or
     * PLAY_ENDED.
     */
    public long progressMs = 0L;
    /**
     * Bound to the main looper, so onPlayerInfo reaches the handler on the main thread whatever
     * thread notifyPlayerInfo runs on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MusicPlayerController(IKTVMusicPlayer player) {
        this.player = player;
        // The listener reads eventHandler on every callback, so before setEventHandler is called,
        // callbacks only update state and progressMs and send nothing.
        this.player.setEventWithIndexCallback(new KtvPlayerEventListener() {
            @Override
            public void onPlayerStateChanged(ZegoMediaPlayer mediaPlayer, KTVPlayerState stateIn, int errorCode) {
                MethodTracer.i(82598);
                // Player info was unavailable earlier; retry once loading has finished
                if (MusicPlayerController.this.pendingQuery && MusicPlayerController.this.state == KTVPlayerState.LOADING && stateIn == KTVPlayerState.STOPPED) {
                    // This check must run before state is replaced with stateIn below, because it
                    // compares against the previous state.
                    MusicPlayerController.this.notifyPlayerInfo();
                    MusicPlayerController.this.pendingQuery = false;
                }
                // Read into a local once so every notification in this callback goes to the same
                // handler even if setEventHandler runs meanwhile.
                IMusicPlayerEventHandler eventHandlerIn = MusicPlayerController.this.eventHandler;
                // A non-zero error first reports the previous state with the error code, then the
                // new state with 0. For example, a STOPPED callback with error 5 while state is
                // PLAYING sends the PLAYING mapping with 5, then the STOPPED mapping with 0.
                if (errorCode != 0) {
                    // This code is dropped entirely: state is not updated and no event or progress
                    // is sent.
                    if (errorCode == 2900001) {
                        MethodTracer.o(82598);
                        return;
                    }
                    if (eventHandlerIn != null) {
                        eventHandlerIn.onPlayerStateUpdate(EngineConstant.AudioPlayerState.parseBy(MusicPlayerController.this.state), errorCode);
                    }
                }
                MusicPlayerController.this.state = stateIn;
                if (eventHandlerIn != null) {
                    eventHandlerIn.onPlayerStateUpdate(EngineConstant.AudioPlayerState.parseBy(stateIn), 0);
                }
                // On PAUSED, STOPPED or PLAY_ENDED the cached progress is sent once more so the
                // handler sees where playback halted. For example, pausing after a 42000 ms render
                // reports 42000.
                if (stateIn == KTVPlayerState.PAUSED || stateIn == KTVPlayerState.STOPPED || stateIn == KTVPlayerState.PLAY_ENDED) {
                    if (eventHandlerIn != null) {
                        MusicPlayerController.this.notifyProgress(eventHandlerIn, MusicPlayerController.this.progressMs);
                    }
                    // PAUSED keeps the cached progress; STOPPED and PLAY_ENDED clear it so a later
                    // report does not carry the old position.
                    if (stateIn != KTVPlayerState.PAUSED) {
                        MusicPlayerController.this.progressMs = 0;
                    }
                }
                MethodTracer.o(82598);
            }

            @Override
            public void onMediaPlayerRenderingProgress(ZegoMediaPlayer mediaPlayer, long progress) {
                MethodTracer.i(82599);
                // Cached before notifying so the state callback can resend it when playback pauses
                // or stops.
                MusicPlayerController.this.progressMs = progress;
                IMusicPlayerEventHandler eventHandlerIn = MusicPlayerController.this.eventHandler;
                if (eventHandlerIn != null) {
                    MusicPlayerController.this.notifyProgress(eventHandlerIn, progress);
                }
                MethodTracer.o(82599);
            }

            @Override
            public void onMediaPlayerSoundLevelUpdate(ZegoMediaPlayer mediaPlayer, float soundLevel) {
                MethodTracer.i(82600);
                IMusicPlayerEventHandler eventHandlerIn = MusicPlayerController.this.eventHandler;
                if (eventHandlerIn != null) {
                    // The float level is truncated toward zero, so 37.9 is reported as 37.
                    eventHandlerIn.onPlayerSoundLevelUpdate((int) soundLevel);
                }
                MethodTracer.o(82600);
            }

        });
    }

    public void setEventHandler(IMusicPlayerEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setPlayVolume(int volume) {
        MethodTracer.i(82612);
        this.player.setPlayVolume(volume);
        MethodTracer.o(82612);
    }

    public void setPublishVolume(int volume) {
        MethodTracer.i(82613);
        this.player.setPublishVolume(volume);
        MethodTracer.o(82613);
    }

    public void startPlay() {
        MethodTracer.i(82605);
        this.player.startPlay();
        MethodTracer.o(82605);
    }

    public void stopPlay() {
        MethodTracer.i(82606);
        this.player.stopPlay();
        MethodTracer.o(82606);
    }

    /**
     * Queries getCurrentInfo(false); when it returns null the progress is dropped silently. The
     * boolean sent is true for any player state other than PLAYING, and songId comes from that
     * info. The long progress is narrowed to int, so values above Integer.MAX_VALUE wrap.
     */
    public final void notifyProgress(IMusicPlayerEventHandler eventHandlerIn, long progress) {
        MethodTracer.i(82602);
        KtvPlayerInfo info = this.player.getCurrentInfo(false);
        if (info == null) {
            MethodTracer.o(82602);
            return;
        }
        eventHandlerIn.onPlayerProgress((int) progress, (info.state) != KTVPlayerState.PLAYING, info.songId);
        MethodTracer.o(82602);
    }

    public void enableRepeat(boolean enable) {
        MethodTracer.i(82610);
        this.player.enableRepeat(enable);
        MethodTracer.o(82610);
    }

    public void setProcessInterval(int intervalMs) {
        MethodTracer.i(82611);
        this.player.setProcessInterval(intervalMs);
        MethodTracer.o(82611);
    }

    public void setAudioTrackIndex(int index) {
        MethodTracer.i(82615);
        this.player.setAudioTrackIndex(index);
        MethodTracer.o(82615);
    }

    public void setAudioPublishTrackIndex(int index) {
        MethodTracer.i(82616);
        this.player.setAudioPublishTrackIndex(index);
        MethodTracer.o(82616);
    }

    public void setSoundLevelMonitor(boolean isEnable, int interval) {
        MethodTracer.i(82617);
        // A disabled monitor is requested as interval 0: (false, 100) sends 0 and (true, 100)
        // sends 100.
        this.player.setSoundLevelMonitorInterval(isEnable ? interval : 0);
        MethodTracer.o(82617);
    }

    public void refreshPlayerInfo() {
        MethodTracer.i(82618);
        // INITIAL means no state callback has arrived yet, so no info is queried.
        if (this.state == KTVPlayerState.INITIAL) {
            MethodTracer.o(82618);
            return;
        }
        this.notifyPlayerInfo();
        MethodTracer.o(82618);
    }

    /**
     * Queries getCurrentInfo(true). On null it only sets pendingQuery, and the listener retries
     * later. Otherwise the conversion runs on the calling thread and only the handler call is
     * posted to the main thread.
     */
    public final void notifyPlayerInfo() {
        MethodTracer.i(82619);
        KtvPlayerInfo info = this.player.getCurrentInfo(true);
        if (info == null) {
            this.pendingQuery = true;
            MethodTracer.o(82619);
            return;
        }
        final MediaPlayerInfo playerInfo = this.toPlayerInfo(info);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(82601);
                // eventHandler is read when the runnable runs, not when it is posted, so a handler
                // replaced in between receives the info and a null handler drops it.
                IMusicPlayerEventHandler eventHandlerIn = eventHandler;
                if (eventHandlerIn != null) {
                    eventHandlerIn.onPlayerInfo(playerInfo);
                }
                MethodTracer.o(82601);
            }
        });
        MethodTracer.o(82619);
    }

    public KTVPlayerState getState() {
        return state;
    }

    public void load(String songId, String url, EngineConstant.ResourceType resourceType) {
        MethodTracer.i(82603);
        AudioLogger.logDebug(TAG, "load sid: " + songId + ", path: " + url + ", resourceType: " + resourceType);
        // The start position passed is 0, and the resource type goes through toMusicResourceType.
        this.player.load(songId, url, 0L, this.toMusicResourceType(resourceType));
        MethodTracer.o(82603);
    }

    public void loadFromMemory(String songId, String path, ByteBuffer buffer, int size) {
        MethodTracer.i(82604);
        // A null or empty path selects RESOURCE_TYPE_MEMORY and any other path selects
        // RESOURCE_TYPE_MEMORY_COPYRIGHT; buffer and size are passed through.
        MusicResourceType type = TextUtils.isEmpty(path) ? MusicResourceType.RESOURCE_TYPE_MEMORY : MusicResourceType.RESOURCE_TYPE_MEMORY_COPYRIGHT;
        this.player.loadFromMemory(songId, path, buffer, size, type);
        MethodTracer.o(82604);
    }

    public final MediaPlayerInfo toPlayerInfo(KtvPlayerInfo ktvPlayerInfo) {
        MethodTracer.i(82620);
        MediaPlayerInfo playerInfo = new MediaPlayerInfo();
        playerInfo.playerVolume = ktvPlayerInfo.playerVolume;
        playerInfo.totalDurationMs = ktvPlayerInfo.totalDurationMs;
        playerInfo.playTrackIndex = ktvPlayerInfo.playTrackIndex;
        playerInfo.publishTrackIndex = ktvPlayerInfo.publishTrackIndex;
        playerInfo.repeatEnabled = ktvPlayerInfo.repeatEnabled;
        playerInfo.currentProgressMs = ktvPlayerInfo.currentProgressMs;
        playerInfo.audioTrackCount = ktvPlayerInfo.audioTrackCount;
        // PLAY_ENDED becomes kStopped with endOfPlay set; every other state goes through
        // AudioPlayerState.parseBy.
        if (ktvPlayerInfo.state == KTVPlayerState.PLAY_ENDED) {
            playerInfo.endOfPlay = true;
            playerInfo.state = EngineConstant.AudioPlayerState.kStopped;
        } else {
            playerInfo.state = EngineConstant.AudioPlayerState.parseBy(ktvPlayerInfo.state);
        }
        MethodTracer.o(82620);
        return playerInfo;
    }

    public final MusicResourceType toMusicResourceType(EngineConstant.ResourceType resourceType) {
        if (resourceType == EngineConstant.ResourceType.kResourceTypeLocal) {
            return MusicResourceType.RESOURCE_TYPE_LOCAL;
        } else if (resourceType == EngineConstant.ResourceType.kResourceTypeCopyright) {
            return MusicResourceType.RESOURCE_TYPE_COPYRIGHT;
        } else {
            return MusicResourceType.RESOURCE_TYPE_LOCAL;
        }
    }

    public void pause() {
        MethodTracer.i(82607);
        this.player.pause();
        MethodTracer.o(82607);
    }

    public void resume() {
        MethodTracer.i(82608);
        this.player.resume();
        MethodTracer.o(82608);
    }

    public void seekTo(long ms) {
        MethodTracer.i(82609);
        this.player.seekTo(ms);
        MethodTracer.o(82609);
    }

}
