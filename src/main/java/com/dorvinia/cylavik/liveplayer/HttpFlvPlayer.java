/*
 * Runs a background thread that pulls FLV bytes from a shared ring buffer and decodes AAC audio
 * tags to PCM through a native decoder handle. The PCM goes into a second ring buffer that the
 * AudioPlayerThread created in the constructor reads, and run() hands that buffer to it before
 * decoding starts. Video keyframe tags that carry a four-byte marker are Base64-encoded into a
 * time-keyed map under a lock. The onFrameWrite callback drains the entries whose keys are at or
 * below the time it is given and passes them to the player listener. Call init3 once after
 * construction to start the thread; release only ends the loop, and run's finally block frees the
 * decoder and the engine.
 */
package com.dorvinia.cylavik.liveplayer;

import android.util.Base64;

import app.buffer.RingBuffer;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.internal.IRtmpPlayerInternalStateListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer;
import com.dorvinia.cylavik.liveutilities.JNIFlvDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class HttpFlvPlayer extends Thread implements IAudioPlayerThreadListener {
    private static final String TAG = "HttpFlvPlayer";
    /**
     * FLV byte source filled elsewhere; this class only reads from it and skips through it on the
     * decode thread.
     */
    public RingBuffer cycleBuffer;
    public JNIFlvDecoder decoder;
    /**
     * Native handle returned by decoder.init(); passed to every decode call and released in run's
     * finally block.
     */
    public long decoderHandle;
    public AudioPlayerThread playbackEngine;
    public int sampleRate = 44100;
    public int channels = 2;
    /**
     * Volatile so that release() on another thread is seen by the run loop at its next check.
     */
    public volatile boolean running = false;
    public boolean muted = false;

    /**
     * While true the loop sleeps 1 ms per pass and consumes no input; resumeHttp clears it.
     */
    public boolean paused = false;

    /**
     * Holds the payload of the latest marked video tag; the whole 1024-byte array is encoded each
     * time, so bytes past the copied length keep older content or zeros.
     */
    public byte[] extraData = new byte[1024];
    public int sampleCounter = 0;
    public boolean hasExtraData = false;
    public int bufferSeconds = 20;
    public IRtmpPlayerInternalStateListener internalStateListener;

    public LivePlayerController.ILivePlayerListener playerListener;

    /**
     * Guards pendingFrames, which the decode thread fills and onFrameWrite drains.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Keyed by System.nanoTime at capture; the sorted keys let headMap take every entry up to a
     * given time in one view.
     */
    public final TreeMap<Long, String> pendingFrames = new TreeMap();
    public long lastFrameTime = 0;

    @Override
    public void onRtmpInit(boolean successFlag, long duration) {
        if (this.internalStateListener != null) {
            this.internalStateListener.onRtmpInit(successFlag, duration);
        }
    }

    @Override
    public void onRtmpTraffic(long traffic) {
        if (this.internalStateListener != null) {
            this.internalStateListener.onRtmpTraffic(traffic);
        }
    }

    @Override
    public void onAudioBufferStateChanged(IAudioPlayerThreadListener.AudioBufferState state) {
        // Stays UNDERRUN if the incoming state matches none of the three checked values.
        IRtmpPlayerInternalStateListener.AudioBufferState audioBufferState = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN;
        if (this.internalStateListener != null) {
            if (state == IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN) {
                audioBufferState = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN;
            } else if (state == IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_NORMAL) {
                audioBufferState = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_NORMAL;
            } else if (state == IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_SPEEDUP) {
                audioBufferState = IRtmpPlayerInternalStateListener.AudioBufferState.AUDIO_PLAYER_SPEEDUP;
            }
            this.internalStateListener.onAudioBufferStateChanged(audioBufferState);
        }
    }

    /**
     * Reads a big-endian 24-bit value, as FLV tag headers store DataSize at offsets 1 to 3; for
     * example bytes 0x00 0x01 0x2C give 300. The caller must ensure offset + 2 is inside the
     * array.
     */
    public int readUint24(byte[] data, int offset) {
        // 按大端字节序解析3字节
        int value = ((data[offset] & 0xFF) << 16) |
                ((data[offset + 1] & 0xFF) << 8) |
                ((data[offset + 2] & 0xFF));
        return value;
    }


    /**
     * Returns 0 once run() has finished and nulled the engine, or if it was never created.
     */
    public int getBufferSize() {
        AudioPlayerThread engine = this.playbackEngine;
        if (engine != null) {
            return engine.getBufferedMs();
        }
        return 0;
    }

    public long getPosition() {
        AudioPlayerThread engine = this.playbackEngine;
        if (engine != null) {
            return engine.getPlayedMs();
        }
        return 0L;
    }

    public long getLatency() {
        AudioPlayerThread engine = this.playbackEngine;
        if (engine != null) {
            return engine.getDelayTime();
        }
        return 0L;
    }

    /**
     * Sets running before start() so the loop does not exit on its first check; a second call
     * would make Thread.start throw IllegalThreadStateException.
     */
    public void init3(RingBuffer cycleBuffer) {
        AudioLogger.logInfo("HttpFlvPlayer", "init cycleBufferByte=" + cycleBuffer + " hascode=" + hashCode());
        this.decoder = new JNIFlvDecoder();
        this.decoderHandle = this.decoder.init();
        this.cycleBuffer = cycleBuffer;
        this.running = true;
        start();
    }

    public boolean isPlaying() {
        return this.running && !this.paused;
    }

    public void setMuted(boolean isMuted) {
        AudioLogger.logInfo("HttpFlvPlayer", "mutePlayer muted=" + isMuted);
        this.muted = isMuted;
    }

    /**
     * Only clears the flag; the decoder and the engine are released by the player thread when it
     * leaves the loop, after its current pass.
     */
    public void release() {
        AudioLogger.logInfo("HttpFlvPlayer", "release id=" + Thread.currentThread().getId() + " hascode=" + hashCode());
        this.running = false;
    }

    public void resumeHttp() {
        AudioLogger.logInfo("HttpFlvPlayer", "resumeHttp " + hashCode());
        this.paused = false;
    }

    public void setVolume(float volume) {
        AudioPlayerThread engine = this.playbackEngine;
        if (engine != null) {
            engine.setVolume(volume);
        }
    }

    public void setPlayerListener(LivePlayerController.ILivePlayerListener playerListener) {
        AudioLogger.logInfo("HttpFlvPlayer", "setLivePlayerListener=" + playerListener);
        this.playerListener = playerListener;
    }

    /**
     * Registers this object as the engine's listener only if the engine still exists, so engine
     * events reach onRtmpInit, onRtmpTraffic and onAudioBufferStateChanged and are forwarded from
     * there.
     */
    public void setInternalStateListener(IRtmpPlayerInternalStateListener listener) {
        AudioLogger.logInfo("HttpFlvPlayer", "setPlayerInternalStateListener=" + listener);
        this.internalStateListener = listener;
        if (this.playbackEngine != null) {
            this.playbackEngine.setListener(this);
        }
    }

    /**
     * headMap is inclusive and is a live view of map, so its keys are copied into a HashSet before
     * they are removed from the backing map. Example: keys 10, 20 and 30 with target 20 return the
     * values for 10 and 20 and leave only 30.
     */
    public final List<String> drainFramesUpTo(TreeMap<Long, String> map, long targetTime) {
        List<String> result = new ArrayList<>();
        Map<Long, String> subMap = map.headMap(targetTime, true);
        result.addAll(subMap.values());
        HashSet<Long> temp = new HashSet<>(subMap.keySet());
        map.keySet().removeAll(temp);
        return result;
    }

    @Override
    public void onFrameWrite(long audioTime) {
        lock.lock();
        try {
            // Entries are drained even when no player listener is set, so they are dropped instead
            // of queued.
            List<String> framesToPop = drainFramesUpTo(pendingFrames, audioTime);
            if (this.playerListener != null) {
                for (String frame : framesToPop) {
                    // Reverses the Base64 encoding applied when the entry was stored in run().
                    byte[] frameData = Base64.decode(frame, Base64.DEFAULT);
                    this.playerListener.onReceiveSynchronData(frameData, frameData.length);
                }
            }
            lastFrameTime = audioTime;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void run() {
        try {
            AudioLogger.logInfo(TAG, "run id=" + Thread.currentThread().getId() + " hascode=" + hashCode());
            int frameCount = 0;
            byte[] aacData = new byte[4096];
            byte[] flvData = new byte[4096];
            short[] pcmData = new short[4096];
            // Capacity is sampleRate * 20, which is 882000 at the default 44100.
            RingBuffer pcmCycleBuffer = new RingBuffer(this.sampleRate * 20);
            long beginTime = 0;
            long endTime = 0;
            // The engine gets its PCM source before any decoded data is written to it.
            this.playbackEngine.init2(pcmCycleBuffer);
            while (this.running) {
                // Waits until 2048 bytes are buffered so that the fixed-size reads below have
                // data.
                if (this.paused || this.cycleBuffer.getAvailable() < 2048) {
                    Thread.sleep(1);  // 等待数据
                } else {
                    // For a tag this is the 11-byte header plus the first two body bytes, which
                    // give the codec byte and the packet type; for the FLV file header it is the
                    // 9-byte header plus the first 4-byte PreviousTagSize.
                    this.cycleBuffer.read(flvData, 13);
                    // 第一个帧metadata
                    if (flvData[0] == 70 && flvData[1] == 76 && flvData[2] == 86) {
                        System.arraycopy(flvData, 0, aacData, 0, 13);
                        this.cycleBuffer.read(flvData, 4);
                        // Reads the first tag's type and DataSize; 17 is the 13 header bytes plus
                        // these 4.
                        int metdataLen = readUint24(flvData, 1);
                        AudioLogger.logInfo(TAG, "startConnection onMetaData len=" + metdataLen);
                        // Oversized tags are skipped whole so that parsing resumes at the next tag
                        // boundary.
                        if (metdataLen + 11 > flvData.length || 17 + metdataLen + 11 + 4 > aacData.length) {
                            AudioLogger.logError(TAG, "startConnection onMetaData len too large=" + metdataLen);
                            this.cycleBuffer.skip(metdataLen + 11);
                            continue;
                        }
                        System.arraycopy(flvData, 0, aacData, 13, 4);
                        // The count actually read, not the requested length, decides where the
                        // audio tag is placed. Example: DataSize 300 requests 311 bytes, and the
                        // audio tag header then starts at aacData[328].
                        int metadataFrameLen = this.cycleBuffer.read(flvData, metdataLen + 11);
                        System.arraycopy(flvData, 0, aacData, 17, metadataFrameLen);
                        this.cycleBuffer.read(flvData, 4);
                        int audioLen = readUint24(flvData, 1);
                        AudioLogger.logInfo(TAG, "startConnection audioframe len=" + audioLen);
                        System.arraycopy(flvData, 0, aacData, metadataFrameLen + 17, 4);
                        int audioframeLen = audioLen + 11;
                        if (audioframeLen > flvData.length || 17 + metadataFrameLen + 4 + audioframeLen > aacData.length) {
                            AudioLogger.logError(TAG, "startConnection audioframe len too large=" + audioLen);
                            this.cycleBuffer.skip(audioframeLen);
                            continue;
                        }
                        this.cycleBuffer.read(flvData, audioframeLen);
                        System.arraycopy(flvData, 0, aacData, 17 + metadataFrameLen + 4, audioframeLen);
                        int frameLen = 17 + metadataFrameLen + 4 + audioframeLen;
                        this.decoder.decoder(this.decoderHandle, aacData, frameLen, pcmData);
                        AudioLogger.logInfo(TAG, "startConnection audioframe framelen=" + frameLen);
                        continue;
                    } else if (flvData[0] != 8 && flvData[0] != 9 && flvData[0] != 18) {
                        AudioLogger.logInfo(TAG, "startConnection start find audio frame");
                        // 最多丢弃1024字节
                        this.cycleBuffer.read(flvData, 1024);
                        for (int i = 0; i < 1024; i++) {
                            if (flvData[i] == 8 && ((flvData[i + 11] & 255) == 175 /*0xAF AAC音频*/) && (flvData[i + 12] == 1)) {
                                AudioLogger.logInfo(TAG, "end find audio flvFrame[i]=" + flvData[i]);
                                this.cycleBuffer.skip(1024 - i);
                                // After a match the next 13 bytes are read as a fresh tag header.
                                // If nothing matched, flvData still holds the scanned bytes and
                                // the type check below decides what happens.
                                this.cycleBuffer.read(flvData, 13);
                                break;
                            }
                        }
                    }
                    if (flvData[0] == 8 || flvData[0] == 9 || flvData[0] == 18) {
                        if (flvData[0] == 8 && ((flvData[11] & 255) == 175 /*0xAF AAC音频*/) && (flvData[12] == 1)) {
                            System.arraycopy(flvData, 0, aacData, 0, 13);
                            // DataSize counts the tag body, and 2 body bytes were already read, so
                            // DataSize - 2 body bytes plus the 4-byte PreviousTagSize remain,
                            // which is DataSize + 2. Example: DataSize 200 reads 202 bytes and
                            // decodes 215.
                            int audioframeLen = readUint24(flvData, 1);
                            if (audioframeLen + 2 > flvData.length || audioframeLen + 15 > aacData.length) {
                                AudioLogger.logError(TAG, "audio frame len too large=" + audioframeLen);
                                this.cycleBuffer.skip(audioframeLen + 2);
                                continue;
                            }
                            this.cycleBuffer.read(flvData, audioframeLen + 2);
                            System.arraycopy(flvData, 0, aacData, 13, audioframeLen + 2);
                            int len = this.decoder.decoder(this.decoderHandle, aacData, audioframeLen + 15, pcmData);
                            // Only outputs longer than 8 are used; len is halved to get the number
                            // of 16-bit samples to write.
                            if (len > 8) {
                                if (this.muted) {
                                    // Muting writes zeros instead of skipping the write, so the
                                    // PCM buffer keeps filling at the same rate.
                                    Arrays.fill(pcmData, 0, len / 2, (short) 0);
                                }
                                pcmCycleBuffer.writeShorts(pcmData, len / 2);
                                long now = System.currentTimeMillis();
                                // endTime starts at 0. When more than minBufferMs * 1000 ms have
                                // passed since endTime, adjustHold(false) is called and endTime is
                                // reset; otherwise the gap between decoded frames is measured.
                                if (now - endTime > AudioPlayerThread.minBufferMs * 1000) {
                                    if (this.playbackEngine != null) {
                                        this.playbackEngine.adjustHold(false);
                                    }
                                    endTime = System.currentTimeMillis();
                                } else {
                                    // frameCount only marks the first frame; beginTime is reset
                                    // after every frame, so timeDiff is the time since the
                                    // previous decoded frame.
                                    frameCount++;
                                    if (frameCount == 1) {
                                        beginTime = System.currentTimeMillis();
                                    }
                                    long now2 = System.currentTimeMillis();
                                    long timeDiff = now2 - beginTime;
                                    // A gap longer than defaultVolume * 1000 ms is reported
                                    // through onRtmpTraffic, but only after endTime has been set
                                    // once, and adjustHold(true) is called.
                                    if (timeDiff > AudioPlayerThread.defaultVolume * 1000.0f) {
                                        if (this.internalStateListener != null && endTime != 0) {
                                            this.internalStateListener.onRtmpTraffic(timeDiff);
                                        }
                                        this.playbackEngine.adjustHold(true);
                                        endTime = System.currentTimeMillis();
                                        AudioLogger.logInfo(TAG, "time diff=" + timeDiff);
                                    }
                                    beginTime = System.currentTimeMillis();
                                }
                            }
                        } else if (flvData[0] == 9 && ((flvData[11] & 255) == 23 /*0x17 AVC关键帧*/) && (flvData[12] == 1)) {
                            System.arraycopy(flvData, 0, aacData, 0, 13);
                            int videoframeLen = readUint24(flvData, 1);
                            if (videoframeLen + 2 > flvData.length || videoframeLen + 15 > aacData.length) {
                                AudioLogger.logError(TAG, "video frame len too large=" + videoframeLen);
                                this.cycleBuffer.skip(videoframeLen + 2);
                                continue;
                            }
                            this.cycleBuffer.read(flvData, videoframeLen + 2);
                            System.arraycopy(flvData, 0, aacData, 13, videoframeLen + 2);
                            // 判断是否是extra
                            if (aacData[13] == 69 && aacData[14] == 88 && aacData[15] == 73 && aacData[16] == 78) {
                                int extraLen = aacData[17] & 255;

                                // hasExtraData is set and a map entry is added even when this copy
                                // is skipped, in which case the previous contents of extraData are
                                // encoded.
                                if (this.extraData != null && extraLen < 4078 && extraLen < this.extraData.length) {
                                    System.arraycopy(aacData, 18, this.extraData, 0, extraLen);
                                }
                                this.hasExtraData = true;

                                lock.lock();
                                try {
                                    // Two frames captured at the same nanoTime would share a key,
                                    // and the later one would replace the earlier.
                                    long timestamp = System.nanoTime();
                                    pendingFrames.put(timestamp, Base64.encodeToString(this.extraData, Base64.DEFAULT));
                                } finally {
                                    lock.unlock();
                                }

                            }
                        }
                    }
                }
            }

        } catch (OutOfMemoryError e) {
            // Allocation failure is reported to the player listener; other exceptions, including
            // an interrupted sleep, are only logged.
            AudioLogger.logError(TAG, "e = " + e);
            e.printStackTrace();
            if (this.playerListener != null) {
                this.playerListener.onMemoryAllocFailed();
            }
        } catch (Exception e) {
            AudioLogger.logError(TAG, "e = " + e);
            e.printStackTrace();
        } finally {
            // Runs however the loop ends, freeing the native decoder and the engine on this
            // thread; nulling them makes the getters return 0 afterwards.
            if (this.decoder != null) {
                this.decoder.release(this.decoderHandle);
                this.decoder = null;
            }
            AudioLogger.logInfo(TAG, "run finally playerThread=" + this.playbackEngine + " hascode=" + hashCode());
            if (this.playbackEngine != null) {
                this.playbackEngine.release();
                this.playbackEngine = null;
            }
        }
    }

    /**
     * Creates the playback engine but does not start this thread; init3 starts it.
     */
    public HttpFlvPlayer(LiveInteractiveBasePlayer.StreamInfo streamInfo) {
        AudioLogger.logInfo(TAG, "HttpFlvPlayer " + hashCode());
        this.playbackEngine = new AudioPlayerThread(streamInfo);
    }
}
