/*
 * Plays a music file through a native FFmpeg decoder and tracks progress as a count of successful
 * reads (songPosition) rather than the decoder's own position. setMusicPath opens a decoder with a
 * 4096 buffer and attaches the controller's recordListener. renderChannelData reads samples,
 * increments songPosition and reports to MusicPlayListener. On the first failed read it latches
 * finished and posts onMusicPlayFinished to the main handler. skipTime and recoverState turn
 * milliseconds or a saved state into a seek plus a new songPosition. setMusicPath, release and
 * renderChannelData are synchronized on the instance, while skipTime, recoverState, getPosition
 * and getLength are not.
 */
package com.dorvinia.cylavik.record2nd.audiomixerclient.modules;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.record.audiomixerclient.AudioRecordListener;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegDecoder;
import com.dorvinia.cylavik.record2nd.audiomixerclient.AudioController;

import app.common.Logger2;
import base.MainHandler;

import java.io.File;

import common.StringUtils;

public class MusicPlayChannel implements AudioController.ChannelAction {
    public AudioController controller;
    /**
     * Number of successful renderChannelData reads; getPosition turns it into milliseconds as 2048
     * samples per count.
     */
    public int songPosition = 0;
    public String musicPath = null;
    public JNIFFmpegDecoder decoder = null;
    public long handle = 0;
    public JNIFFmpegDecoder.AudioType audioType;
    /**
     * Set when a read fails and cleared only when setMusicPath opens an existing file.
     */
    public boolean finished = false;
    public boolean playing = false;
    public MusicPlayListener listener;

    public int channelMode = 1;

    public MusicPlayChannel(AudioController controller, MusicPlayListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public interface MusicPlayListener {
        void onUpDataMusicPlay(long length, long position, boolean isMixMusic);
    }

    @Override
    public int getChannelMode() {
        return channelMode;
    }

    @Override
    public boolean getChannelPlaying() {
        return playing;
    }

    @Override
    public void setChannelPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * 跳转到mills，毫秒
     *
     * @param mill
     * @return
     */
    public long skipTime(long mill) {
        MethodTracer.enter(64150);
        Logger2.info("MusicPlayChannel skipTime mDecoder =" + decoder);
        Logger2.info("MusicPlayChannel skipTime seekByMillisecond =" + mill);
        long position = 0;
        // mill must lie strictly between 0 and the decoder length; otherwise 0 is returned and
        // songPosition stays unchanged.
        if (decoder != null && mill > 0 && mill < decoder.getLength(handle)) {
            position = decoder.skipTime(handle, mill);
            // Example: mill 10000 with controller.sampleRate 44100 gives 10000*44100/1000/2048 =
            // 215.3, truncated to 215.
            songPosition = (int) ((mill * 1.0f) * controller.sampleRate / 1000 / 2048);
            Logger2.info("MusicPlayChannel skipTime mSongPosList =" + songPosition);
        }
        MethodTracer.exit(64150);
        return position;
    }

    // Played time in milliseconds derived from the song position, capped at the decoder length.
    public long getPosition() {
        MethodTracer.enter(64152);
        // Example: songPosition 215 gives 215*2048*1000/44100 = 9984 ms; the divisor here is fixed
        // rather than taken from controller.sampleRate.
        long position = songPosition * 2048 * 1000L / 44100L;
        if (decoder != null && position > decoder.getLength(handle)) {
            position = decoder.getLength(handle);
        }
        if (position < 0) {
            position = 0;
        }
        MethodTracer.exit(64152);
        return position;
    }

    public long getLength() {
        MethodTracer.enter(64153);
        // Dereferences decoder directly, so it must only be called after setMusicPath has opened a
        // file.
        long length = decoder.getLength(handle);
        MethodTracer.exit(64153);
        return length;
    }

    /**
     * 释放音乐播放资源
     */
    public synchronized void release() {
        MethodTracer.enter(64156);
        // Synchronized with renderChannelData, so a read cannot run on a destroyed handle.
        if (decoder != null) {
            decoder.decoderDestroy(handle);
            decoder = null;
        }
        MethodTracer.exit(64156);
    }

    // Seeks the decoder back to the sample matching the saved song position.
    public void recoverState(int state, long offsetMillis, long saveInputPosition) {
        MethodTracer.enter(64155);
        Logger2.info("RecordEngine resetMusicStateAfterRecover");
        if (decoder == null) {
            MethodTracer.exit(64155);
            return;
        }
        // A negative state is clamped to 0, and the result becomes the new songPosition.
        int seekPos = state > 0 ? state : 0;
        // Integer division truncates before the channel multiply; with both rates at 44100 and 2
        // channels this is 8192, so pos becomes 4096 per state step.
        int samplesPerFrame = 4096 * decoder.getFFSampleRate(handle) / controller.sampleRate * decoder.getNumChannels(handle);
        long pos = samplesPerFrame / 2 * seekPos;
        // Adds twice saveInputPosition plus offsetMillis in samples; example: 500 ms at 44100 with
        // 2 channels adds 44100.
        pos = pos + saveInputPosition * 2 + (offsetMillis * 1 * decoder.getFFSampleRate(handle) * decoder.getNumChannels(handle)) / 1000;
        Logger2.info("RecordEngine seek music to sample %d", pos);
        decoder.skipSamples(handle, pos);
        songPosition = seekPos;
        MethodTracer.exit(64155);
    }

    /**
     * 设置音乐地址
     *
     * @param musicPath
     */
    public synchronized void setMusicPath(String musicPath, JNIFFmpegDecoder.AudioType type) {
        MethodTracer.enter(64148);
        Logger2.info("MusicPlayChannel setMusicPath musicPath =" + musicPath);
        // The old decoder is destroyed even if the new path is invalid; musicPath, audioType,
        // songPosition and finished change only when the file exists.
        if (decoder != null) {
            decoder.decoderDestroy(handle);
            decoder = null;
        }
        if (!StringUtils.isNullOrEmpty(musicPath)) {
            File file = new File(musicPath);
            if (file.exists()) {
                decoder = new JNIFFmpegDecoder();
                decoder.setListener(controller.recordListener);
                handle = decoder.initdecoder(
                        musicPath,
                        4096,
                        type,
                        0);
                Logger2.info("RecordEngine init decode handle %d for music path %s", handle, musicPath);
                this.musicPath = musicPath;
                this.audioType = type;
                songPosition = 0;
                finished = false;
            } else {
                // A missing file is reported synchronously on the calling thread, unlike the
                // finish callback.
                AudioRecordListener recordListener = controller.recordListener;
                if (recordListener != null) {
                    recordListener.onMusicFileNonExist();
                }
            }
        } else {
            Logger2.debug("RecordEngine music path is null or empty!");
        }
        MethodTracer.exit(64148);
    }

    /**
     * 读取采样数据
     *
     * @param stereoFeatures
     */
    @Override
    public synchronized boolean renderChannelData(int sampleRate, short[] stereoFeatures) {
        MethodTracer.enter(64146);
        if (decoder == null) {
            MethodTracer.exit(64146);
            return false;
        }
        if (!finished) {
            // Requests twice the value passed in; songPosition advances by one per successful
            // read.
            long resMusic = decoder.readFFSamples(handle, stereoFeatures, sampleRate * 2);
            if (resMusic > 0) {
                songPosition++;
                if (listener != null) {
                    // The listener gets the decoder's own length and position, not the
                    // songPosition-derived time.
                    listener.onUpDataMusicPlay(decoder.getLength(handle), decoder.getPosition(handle), true);
                }
                MethodTracer.exit(64146);
                return true;
            } else {
                // The latch makes later calls skip the decoder, so the finish callback fires once
                // per opened file.
                finished = true;
                if (controller.recordListener != null) {
                    // Posted to the main handler, so onMusicPlayFinished runs later on that thread
                    // rather than inside this synchronized read.
                    MainHandler.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.enter(64083);
                            controller.recordListener.onMusicPlayFinished();
                            MethodTracer.exit(64083);
                        }
                    });
                }
                MethodTracer.exit(64146);
                return false;
            }
        } else {
            MethodTracer.exit(64146);
            return false;
        }
    }
}
