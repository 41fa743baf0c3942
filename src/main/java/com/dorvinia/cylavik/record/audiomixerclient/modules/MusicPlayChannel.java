/*
 * Feeds decoded music into a mixer as one playback channel and keeps track of how far it has
 * played. setMusicPath replaces any existing decoder with a native decoder for the file.
 * renderChannelData then pulls one block per call, counts blocks in songPos and reports progress
 * to the listener; when a read yields nothing it latches reachedEnd and posts a finished callback
 * to the main handler. getPlayPosition derives time from songPos, while skipTime and
 * resetStateAfterRecover move the decoder and rewrite songPos to match. Only setMusicPath,
 * releaseDecoder and renderChannelData are synchronized.
 */
package com.dorvinia.cylavik.record.audiomixerclient.modules;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.record.audiomixerclient.AudioController;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegDecoder;

import app.common.Logger2;
import base.MainHandler;

import java.io.File;

import common.StringUtils;

public class MusicPlayChannel implements AudioController.ChannelAction {
    public MusicPlayListener listener;
    public AudioController controller;
    /**
     * Blocks rendered since the track was set or last repositioned; getPlayPosition treats each
     * block as 2048 samples at 44100 Hz.
     */
    public int songPos = 0;
    public String musicPath = null;
    public JNIFFmpegDecoder.AudioType audioType;
    public JNIFFmpegDecoder decoder = null;
    /**
     * Handle returned by initdecoder; it is only passed to the decoder while decoder is non-null.
     */
    public long decodeHandle = 0;
    /**
     * Latched when a read returns no samples and cleared only by setMusicPath, so a seek alone
     * does not resume rendering.
     */
    public boolean reachedEnd = false;
    public boolean playing = false;

    public MusicPlayChannel(AudioController controller, MusicPlayListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public long getPlayPosition() {
        MethodTracer.enter(55313);
        // Example: songPos 100 gives 100*2048*1000/44100 = 4644 ms after integer division, then
        // clamped to the decoder's length and to zero.
        long position = this.songPos * 2048 * 1000L / 44100;
        if (this.decoder != null && position > this.decoder.getLength(this.decodeHandle)) {
            position = this.decoder.getLength(this.decodeHandle);
        }
        if (position < 0) {
            position = 0;
        }
        MethodTracer.exit(55313);
        return position;
    }

    public long getDuration() {
        MethodTracer.enter(55314);
        // Needs a decoder; before a successful setMusicPath or after releaseDecoder the field is
        // null and this dereference throws.
        long length = this.decoder.getLength(this.decodeHandle);
        MethodTracer.exit(55314);
        return length;
    }

    public synchronized void releaseDecoder() {
        MethodTracer.enter(55316);
        if (this.decoder != null) {
            this.decoder.decoderDestroy(this.decodeHandle);
            this.decoder = null;
        }
        MethodTracer.exit(55316);
    }

    public void resetStateAfterRecover(int songPos, long offsetMs, long sampleOffset) {
        MethodTracer.enter(55315);
        Logger2.debug("RecordEngine resetMusicStateAfterRecover");
        // Without a decoder, songPos is left unchanged.
        if (this.decoder == null) {
            MethodTracer.exit(55315);
            return;
        }
        if (songPos < 0) {
            songPos = 0;
        }
        // Sample position to resume from: played frames plus the extra offsets
        int frameSamples = 4096 * this.decoder.getFFSampleRate(this.decodeHandle) / this.controller.sampleRate * this.decoder.getNumChannels(this.decodeHandle);
        long playedSamples = frameSamples / 2 * songPos;
        // Example: songPos 10 with frameSamples 8192 gives 40960; offsetMs 500 at 44100 Hz stereo
        // adds 500*44100*2/1000 = 44100, and sampleOffset is doubled before adding.
        long targetSample = playedSamples + sampleOffset * 2 + offsetMs * 1 * this.decoder.getFFSampleRate(this.decodeHandle) * this.decoder.getNumChannels(this.decodeHandle) / 1000;
        Logger2.debug("RecordEngine seek music to sample %d", Long.valueOf(targetSample));
        this.decoder.skipSamples(this.decodeHandle, targetSample);
        this.songPos = songPos;
        MethodTracer.exit(55315);
    }

    public synchronized void setMusicPath(String musicPath, JNIFFmpegDecoder.AudioType audioType) {
        MethodTracer.enter(55311);
        Logger2.debug("MusicPlayChannel setMusicPath musicPath =" + musicPath);
        // The old decoder is destroyed before the new path is checked, so an empty or missing path
        // leaves no decoder while musicPath and songPos keep their old values.
        if (this.decoder != null) {
            this.decoder.decoderDestroy(this.decodeHandle);
            this.decoder = null;
        }
        if (StringUtils.isNullOrEmpty(musicPath)) {
            Logger2.warn("RecordEngine music path is null or empty!");
        } else if (new File(musicPath).exists()) {
            this.decoder = new JNIFFmpegDecoder();
            this.decoder.setListener(this.controller.recordListener);
            this.decodeHandle = this.decoder.initdecoder(musicPath, 4096, audioType, 0);
            Logger2.debug("RecordEngine init decode handle %d for music path %s", Long.valueOf(this.decodeHandle), musicPath);
            this.musicPath = musicPath;
            this.audioType = audioType;
            this.songPos = 0;
            this.reachedEnd = false;
        } else if (!(this.controller.recordListener == null)) {
            this.controller.recordListener.onMusicFileNonExist();
        }
        MethodTracer.exit(55311);
    }

    public long skipTime(long seekMs) {
        MethodTracer.enter(55312);
        Logger2.debug("MusicPlayChannel skipTime mDecoder =" + this.decoder);
        Logger2.debug("MusicPlayChannel skipTime seekByMillisecond =" + seekMs);
        // Returns 0 without seeking unless a decoder exists and seekMs lies strictly between 0 and
        // the track length.
        if (this.decoder == null || seekMs <= 0 || seekMs >= this.decoder.getLength(this.decodeHandle)) {
            MethodTracer.exit(55312);
            return 0;
        }
        long skipTime = this.decoder.skipTime(this.decodeHandle, seekMs);
        // Blocks of 2048 at the controller's sample rate, truncated: 10000 ms at 44100 Hz gives
        // 441000/2048 = 215.
        this.songPos = (int) ((((((float) seekMs) * 1.0f) * ((float) this.controller.sampleRate)) / 1000.0f) / 2048.0f);
        Logger2.debug("MusicPlayChannel skipTime mSongPosList =" + this.songPos);
        MethodTracer.exit(55312);
        return skipTime;
    }

    @Override
    public boolean getChannelPlaying() {
        return this.playing;
    }

    @Override
    public synchronized boolean renderChannelData(int size, short[] buffer) {
        MethodTracer.enter(55310);
        if (this.decoder == null) {
            MethodTracer.exit(55310);
            return false;
        } else if (!this.reachedEnd) {
            // Asks for size*2 shorts; any positive count counts as one rendered block.
            if (this.decoder.readFFSamples(this.decodeHandle, buffer, size * 2) > 0) {
                this.songPos++;
                if (this.listener != null) {
                    this.listener.onUpDataMusicPlay(this.decoder.getLength(this.decodeHandle), this.decoder.getPosition(this.decodeHandle), true);
                }
                MethodTracer.exit(55310);
                return true;
            }
            this.reachedEnd = true;
            if (!(this.controller.recordListener == null)) {
                // The finished callback runs later on the main handler and reads recordListener
                // again at that point.
                MainHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.enter(55076);
                        MusicPlayChannel.this.controller.recordListener.onMusicPlayFinished();
                        MethodTracer.exit(55076);
                    }
                });
            }
            MethodTracer.exit(55310);
            return false;
        } else {
            MethodTracer.exit(55310);
            return false;
        }
    }

    @Override
    public void setChannelPlaying(boolean playing) {
        this.playing = playing;
    }

    public interface MusicPlayListener {
        void onUpDataMusicPlay(long length, long position, boolean isPlaying);
    }
}
