/*
 * Mutable snapshot of a media player's volume, duration, track choices, progress, state and
 * related fields, with toString printing all of them on one line.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class MediaPlayerInfo {
    public int mPlayerVolume = 100; // 播放音量，默认100
    public int mTotalDurationMs = 0; // 声音总长度（毫秒）
    public int mPlayTrackIndex = 0; // 本地播放音轨
    public int mPublishTrackIndex = 0; // 发布的音轨
    public boolean mRepeatEnabled = false; // 是否循环
    public int mCurrentProgressMs = 0; // 当前进度（毫秒）
    public int mAudioTrackCount = 0; // 音轨数
    public BaseAudioPlayerState mState = BaseAudioPlayerState.initial; // 播放状态
    public boolean mEndOfPlay = false; // 播放是否结束

    public long playerProgress; // 播放进度
    public String songId; // 歌曲ID
    public long rtt; // round-trip time
    public boolean paused; // 暂停状态

    public MediaPlayerInfo() {
        reset();
    }

    /**
     * Clears only playerProgress, songId, rtt and paused. The m-prefixed fields keep their current
     * values, so they hold their initialisers only on a freshly built object.
     */
    public void reset() {
        playerProgress = 0;
        songId = "";
        rtt = 0;
        paused = false;
    }

    @Override
    public String toString() {
        MethodTracer.i(85126);
        // Guards mState and songId against null, printing null and an empty string for them, so
        // toString does not throw when either field is set to null.
        String result = "BaseMediaPlayerInfo{" +
                "mPlayerVolume=" + mPlayerVolume +
                ", mTotalDurationMs=" + mTotalDurationMs +
                ", mPlayTrackIndex=" + mPlayTrackIndex +
                ", mPublishTrackIndex=" + mPublishTrackIndex +
                ", mRepeatEnabled=" + mRepeatEnabled +
                ", mCurrentProgressMs=" + mCurrentProgressMs +
                ", mAudioTrackCount=" + mAudioTrackCount +
                ", mState=" + (mState != null ? mState.getName() : "null") +
                ", mEndOfPlay=" + mEndOfPlay +
                ", mPlayerProgress=" + playerProgress +
                ", mSongID='" + (songId == null ? "" : songId) + '\'' +
                ", mRtt=" + rtt +
                ", mIsPaused=" + paused +
                '}';
        MethodTracer.o(85126);
        return result;
    }
}
