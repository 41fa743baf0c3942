package com.dorvinia.cylavik.record.audiomixerclient.modules;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.record.audiomixerclient.AudioController;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegDecoder;

import java.io.File;

/**
 * A music (or sound effect) channel of the live mixer: decodes the file at its path and hands the
 * samples to the mixer while playing. State changes are reported with the mixing state codes the
 * engine uses (710 playing, 711 paused, 713 stopped, 714 failed); the end of the file reports 713
 * and then onMusicPlayFinished.
 */
public class MusicChannel implements AudioController.ChannelAction {

    public static final int STATE_PLAYING = 710;
    public static final int STATE_PAUSED = 711;
    public static final int STATE_STOPPED = 713;
    public static final int STATE_FAILED = 714;

    private static final String TAG = "MusicChannel";
    private static final int BUFFER_SIZE = 4096;

    public interface MusicListener {
        void onMusicUpdataPosition(long position);

        void onMusicPlayStateChanged(int stateCode);

        void onMusicPlayFinished();
    }

    private final Object lock = new Object();
    private JNIFFmpegDecoder decoder;
    private long handle;
    private String path;
    private JNIFFmpegDecoder.AudioType audioType;
    private volatile boolean playing = false;
    private boolean reachedEnd = false;
    private MusicListener listener;

    public void setMusicListener(MusicListener listener) {
        this.listener = listener;
    }

    public String getPath() {
        return path;
    }

    /** Opens the file at [path] for decoding from its start; the playing state is left as it is. */
    public void setPath(String path, JNIFFmpegDecoder.AudioType type) {
        openPath(path, type, false);
    }

    public void setMusicPath(String path, JNIFFmpegDecoder.AudioType type) {
        setPath(path, type);
    }

    /**
     * Opens [path] for decoding from its start, replacing the file open before. With [stop] the
     * channel also stops playing. A missing file leaves the channel without a decoder and reports
     * the failed state.
     */
    public void openPath(String path, JNIFFmpegDecoder.AudioType type, boolean stop) {
        boolean failed = false;
        synchronized (lock) {
            destroyDecoder();
            this.path = path;
            this.audioType = type;
            this.reachedEnd = false;
            if (path != null && !path.isEmpty() && new File(path).exists()) {
                decoder = new JNIFFmpegDecoder();
                handle = decoder.initdecoder(path, BUFFER_SIZE, type, 0);
                AudioLogger.logInfo(TAG, "openPath handle=" + handle + " path=" + path);
            } else {
                AudioLogger.logWarn(TAG, "openPath file not found: " + path);
                failed = path != null && !path.isEmpty();
            }
            if (stop) {
                playing = false;
            }
        }
        if (failed) {
            notifyState(STATE_FAILED);
        }
    }

    /** Reopens the current file from its start. */
    public void resetDecoder() {
        openPath(path, audioType, false);
    }

    /** Moves to [positionMs] of the file; ignored without a decoder or outside the file. */
    public void seekTo(long positionMs) {
        synchronized (lock) {
            if (decoder == null || positionMs < 0 || positionMs >= decoder.getLength(handle)) {
                return;
            }
            decoder.skipTime(handle, positionMs);
            reachedEnd = false;
        }
    }

    public void setPlaying(boolean playing) {
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        notifyState(playing ? STATE_PLAYING : STATE_PAUSED);
    }

    public void setMusicStatus(boolean isMusicOn) {
        setPlaying(isMusicOn);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getLength() {
        synchronized (lock) {
            return decoder != null ? decoder.getLength(handle) : 0L;
        }
    }

    public long getPosition() {
        synchronized (lock) {
            return decoder != null ? decoder.getPosition(handle) : 0L;
        }
    }

    public void release() {
        synchronized (lock) {
            destroyDecoder();
            playing = false;
        }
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
     * Decodes [size] samples into [buffer] while playing. At the end of the file the channel stops,
     * reports the stopped state and then the finish, once.
     */
    @Override
    public boolean renderChannelData(int size, short[] buffer) {
        long position;
        synchronized (lock) {
            if (decoder == null || !playing || reachedEnd) {
                return false;
            }
            if (decoder.readFFSamples(handle, buffer, size * 2) <= 0) {
                reachedEnd = true;
                playing = false;
                position = -1L;
            } else {
                position = decoder.getPosition(handle);
            }
        }
        MusicListener l = listener;
        if (position < 0) {
            if (l != null) {
                l.onMusicPlayStateChanged(STATE_STOPPED);
                l.onMusicPlayFinished();
            }
            return false;
        }
        if (l != null) {
            l.onMusicUpdataPosition(position);
        }
        return true;
    }

    private void notifyState(int stateCode) {
        MusicListener l = listener;
        if (l != null) {
            l.onMusicPlayStateChanged(stateCode);
        }
    }

    private void destroyDecoder() {
        if (decoder != null) {
            decoder.decoderDestroy(handle);
            decoder = null;
            handle = 0L;
        }
    }
}
