/*
 * Plays sound effects on its own thread: each pass renders one frame from a MusicChannel, queues
 * it in an AudioMixBuffer, drains up to a frame back out and writes it to an AudioTrack. The
 * constructor connects the channel's listener and creates the buffer, startPlayback starts the
 * thread, and release() ends the loop by clearing the playing flag and freeing the channel.
 * release() and the render step lock the same instance, so the channel is never freed in the
 * middle of a render. The thread frees the track and the mix buffer itself on exit, and forwards
 * the channel's finish and state events to the listener.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioTrackFactory;
import com.dorvinia.cylavik.record.audiomix.AudioMixBuffer;
import com.dorvinia.cylavik.record.audiomixerclient.modules.MusicChannel;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioEffectPlayer extends Thread {
    private final int sampleRate = 44100;
    private final int channelCount = 2;
    private final int frameSize = 1024;
    private final int sampleBytes = 4;
    /**
     * Render target reused on every pass; frameSize (1024 shorts) is both the render request and
     * the most read back per pass.
     */
    private short[] buffer = new short[frameSize];

    private MusicChannel musicChannel;
    private AudioTrack audioTrack;
    /**
     * Volatile because release() writes it on the caller's thread while the playback loop reads
     * it.
     */
    private volatile boolean playing = false;
    private boolean useMusicStream = false;
    private AtomicBoolean paused = new AtomicBoolean(false);
    private AudioMixBuffer audioMixer;
    private boolean finished = false;
    private boolean mixEnabled = false;
    private IInteractiveRtcListener listener;

    public AudioEffectPlayer() {
        musicChannel = new MusicChannel();
        musicChannel.setMusicListener(musicListener);
        // Render output queues here and is drained separately, so a pass that renders nothing can
        // still play queued data.
        audioMixer = new AudioMixBuffer(204800);
    }

    public void startPlayback() {
        // Thread.start may be called only once, so a second call throws
        // IllegalThreadStateException.
        this.start();
    }

    public synchronized void release() {
        AudioLogger.logInfo("AudioEffectPlayer", "release");
        // The loop stops at its next check; the channel is nulled under the lock, so the loop's
        // null check also ends it.
        playing = false;
        if (musicChannel != null) {
            musicChannel.release();
            musicChannel = null;
        }
    }

    public void setListener(IInteractiveRtcListener listener) {
        this.listener = listener;
    }

    public void playMusic(String musicPath) {
        AudioLogger.logInfo("AudioEffectPlayer", String.format("musicPath musicPath = %s", musicPath));
        if (musicChannel != null) {
            musicChannel.setMusicPath(musicPath, null);
        }
    }

    public void setMusicStatus(boolean isMusicOn) {
        AudioLogger.logInfo("AudioEffectPlayer", "setMusicStatus isMusicOn = " + isMusicOn);
        if (musicChannel != null) {
            musicChannel.setMusicStatus(isMusicOn);
        }
    }

    // 渲染音效数据并写入 AudioTrack 播放
    @Override
    public void run() {
        // Has no effect, because the thread was built without a Runnable.
        super.run();
        AudioLogger.logInfo("AudioEffectPlayer", "thread run");
        AudioManager am = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        AudioLogger.logDebug("AudioEffectPlayer", "run getMode=" + am.getMode());
        // The stream type comes from useMusicStream: music stream when true, voice-call stream
        // when false.
        audioTrack = AudioTrackFactory
                .newBuilder()
                .setChannels(channelCount)
                .setSampleRate(sampleRate)
                .setStreamType(useMusicStream ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL)
                .createAudioTrack();
        // Returning here skips the try, so the finally cleanup does not run and the listener gets
        // no state code.
        if (audioTrack == null) {
            AudioLogger.logError("AudioEffectPlayer", "createAudioTrack fail for the second time");
            return;
        }
        audioTrack.play();
        // Set only after play(), so a release() that ran earlier is overwritten here; the
        // musicChannel null check inside the loop still stops it.
        playing = true;
        if (listener != null) {
            listener.onAudioMixingStateChanged(710, 0);
        }
        short[] data = new short[frameSize];
        try {
            while (playing) {
                boolean rendered;
                synchronized (this) {
                    if (musicChannel == null) {
                        break;
                    }
                    rendered = musicChannel.renderChannelData(frameSize, buffer);
                }
                if (rendered) {
                    audioMixer.write(buffer, buffer.length);
                }
                int readSize = audioMixer.read(data, frameSize);
                // When nothing was read or playback is paused, the loop sleeps 2 ms instead of
                // spinning; rendering into the mix buffer still happens on each pass.
                if (readSize > 0 && !paused.get()) {
                    audioTrack.write(data, 0, readSize);
                } else {
                    Thread.sleep(2);
                }
            }
        } catch (Exception e) {
            // Any exception, including InterruptedException from the sleep, ends the loop and is
            // reported to the listener as code 714.
            e.printStackTrace();
            if (listener != null) {
                listener.onAudioMixingStateChanged(714, 0);
            }
            AudioLogger.logError("AudioEffectPlayer", String.format("run exception = %s", e.toString()));
        } finally {
            // 停止播放，并且释放资源
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
            if (audioMixer != null) {
                audioMixer.release();
                audioMixer = null;
            }
        }
        AudioLogger.logInfo("AudioEffectPlayer", "thread finish");
    }

    /**
     * A finished track is reported as 713/723 and then as an effect-finish event; position updates
     * are dropped.
     */
    private MusicChannel.MusicListener musicListener = new MusicChannel.MusicListener() {
        @Override
        public void onMusicPlayFinished() {
            if (listener != null) {
                listener.onAudioMixingStateChanged(713, 723);
                listener.onAudioEffectPlayFinished();
            }
        }

        @Override
        public void onMusicPlayStateChanged(int stateCode) {
            if (listener != null) {
                listener.onAudioEffectPlayStateChanged(stateCode);
            }
        }

        @Override
        public void onMusicUpdataPosition(long pos) {
        }
    };
}
