/*
 * Plays a live RTMP audio stream on its own thread: run() builds a stereo 44100 Hz AudioTrack,
 * opens the stream through JNIRtmpDump, then loops reading PCM chunks into a RingBuffer that an
 * AudioPlayerThread drains. Other threads steer the loop through the volatile paused and stopped
 * flags and through muted, while pausePlayback and resumePlayback also act on the track directly.
 * A successful init leaves the thread paused, so resumePlayback must follow onPrepared before any
 * data is read. Progress, per-second statistics and failures go to the ILivePlayerListener, and
 * buffer, init and traffic events go to the internal state listener. Every exit path of run() ends
 * in releaseResources().
 */
package com.dorvinia.cylavik.liveplayer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioTrackFactory;
import com.dorvinia.cylavik.liveinteractive.internal.IRtmpPlayerBufferNotEnoughListener;
import com.dorvinia.cylavik.liveinteractive.internal.IRtmpPlayerInternalStateListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer;
import com.dorvinia.cylavik.liveplayer.LivePlayerController.ILivePlayerListener;
import com.dorvinia.cylavik.liveutilities.JNIRtmpDump;
import app.buffer.RingBuffer;

import java.util.Arrays;

/**
 * 内部streampaly thread
 */
public class RtmpPlayThread extends Thread implements IAudioPlayerThreadListener {
    public String logTag = "RtmpPlayThread";
    public int playMode = 0;
    public AudioTrack audioTrack = null;
    public JNIRtmpDump rtmpDump = null;
    /**
     * Set from other threads by destroyPlayer or stopPlayback and checked by the read loop once
     * per iteration, so the loop ends only after its current rtmpRead call returns.
     */
    public volatile boolean stopped = false;
    public String dataSource;
    public int counter = 0;
    /**
     * Set only when still 0, and releaseResources does not clear it, so reportData always receives
     * the time of the first run.
     */
    public long startTimeMs = 0;
    public int handShakeTimeout = 5;
    public final byte[] lock = new byte[0];

    // 记录数据
    public long lastReportTime;
    /**
     * These four are per-report counters: the read loop resets them after each reportData call,
     * and releaseResources resets them together with the first-read and first-frame times.
     */
    public long readCostMs = 0;
    public long firstReadTime = 0;
    public long firstFrameTime = 0;
    public long totalBytes = 0;
    public int frameCount;

    /**
     * While true the read loop pauses the track and sleeps 10 ms per turn instead of reading;
     * initRtmp sets it after a successful handshake.
     */
    public volatile boolean paused;
    public boolean muted = false;
    public float speed = 1.0f;
    /**
     * Shared with the AudioPlayerThread that run() creates, which receives this same instance.
     */
    public LiveInteractiveBasePlayer.StreamInfo playerState = new LiveInteractiveBasePlayer.StreamInfo();

    public AudioPlayerThread audioPlayer;
    public byte[] pcmDataBuf;

    public ILivePlayerListener playerListener;
    public IRtmpPlayerInternalStateListener internalStateListener;
    public IRtmpPlayerBufferNotEnoughListener bufferNotEnoughListener;

    @Override
    public void onAudioBufferStateChanged(AudioBufferState audioBufferState) {
        // Starts as UNDERRUN, so any player state other than the three matched below is reported
        // as an underrun.
        IRtmpPlayerInternalStateListener.AudioBufferState state = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN;
        if (internalStateListener != null) {
            if (audioBufferState == AudioBufferState.AUDIO_PLAYER_UNDERRUN) {
                state = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN;
            } else if (audioBufferState == AudioBufferState.AUDIO_PLAYER_NORMAL) {
                state = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_NORMAL;
            } else if (audioBufferState == AudioBufferState.AUDIO_PLAYER_SPEEDUP) {
                state = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_SPEEDUP;
            }
            internalStateListener.onAudioBufferStateChanged(state);
        }
    }

    @Override
    public void onRtmpInit(boolean success, long time) {
        if (internalStateListener != null) {
            internalStateListener.onRtmpInit(success, time);
        }
    }

    @Override
    public void onRtmpTraffic(long time) {
        if (internalStateListener != null) {
            internalStateListener.onRtmpTraffic(time);
        }
    }

    @Override
    public void onFrameWrite(long time) {

    }

    /**
     * Stores the play mode and the StreamInfo that run() later hands to AudioPlayerThread.
     */
    public RtmpPlayThread(Context context, RTMPPlayer player, int playMode, LiveInteractiveBasePlayer.StreamInfo playerState) {
        AudioLogger.logInfo(logTag, "RtmpPlayThread");
        this.stopped = false;
        this.playMode = playMode;
        this.playerState = playerState;
    }

    public void destroyPlayer() {
        AudioLogger.logInfo(logTag, "destroyRtmp");
        // Only raises the flag; the resources are freed by run() itself once the loop sees it.
        stopped = true;
    }

    /**
     * Returns false when rtmpInit reports -1; the outcome and the time the handshake took (in ms)
     * also go to the internal state listener.
     */
    public final boolean initRtmp(String url, int hakeTimeout) {
        long timeStart = System.currentTimeMillis();
        int stateCode = rtmpDump.rtmpInit(url, hakeTimeout);
        AudioLogger.logInfo(logTag, "doRtmpInit res=" + stateCode);
        boolean success = true;
        if (stateCode == -1) {
            success = false;
            if (playerListener != null) {
                // Code 201 tells the player listener that the connection could not be opened.
                playerListener.onPause(201);
            }
        } else {
            // Playback starts paused, so the loop reads nothing until resumePlayback clears the
            // flag.
            paused = true;
            if (playerListener != null) {
                playerListener.onPrepared();
            }
        }
        rtmpDump.setAlive(success);

        long time = System.currentTimeMillis() - timeStart;
        if (internalStateListener != null) {
            internalStateListener.onRtmpInit(success, time);
        }

        return success;
    }

    /**
     * Milliseconds queued in the audio player; 0 before run() has created it or after it was
     * released.
     */
    public int getBufferDelay() {
        int bufferPlayMs = 0;
        if (audioPlayer != null) {
            bufferPlayMs = audioPlayer.getBufferedMs();
        }
        return bufferPlayMs;
    }

    public long getTcpPlayerDelayMs() {
        AudioLogger.logInfo(logTag, "getTcpPlayerDelayms");
        if (audioPlayer != null) {
            return audioPlayer.getPlayedMs();
        }
        return 0;
    }

    public long getNetworkDelay() {
        long delay = 0;
        if (audioPlayer != null) {
            delay = audioPlayer.getDelayTime();
        }
        return delay;
    }

    public boolean isRunning() {
        // True only while the thread is running, has been resumed and has not been told to stop.
        return this.isAlive() && !paused && !stopped;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Called from run() on every exit path. It also drops both listeners, so a caller reusing this
     * object has to set them again.
     */
    public final void releaseResources() {
        AudioLogger.logInfo(logTag, "releaseInternal");
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }

        if (null != rtmpDump) {
            rtmpDump.rtmpRelease();
            rtmpDump = null;
        }

        if (null != audioPlayer) {
            audioPlayer.release();
            audioPlayer = null;
        }

        internalStateListener = null;
        playerListener = null;

        readCostMs = 0;
        firstReadTime = 0;
        firstFrameTime = 0;
        totalBytes = 0;
        frameCount = 0;
    }

    public synchronized void resumePlayback() {
        AudioLogger.logInfo(logTag, "resumeRtmp");
        paused = false;
        if (null != audioTrack) {
            audioTrack.play();
        }
    }

    public synchronized void pausePlayback() {
        AudioLogger.logInfo(logTag, "pauseRtmp");
        paused = true;
        if (null != audioTrack) {
            audioTrack.pause();
        }
    }

    /**
     * The AudioTrack play state (stopped, paused or playing), or 0 before the track exists.
     */
    public int getPlaybackState() {
        // Reads the field once into a local because releaseResources on the play thread can null
        // it between the check and the call.
        AudioTrack track = audioTrack;
        return track != null ? track.getPlayState() : 0;
    }

    /**
     * Stores the value and passes it to the audio player's setVolume; run() applies the stored
     * value when it creates the player.
     */
    public void setSpeed(float volume) {
        speed = volume;
        if (null != audioPlayer) {
            audioPlayer.setVolume(volume);
        }
    }

    /**
     * Must be called before start(), since run() passes dataSource and the timeout to rtmpInit; a
     * null uri throws here.
     */
    public void setDataSource(Context context, Uri uri, int handShakeTimeout) {
        AudioLogger.logInfo(logTag, "setDataSource uri = " + uri + "handShakeTimeout=" + handShakeTimeout);
        dataSource = uri.toString();
        this.handShakeTimeout = handShakeTimeout;
    }

    public void setPlayerListener(ILivePlayerListener listener) {
        this.playerListener = listener;
    }

    public void setInternalStateListener(IRtmpPlayerInternalStateListener listener) {
        this.internalStateListener = listener;
    }

    public void stopPlayback() {
        AudioLogger.logInfo(logTag, "stopRtmp");
        stopped = true;
    }

    @Override
    public void run() {
        // Frees a track left from an earlier run before a new one is built.
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }

        audioTrack = AudioTrackFactory.newBuilder().setChannels(2).setSampleRate(44100).createAudioTrack();
        if (audioTrack != null) {
            long readCount = 0;
            long readFailCount = 0;
            if (playerListener != null) {
                playerListener.onPrepare();
            }

            AudioLogger.logInfo(logTag, "rtmp stream play thread start to run!");
            rtmpDump = new JNIRtmpDump();
            rtmpDump.setRTMPPlayerListener(playerListener);
            // Also checked once more by ≥ reports at reportData time; only the first start time is
            // kept.
            if (this.startTimeMs == 0) {
                this.startTimeMs = System.currentTimeMillis();
            }
            boolean initSuccess = initRtmp(dataSource, handShakeTimeout);
            if (!initSuccess) {
                AudioLogger.logError(logTag, "rtmp init fail");
                releaseResources();
                return;
            }
            // Ring buffer size in bytes; with 2-byte samples at 44100 Hz stereo (176400 bytes per
            // second) it would hold 5 seconds.
            int bufferSize = 882000;
            RingBuffer ringBuffer = new RingBuffer(bufferSize);
            audioPlayer = new AudioPlayerThread(playerState);
            audioPlayer.setListener(this);
            audioPlayer.setBufferNotEnoughListener(bufferNotEnoughListener);
            audioPlayer.init2(ringBuffer);
            audioPlayer.setVolume(speed);
            try {
                int sampleSize = 0;
                long timeStartPlay = 0;
                long startTime = 0;
                do {
                    // A continue inside do-while jumps to the while (!stopped) check, so a stop
                    // request still ends the loop while paused.
                    if (paused) {
                        if (audioTrack != null) {
                            audioTrack.pause();
                            Thread.sleep(10);
                            continue;
                        }
                    }
                    long readStartTime = System.currentTimeMillis();
                    pcmDataBuf = rtmpDump.rtmpRead();
                    // Chunks of 8 bytes or fewer are dropped without counting as failures and
                    // without any sleep.
                    if (pcmDataBuf != null && pcmDataBuf.length > 8) {
                        if (muted) {
                            // Muting zero-fills the chunk instead of skipping it, so the player
                            // keeps receiving data at the stream's pace.
                            Arrays.fill(pcmDataBuf, (byte) 0);
                        }
                        ringBuffer.write(pcmDataBuf, pcmDataBuf.length);
                        // startTime starts at 0, so the first chunk always takes this branch,
                        // calls adjustHold(false) and opens a timing window.
                        if (System.currentTimeMillis() - startTime > AudioPlayerThread.minBufferMs * 1000) {
                            if (audioPlayer != null) {
                                audioPlayer.adjustHold(false);
                            }
                            startTime = System.currentTimeMillis();
                        } else {
                            sampleSize++;
                            if (sampleSize == 1) {
                                timeStartPlay = System.currentTimeMillis();
                            }
                            // timeStartPlay is reset after every chunk in this branch, so timePlay
                            // is the gap since the previous chunk; on the first chunk of the run
                            // it is about 0.
                            long timePlay = System.currentTimeMillis() - timeStartPlay;
                            // A gap larger than this threshold is reported as traffic to the
                            // internal listener and makes the player hold (adjustHold(true)), then
                            // a new window starts.
                            if (timePlay > AudioPlayerThread.defaultVolume * 1000.0f) {
                                if (internalStateListener != null && startTime != 0) {
                                    internalStateListener.onRtmpTraffic(timePlay);
                                }

                                audioPlayer.adjustHold(true);
                                startTime = System.currentTimeMillis();
                                AudioLogger.logInfo(logTag, "time diff=" + timePlay);
                            }
                            timeStartPlay = System.currentTimeMillis();
                        }
                    }

                    // Counts time spent in rtmpRead for every read, including failed and short
                    // ones.
                    readCostMs += System.currentTimeMillis() - readStartTime;
                    if (firstReadTime == 0) {
                        firstReadTime = System.currentTimeMillis();
                    }
                    if (pcmDataBuf != null) {
                        if (pcmDataBuf.length > 8) {
                            ++readCount;
                            if (firstFrameTime == 0) {
                                firstFrameTime = System.currentTimeMillis();
                            }
                            totalBytes += pcmDataBuf.length;

                            frameCount++;
                            // onStartPlay fires once, on the first chunk longer than 8 bytes.
                            if (playerListener != null && readCount == 1) {
                                playerListener.onStartPlay();
                                AudioLogger.logInfo(logTag, "mRTMPTheadListener onPlay!");
                            }

                            // lastReportTime starts at 0, so the first frame triggers a report at
                            // once; after that, reports come at most about once per second.
                            if (playerListener != null && System.currentTimeMillis() - lastReportTime > 1000) {
                                playerListener.reportData(startTimeMs, firstReadTime, firstFrameTime, frameCount, readCostMs, totalBytes);

                                lastReportTime = System.currentTimeMillis();
                                frameCount = 0;
                                readCostMs = 0;
                                totalBytes = 0;
                            }
                        }
                    } else {
                        AudioLogger.logError(logTag, "read data failed! mRtmpDump=" + rtmpDump + " pcmDataBuf=" + pcmDataBuf);
                        if (pcmDataBuf == null) {
                            // Successful reads do not reset this count, so eight null reads in
                            // total end the loop. The eighth breaks before sleeping, which makes 7
                            // × 200 ms = 1.4 s of sleep at least.
                            ++readFailCount;
                            if (readFailCount >= 8) {
                                break;
                            }
                        }
                        Thread.sleep(200);
                    }
                } while (!stopped);
            } catch (Exception e) {
                AudioLogger.logError(logTag, "catch error e=" + e.toString());
                if (playerListener != null) {
                    playerListener.onError(e.toString());
                }
            } finally {
                AudioLogger.logError(logTag, "run finally! mStopRtmp = " + stopped + "readCount=" + readFailCount);
                // Code 203 is sent whenever any read returned null, even if the loop ended through
                // a stop request.
                if (readFailCount > 0) {
                    if (playerListener != null) {
                        playerListener.onPause(203);
                    }
                }

                releaseResources();
            }
        } else {
            // Without a track nothing was opened, but releaseResources still runs to clear the
            // listeners and counters.
            AudioLogger.logError(logTag, "createAudioTrack fail finally");
            releaseResources();
        }
    }
}
