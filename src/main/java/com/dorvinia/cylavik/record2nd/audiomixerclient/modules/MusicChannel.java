/*
 * Plays one music file through a native FFmpeg decoder handle and feeds its samples into the mixer
 * as a ChannelAction. setMusicPath destroys any previous decoder and opens a new one.
 * renderChannelData delegates to readSamples, which reads under the shared lock, reports the
 * position to the listener every ninth read, and clears playing and fires onMusicPlayFinished once
 * the stream runs out. readSamples, setMusicPath, skipTime and release all hold lock, so a decoder
 * is never destroyed during a read, while the playing flag is written without the lock.
 */
package com.dorvinia.cylavik.record2nd.audiomixerclient.modules;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegDecoder;
import com.dorvinia.cylavik.record2nd.audiomixerclient.AudioController;

import app.common.Logger2;

import java.io.File;

import common.StringUtils;

public class MusicChannel implements AudioController.ChannelAction {

    /**
     * Null means no file is loaded; getLength and getPosition then return 0 whatever the stored
     * values are.
     */
    public JNIFFmpegDecoder decoder = null;
    public String musicPath = null;
    /**
     * Native handle from initdecoder, only meaningful while decoder is non-null; release does not
     * reset it.
     */
    public long handle = 0;
    public boolean playing = false;
    /**
     * Passed to initdecoder as the buffer size and reused by skipTime to step back before the seek
     * target.
     */
    public int bufferSize = 1024 * 2;
    /**
     * Zero-length array used only as the monitor shared by the decoder-touching methods.
     */
    public byte[] lock = new byte[0];
    public MusicListener listener;
    public long position = 0;
    public long length = 0;
    /**
     * Counts reads since the last setMusicPath and throttles listener updates.
     */
    public int frameCounter = 0;
    public int channelMode = 1;

    public interface MusicListener {
        /***
         * 更新音乐数据
         * @param position
         */
        void onMusicUpdataPosition(long position);

        /***
         * 音乐播放完成
         */
        void onMusicPlayFinished();
    }

    /**
     * Returns the second argument unchanged after a successful read, or 0 when stopped, unloaded
     * or exhausted; that argument is passed straight to readFFSamples as the read size.
     */
    public int readSamples(short[] shorts, int sampleRate) {
        MethodTracer.enter(63979);
        synchronized (lock) {
            if (playing && decoder != null) {
                int resMusic = 0;
                // With fewer than 200 units left no read is made, so resMusic stays 0 and the
                // finish path below runs, with position reset to 0.
                if (decoder.getLength(handle) - decoder.getPosition(handle) >= 200) {
                    position = decoder.getPosition(handle);
                    frameCounter++;
                    // Reports on reads 9, 18, 27 and so on, using the position taken before this
                    // read.
                    if (frameCounter % 9 == 0 && listener != null) {
                        listener.onMusicUpdataPosition(position);
                    }
                    resMusic = decoder.readFFSamples(handle, shorts, sampleRate);
                } else {
                    position = 0;
                }
                // Clearing playing makes later calls return 0 until playing is set again; the
                // finish callback runs on the calling thread while lock is held.
                if (resMusic <= 0) {
                    Logger2.debug("SocialContactAudioData getMusicData resMusic <= 0");
                    playing = false;
                    if (listener != null) {
                        Logger2.debug("SocialContactAudioData getMusicData onMusicPlayFinished ! ");
                        listener.onMusicPlayFinished();
                    }
                    MethodTracer.exit(63979);
                    return 0;
                }
                MethodTracer.exit(63979);
                return sampleRate;
            } else {
                MethodTracer.exit(63979);
                return 0;
            }
        }
    }

    /*
     * get the whole sound length
     */
    public long getLength() {
        return decoder != null ? length : 0;
    }

    public String getMusicPath() {
        return musicPath;
    }

    /***
     * 获取当前播放的position
     * @return
     */
    public long getPosition() {
        return decoder != null ? position : 0;
    }

    /***
     * 是否处于播放状态
     * @return
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * resource released
     */
    public void release() {
        MethodTracer.enter(63980);
        Logger2.debug("SocialContactAudioData release !");
        // Taking the lock lets any read in progress finish before the native handle is destroyed.
        synchronized (lock) {
            if (decoder != null) {
                decoder.decoderDestroy(handle);
                decoder = null;
            }
        }
        MethodTracer.exit(63980);
    }

    /**
     * set the listener by parameter
     *
     * @param l
     */
    public void setListener(MusicListener l) {
        MethodTracer.enter(63976);
        Logger2.info("SocialContactAudioData setAudioListener listener = " + l);
        listener = l;
        MethodTracer.exit(63976);
    }

    @Override
    public int getChannelMode() {
        return channelMode;
    }

    @Override
    public boolean getChannelPlaying() {
        return playing;
    }

    /**
     * create the music decoder
     *
     * @param path
     * @param type
     */
    public void setMusicPath(String path, JNIFFmpegDecoder.AudioType type) {
        MethodTracer.enter(63978);
        Logger2.debug("SocialContactAudioData setMusicDecoder musicPath = " + path);
        synchronized (lock) {
            // The old decoder is destroyed first, so a missing or empty new path leaves the
            // channel silent.
            if (decoder != null) {
                decoder.decoderDestroy(handle);
                decoder = null;
            }
            musicPath = path;
            if (!StringUtils.isNullOrEmpty(musicPath)) {
                File file = new File(musicPath);
                if (file.exists()) {
                    decoder = new JNIFFmpegDecoder();
                    handle = decoder.initdecoder(musicPath, bufferSize, type, 0);
                    Logger2.info("SocialContactAudioData init decode handle %d for music path %s", handle, path);
                } else {
                    Logger2.debug("SocialContactAudioData music path is not exist!");
                }
                position = 0;
                // length is refreshed only when a decoder opened; a stale value stays hidden
                // because getLength checks decoder.
                if (null != decoder) {
                    length = decoder.getLength(handle);
                }
            } else {
                Logger2.debug("SocialContactAudioData music path is null or empty!");
            }
            // Reset on every call, even when no file was opened.
            frameCounter = 0;
        }
        MethodTracer.exit(63978);
    }

    public void setPlaying(boolean b) {
        playing = b;
    }

    /***
     * 跳转进度
     * @param time
     */
    public void skipTime(long time) {
        MethodTracer.enter(63977);
        Logger2.debug("SocialContactAudioData skipSamples time = " + time);
        synchronized (lock) {
            // Zero or negative times are ignored and position is left unchanged.
            if (time > 0) {
                // skip to the points
                if (decoder != null) {
                    // Example: time 10000, decoder rate 44100, 2 channels gives 882000 minus
                    // 2*10*2048 = 40960, so 841040 samples are skipped. Time 100 gives 8820 -
                    // 40960, which is negative, so no skip happens.
                    long skipSamples = (long) ((1.0 * time * decoder.getFFSampleRate(handle) * decoder.getNumChannels(handle)) / 1000.0 - decoder.getNumChannels(handle) * 10 * bufferSize);
                    if (skipSamples > 0) {
                        // position records the requested milliseconds, not the sample count
                        // actually skipped.
                        position = time;
                        decoder.skipSamples(handle, skipSamples);
                        Logger2.debug("SocialContactAudioData skipSamples time time = " + time);
                    } else {
                        position = 0;
                    }
                }
            }
        }
        MethodTracer.exit(63977);
    }

    @Override
    public boolean renderChannelData(int length, short[] featureData) {
        MethodTracer.enter(63981);
        // The mixer's length becomes readSamples' read size; any positive result counts as
        // rendered.
        int res = readSamples(featureData, length);
        if (res > 0) {
            MethodTracer.exit(63981);
            return true;
        }
        MethodTracer.exit(63981);
        return false;
    }

    @Override
    public void setChannelPlaying(boolean playing) {
        this.playing = playing;
    }
}
