/*
 * Carries a snapshot of media player properties that MusicPlayerController.toPlayerInfo fills from
 * the underlying player and hands to event handlers. The properties are volume, duration, track
 * indices, repeat flag, progress, track count, state and end-of-play flag. toString prints every
 * field.
 */
package ktv.engine2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rtczego.EngineAdapter.EngineConstant;

public class MediaPlayerInfo {
    public int playerVolume = 100;
    public int totalDurationMs = 0;
    public int playTrackIndex = 0;
    public int publishTrackIndex = 0;
    public boolean repeatEnabled = false;
    public int currentProgressMs = 0;
    public int audioTrackCount = 0;
    /**
     * Set to kInitial in the constructor, so a freshly built object has a non-null state.
     */
    public EngineConstant.AudioPlayerState state;
    /**
     * Set true by toPlayerInfo when the player reported PLAY_ENDED, a case whose state is reported
     * as kStopped, so this flag is what tells an ended song from a stopped one.
     */
    public boolean endOfPlay = false;

    public MediaPlayerInfo() {
        state = EngineConstant.AudioPlayerState.kInitial;
    }

    @Override
    public String toString() {
        MethodTracer.i(82597);
        String result = "MediaPlayerInfo{" +
                "playerVolume=" + this.playerVolume +
                ", totalDurationMs=" + this.totalDurationMs +
                ", playTrackIndex=" + this.playTrackIndex +
                ", publishTrackIndex=" + this.publishTrackIndex +
                ", repeatEnabled=" + this.repeatEnabled +
                ", currentProgressMs=" + this.currentProgressMs +
                ", audioTrackCount=" + this.audioTrackCount +
                ", state=" + this.state +
                ", endOfPlay=" + this.endOfPlay +
                '}';
        MethodTracer.o(82597);
        return result;
    }
}
