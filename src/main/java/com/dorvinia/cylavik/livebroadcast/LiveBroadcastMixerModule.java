/*
 * Runs a mixing thread for live broadcast audio. Each pass takes one buffer of voice-connect data
 * from the listener, or recorded voice from the recorder, and mixes in mic-effect and music data
 * read from audioData. It plays the mixed mic/music frame locally through a two-channel AudioTrack
 * and writes the combined result to outputBuffer. run drives the loop, processMix picks the input
 * and fetches the sources, and mixFrames does the arithmetic. Public flags such as running,
 * paused, micEnabled and voiceConnectMode are read on every pass, so other threads steer the loop
 * by setting them.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.media.AudioTrack;
import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioTrackFactory;
import audiobuffer.AudioTapListener;
import com.dorvinia.cylavik.record.audiomix.AudioMixBuffer;
import com.dorvinia.cylavik.record.recordutilities.JNIAudioProcess;

public class LiveBroadcastMixerModule extends Thread implements LiveBroadcastSystemRecord.VoiceRecordListener {

    /**
     * Source of recorded voice frames when not in voice-connect mode; destroyController nulls it,
     * so a module is single-use after run ends.
     */
    public LiveBroadcastVoiceRecorder controller = null;

    public interface MixerModuleListener {
        short[] getVoiceConnectData(int size);
        void onUsbMicStatusChanged(boolean isOpened);
        boolean getEnableHighQuality();
    }

    public AudioMixBuffer sourceBuffer = null;
    public int bufferSize = 2048;
    public int sampleRate = 44100;
    public LiveBroadcastAudioData audioData = null;

    /**
     * micFrame and bgmFrame are filled in place by audioData and zeroed by mixFrames when their
     * source is off.
     */
    public short[] micFrame = new short[bufferSize];
    public short[] bgmFrame = new short[bufferSize];


    public float mixRatio = 0f;
    public short[] scratchBuffer = new short[bufferSize];
    public int frameCount = 0;
    /**
     * Half of bufferSize (1024 by default), the length of the one-channel copy handed to
     * LiveBroadcastVoiceAudition.
     */
    public int halfBufferSize = (int)(bufferSize * 1.0f / 2);
    /**
     * Receives every mixed output frame; run uses it without a null check, so it must be set
     * before the thread starts.
     */
    public AudioMixBuffer outputBuffer = null;
    public MixerModuleListener mixerListener = null;
    public LiveBroadcastEngine.LiveVoiceConnectListener voiceConnectListener;
    public AudioTapListener audioTapListener;

    public short[] mixedFrame = new short[bufferSize];
    /**
     * Must be set true before start(), otherwise run skips the loop and goes straight to cleanup.
     */
    public volatile boolean running = false;
    public volatile boolean paused = false;
    /**
     * False while run is active, and set back to true on every exit path, including a failed track
     * build.
     */
    public boolean idle = true;
    public boolean micEnabled = false;
    public boolean bgmEnabled = false;
    public boolean voiceRecordEnabled = false;
    public boolean voiceConnectMode = false;
    public boolean headsetPlugged = false;
    public boolean usbMicConnected = false;

    public final int bufferMs = 20;
    public final int recordBits = 16;
    public final int playBits = 16;
    public final int mixBits = 12;

    public AudioTrack audioTrack = null;

    public int volumeNotifyMode = -1;  // >0 时才会计算并回调渲染音量
    public int volumeNotifyThreshold = 2048;  // 每累计多少个 sample 计算一次音量
    /**
     * Counts output samples since the last volume callback; with the defaults (2048 per frame,
     * threshold 2048) a callback fires on every frame.
     */
    public int volumeSampleCount = 0;

    public JNIAudioProcess audioProcessor = null;
    public long processorHandle = 0l;

    public short[] mixInput = new short[bufferSize];
    public short[] processBuffer = new short[halfBufferSize];

    public short silenceValue = 0;

    public LiveBroadcastMixerModule() {
        controller = new LiveBroadcastVoiceRecorder();
    }

    public final void destroyController(boolean headset) {
        MethodTracer.i(67060);
        AudioLogger.logError("LiveBroadcastMixerModule", "LiveBroadcastMixerModule destroyController ! ");
        // Pushes an empty buffer to the audition path before anything is torn down; the resources
        // below are nulled, so repeating the call only repeats this push and the log.
        LiveBroadcastVoiceAudition.pushMicData(null, 0, false);

        if (controller != null) {
            controller.destroyRecord();
            controller = null;
        }

        if (audioData != null) {
            audioData.release();
            audioData = null;
        }

        if (audioProcessor != null) {
            // The headset argument is passed to the native processor as 1 or 0 so it can close
            // down for the current route.
            audioProcessor.destroy(processorHandle, headset ? 1 : 0);
            audioProcessor = null;
        }

        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        MethodTracer.o(67060);
    }

    /**
     * 按比例混合 micData 与 bgmData，再与 inputData 叠加后写入 outData
     */
    public final void mixFrames(short[] micData, boolean hasMic, short[] bgmData, boolean hasBgm, short[] inputData, boolean isVoiceConnect, boolean isVoiceRecord, short[] outData, int size, boolean isHeadset) {
        // micData and bgmData are overwritten: micData ends up holding the mixed signal, which is
        // also copied to mixedFrame. Nothing happens if any array is null or size is not positive.
        MethodTracer.i(67040);
        if (micData != null && inputData != null && bgmData != null && size > 0) {
            if (!hasMic) {
                java.util.Arrays.fill(micData, silenceValue);
            }
            if (!hasBgm) {
                java.util.Arrays.fill(bgmData, silenceValue);
            }
            // With neither voice mode on, the input buffer carries only silence into the final
            // sum.
            if (!isVoiceRecord && !isVoiceConnect) {
                java.util.Arrays.fill(inputData, silenceValue);
            }
            // With no mic and no music, the locally played frame and the audition copy are both
            // silent, and the audition is told there is no data.
            if (!hasMic && !hasBgm) {
                java.util.Arrays.fill(mixedFrame, silenceValue);
                java.util.Arrays.fill(processBuffer, silenceValue);

                LiveBroadcastVoiceAudition.pushMicData(processBuffer, processBuffer.length, false);
            } else {
                if (audioProcessor != null) {
                    // The processor receives 1 when a headset or USB mic is the route, plus
                    // whether a voice mode is active.
                    audioProcessor.doProcessing(processorHandle, micData, size, (isHeadset || usbMicConnected) ? 1 : 0, isVoiceConnect || isVoiceRecord);
                }

                // Music is added at half level with a headset and at one fifth on the speaker: mic
                // 20000 with music 30000 gives 35000, clamped to 32767, versus 26000.
                if (isHeadset) {
                    mixRatio = 0.5f;
                } else {
                    mixRatio = 0.2f;
                }

                int index;
                for (index = 0; index < size; index++) {
                    double sample = micData[index] + (mixRatio * bgmData[index]);
                    if (sample > 32767.0) {
                        sample = 32767;
                    } else if (sample < -32768.0) {
                        sample = -32768;
                    }
                    micData[index] = (short) sample;
                    mixedFrame[index] = micData[index];
                }

                // 隔一个采样取一次，并降低音量
                for (index = 0; index < processBuffer.length; index++) {
                    // Takes even-index samples, which is one channel of the interleaved
                    // two-channel frame, scaled to 60%, e.g. 10000 becomes 6000.
                    processBuffer[index] = (short)(mixedFrame[index * 2] * 0.6);
                }

                LiveBroadcastVoiceAudition.pushMicData(processBuffer, processBuffer.length, true);
            }

            // Local playback depends on the module flags, not on hasMic/hasBgm, so a source that
            // ran dry still plays its silent frame.
            if (micEnabled || bgmEnabled) {
                if (audioTrack != null) {
                    audioTrack.write(mixedFrame, 0, mixedFrame.length);
                }
            }

            if (audioTapListener != null) {
                audioTapListener.onAudioFrame(mixedFrame);
            }

            // Output is input plus mix, clamped, unless there is no headset or USB mic, voice
            // record is on and (high quality is enabled or voice connect is off); then output is
            // the input alone. mixerListener is read only when both route flags are false.
            if (isHeadset || usbMicConnected || (!mixerListener.getEnableHighQuality() && isVoiceConnect) || !isVoiceRecord) {
                for (int index = 0; index < size; index++) {
                    double sample = mixedFrame[index] + inputData[index];
                    if (sample > 32767.0) {
                        sample = 32767;
                    } else if (sample < -32768.0) {
                        sample = -32768;
                    }
                    outData[index] = (short) sample;
                }
            } else {
                for (int index = 0; index < size; index++) {
                    outData[index] = inputData[index];
                }
            }
            MethodTracer.o(67040);
        } else {
            MethodTracer.o(67040);
        }
    }

    public boolean processMix(boolean isVoiceConnect, boolean isVoiceRecord, boolean hasMic, boolean hasBgm, boolean isHeadset, short[] recordData, short[] voiceConnectData, short[] outData) {
        MethodTracer.i(67039);
        // Returns false and emits a silent frame when every source flag is off; true means a frame
        // was mixed.
        if (isVoiceConnect || isVoiceRecord || hasMic || hasBgm) {
            if (mixInput == null) {
                mixInput = new short[bufferSize];
            }

            // Voice-connect data takes priority over recorded data; both must hold at least
            // bufferSize samples.
            if (isVoiceConnect) {
                System.arraycopy(voiceConnectData, 0, mixInput, 0, bufferSize);
            } else if (isVoiceRecord) {
                System.arraycopy(recordData, 0, mixInput, 0, bufferSize);
            } else {
                // Zeroes the caller's record array too, not just the mix input.
                java.util.Arrays.fill(recordData, silenceValue);

                System.arraycopy(recordData, 0, mixInput, 0, bufferSize);
            }

            if (hasMic && audioData != null) {
                // A read of zero or less swaps in a fresh zeroed frame and treats the mic as
                // absent for this pass only.
                if (audioData.readEffectData(micFrame, micFrame.length) <= 0) {
                    micFrame = new short[bufferSize];
                    hasMic = false;
                }
            }

            if (hasBgm && audioData != null) {
                if (audioData.readMusicData(bgmFrame, bgmFrame.length) <= 0) {
                    bgmFrame = new short[bufferSize];
                    hasBgm = false;
                }
            }

            mixFrames(micFrame, hasMic, bgmFrame, hasBgm, mixInput, isVoiceConnect, isVoiceRecord, outData, bufferSize, isHeadset);

            // volumeNotifyMode defaults to -1, so volume callbacks stay off until it is set
            // positive.
            if (volumeNotifyMode > 0) {
                volumeSampleCount += outData.length;
                if (volumeSampleCount >= volumeNotifyThreshold) {
                    notifyRenderWave(outData, outData.length);
                    volumeSampleCount = 0;
                }
            }

            MethodTracer.o(67039);
            return true;
        } else {
            java.util.Arrays.fill(outData, silenceValue);

            MethodTracer.o(67039);
            return false;
        }
    }
    // 计算输出数据的平均音量并回调波形，volumeNotifyMode 默认为 -1，不会调用

    public final void notifyRenderWave(short[] samples, int length) {
        // Averages absolute sample values and maps them to 0–100: an average of 2048 gives
        // 2048*800/32767 ≈ 50, and any average above about 4096 caps at 100.
        MethodTracer.i(67038);
        float sum = 0.0f;
        for (int index = 0; index < length; index++) {
            sum += Math.abs(samples[index]);
        }
        float volume = sum / length;
        if (volume > 32767.0f) {
            volume = 32767.0f;
        }
        volume = (volume * 800.0f) / 32767.0f;
        if (volume > 100.0f) {
            volume = 100.0f;
        }
        // The value is computed even when no listener is set, but only reported when one is.
        if (voiceConnectListener != null) {
            voiceConnectListener.onRenderVolumeWave((int) volume);
            AudioLogger.logError("LiveBroadcastMixerModule", "LiveBroadcastMixerModule notifyRenderWave sum = " + volume);
            MethodTracer.o(67038);
            return;
        }
        MethodTracer.o(67038);
    }

    public void onHeadsetStatusChanged(boolean plugged) {
    }

    @Override
    public void onUsbMicStatusChanged(boolean connected) {
        // Stores the USB mic state first, so the route check below already sees the new value.
        MethodTracer.i(67023);
        this.usbMicConnected = connected;
        if (this.mixerListener != null) {
            this.mixerListener.onUsbMicStatusChanged(this.usbMicConnected);
        }
        // On API 23 and up, in record or voice-connect mode, the processor supplies a volume for
        // the current route (1 = headset or USB mic) and applies it.
        if (Build.VERSION.SDK_INT >= 23 && this.audioProcessor != null && (this.voiceRecordEnabled || this.voiceConnectMode)) {
            float headsetChangeVolume = this.audioProcessor.getHeadsetChangeVolume(this.processorHandle, (!this.headsetPlugged && !this.usbMicConnected) ? 0 : 1);
            this.audioProcessor.onVolumeChanged(headsetChangeVolume, 0.0f);
        }
        MethodTracer.o(67023);
    }

    @Override
    public void run() {
        MethodTracer.i(67036);
        try {
            this.idle = false;
            // The track is created with sampleRate and two channels and is owned by this thread
            // until destroyController stops and releases it.
            AudioTrack track = AudioTrackFactory.newBuilder().setSampleRate(sampleRate).setChannels(2).createAudioTrack();
            this.audioTrack = track;
            if (track == null) {
                destroyController(this.headsetPlugged || this.usbMicConnected);
                this.idle = true;
                MethodTracer.o(67036);
                return;
            }
            track.play();
            int size = this.bufferSize;
            short[] outFrame = new short[size];
            // With 2048 samples at 44100 Hz, the sleep below is (long)(2048*1000/44100/2) = 23 ms,
            // then /3 and truncated to 7 ms.
            short[] recordFrame = new short[size];
            // 等待时长约为一帧时长的三分之一
            long sleepMs = (long) ((long) (size * 1.0 * 1000.0 / this.sampleRate / 2.0) * 1.0 / 3.0);

            // Stale data is discarded from sourceBuffer before the loop begins.
            if (sourceBuffer != null) {
                sourceBuffer.clear();
            }

            AudioLogger.logError("LiveBroadcastMixerModule", "LiveBroadcastMixerModule run start");
            short[] voiceConnectData = null;
            while (running) {
                if (paused) {
                    // While paused, pending output is dropped so that resuming does not emit old
                    // frames.
                    if (outputBuffer.size() > 0) {
                        outputBuffer.clear();
                    }

                    Thread.sleep(sleepMs);
                } else {
                    if (voiceConnectMode) {
                        // mixerListener must be non-null in voice-connect mode; a null result
                        // means no data is ready yet, so the thread sleeps and retries.
                        voiceConnectData = mixerListener.getVoiceConnectData(bufferSize);
                        if (voiceConnectData == null) {
                            Thread.sleep(sleepMs);
                            continue;
                        }
                    } else {
                        if (controller != null) {
                            // If controller is null, the previous recordFrame is reused.
                            recordFrame = controller.readVoiceData(bufferSize);
                        }
                        if (recordFrame == null) {
                            Thread.sleep(sleepMs);
                            continue;
                        }
                    }

                    processMix(voiceConnectMode, voiceRecordEnabled, micEnabled, bgmEnabled, (headsetPlugged || usbMicConnected), recordFrame, voiceConnectData, outFrame);
                    // Every processed frame is written, including the silent one produced when all
                    // sources are off.
                    outputBuffer.write(outFrame, size);
                }
            }
        } catch (Exception e) {
            // Any Exception, including an InterruptedException from sleep, ends the loop and falls
            // through to the normal cleanup below.
            e.printStackTrace();
        } catch (Throwable t) {
            // Errors and other non-Exception throwables still release resources before being
            // rethrown.
            destroyController(headsetPlugged || usbMicConnected);
            idle = true;
            MethodTracer.o(67036);
            throw t;
        }
        destroyController(headsetPlugged || usbMicConnected);
        idle = true;
        AudioLogger.logError("LiveBroadcastMixerModule", "LiveBroadcastMixerModule run finished");
        MethodTracer.o(67036);
    }
}
