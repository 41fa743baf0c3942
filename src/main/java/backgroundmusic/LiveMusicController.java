/*
 * Fronts the live engine's music player for the background music code: each call fetches the play
 * music caller from LiveEngineManager.INSTANCE anew and forwards to it, so nothing is cached here
 * and a replaced caller is picked up on the next call. One shared instance lives in the Holder2
 * nested class.
 */
package backgroundmusic;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LivePlayMusicCaller;
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo;

public class LiveMusicController {
    public LiveMusicController() {
    }

    public static LiveMusicController getInstance() {
        return Holder2.getInstance();
    }

    /**
     * Looked up on every call rather than stored in a field.
     */
    public final LivePlayMusicCaller getPlayMusicCaller() {
        MethodTracer.i(17198);
        LivePlayMusicCaller caller = LiveEngineManager.INSTANCE.getPlayMusicCaller();
        MethodTracer.o(17198);
        return caller;
    }

    public float getVolume() {
        MethodTracer.i(17208);
        float volume = this.getPlayMusicCaller().getVolume();
        MethodTracer.o(17208);
        return volume;
    }

    public SongInfo getCurrentSong() {
        MethodTracer.i(17201);
        SongInfo songInfo = this.getPlayMusicCaller().getCurrentSongInfo();
        MethodTracer.o(17201);
        return songInfo;
    }

    public long getDuration() {
        MethodTracer.i(17204);
        long duration = getPlayMusicCaller().getMusicDuration2();
        MethodTracer.o(17204);
        return duration;
    }

    public long getCurrentPosition() {
        MethodTracer.i(17203);
        long position = getPlayMusicCaller().getMusicPosition2();
        MethodTracer.o(17203);
        return position;
    }

    public boolean isPlaying() {
        MethodTracer.i(17202);
        boolean playing = this.getPlayMusicCaller().isMusicPlaying2();
        MethodTracer.o(17202);
        return playing;
    }

    /**
     * Asks the engine's channel caller, not the music caller, whether the channel is ready.
     */
    public boolean isReady() {
        MethodTracer.i(17205);
        boolean inCall = LiveEngineManager.INSTANCE.getMyCaller().isChannelReady();
        MethodTracer.o(17205);
        return inCall;
    }

    /**
     * True when the given path is the caller's current song; findNextSong uses it to find the
     * playing entry.
     */
    public boolean hasSong(String path) {
        MethodTracer.i(17207);
        boolean current = this.getPlayMusicCaller().isCurrentPath(path);
        MethodTracer.o(17207);
        return current;
    }

    /**
     * isPlayOnce goes straight to switchMusic; playCurrent sets it near the end of a track or at
     * position 0.
     */
    public void playSong(SongInfo songInfo, boolean isPlayOnce) {
        MethodTracer.i(17200);
        this.getPlayMusicCaller().switchMusic(songInfo, isPlayOnce);
        MethodTracer.o(17200);
    }

    public void stop() {
        MethodTracer.i(17209);
        this.getPlayMusicCaller().clearSongInfo();
        MethodTracer.o(17209);
    }

    public void setVolume(float volume) {
        MethodTracer.i(17206);
        this.getPlayMusicCaller().setVolume(volume);
        MethodTracer.o(17206);
    }



    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, and the JVM runs that
     * initialization once, so every getInstance call shares one controller.
     */
    public abstract static class Holder2 {
        public static final LiveMusicController INSTANCE = new LiveMusicController();

        public static LiveMusicController getInstance() {
            return INSTANCE;
        }

    }
}
