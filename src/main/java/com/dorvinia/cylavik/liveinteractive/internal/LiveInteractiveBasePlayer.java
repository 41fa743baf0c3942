/*
 * Defines the common contract for live stream players: url and stream info, start, stop, seek,
 * position and buffering queries, mute, buffer time, and the listeners that receive state, errors
 * and sync data. Subclasses supply all playback behaviour; the base holds only volume and a
 * default release that stops.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.dorvinia.cylavik.liveplayer.LivePlayerController;

public abstract class LiveInteractiveBasePlayer {

    public abstract void setUrl(String url);

    public abstract void seekTo(int second);

    public abstract void start();

    public abstract void stop();

    /**
     * Stops playback and lets go of what the player holds; players that hold more free it too.
     */
    public void release() {
        stop();
    }

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract long getBufferPosition();

    public abstract void setMuted(boolean muted);

    public abstract void setPlayerConfig(MultiUrlManager playerConfig);

    public abstract void setBufferTimeMs(int bufferTimeMs);

    public abstract void setProtocolListener(LivePlayerController.ILiveProtocolListener listener);

    public abstract void setRtmpStateListener(IRtmpPlayerInternalStateListener listener);

    public abstract void setPlayerListener(ILiveInteractivePlayerListener listener);

    public abstract void setStreamInfo(StreamInfo info);

    public abstract String getUrl();

    public interface ILiveInteractivePlayerListener {

        void onLivePlayerStateChanged(PlayerStatusInternal statusInternal);

        void onLivePlayerError(int what, String msg);

        void onGetSynchronData(byte[] extraInfo, int length);

        void onNullStream(String rtmUrl);
    }

    /**
     * Internal states passed to onLivePlayerStateChanged.
     */
    public enum PlayerStatusInternal {
        /**
         * 播放状态
         */
        PLAYING,
        BUFFERING,
        PAUSE,
        IDLE,
        PREPARING,
        DISCONNECTED,
        BUFFER_UNDERRUN,
        BUFFER_NORMAL,
    }

    /**
     * Plain holder whose fields all start null until set.
     */
    public static class StreamInfo {
        public String token;
        public String sessionId;
        public String streamName;
        public String url;
        public String appId;
    }

    /**
     * Starts at full level; setVolume only stores the value, so it takes effect only where a
     * subclass reads it.
     */
    public float volume = 1.0f;

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
