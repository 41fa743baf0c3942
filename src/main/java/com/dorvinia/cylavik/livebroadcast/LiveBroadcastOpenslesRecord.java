/*
 * Captures microphone audio through a native OpenSL ES recorder and turns it into resampled stereo
 * output on its own thread. openRecord puts the input ring buffer, output buffer, mixer processor,
 * sound console, resampler and ASMR processor into shared static fields. It then starts the thread
 * and opens the native recorder, whose onRecordData callbacks fill the input ring buffer. The run
 * loop pulls 512-sample frames and applies voice processing, sound-console effects, and either
 * ASMR or plain mono-to-stereo expansion. It then optionally plays each frame back, resamples it
 * and writes it to the output buffer, where decodeVorbis reads it. Most state is static, so
 * instances share one pipeline.
 */
package com.dorvinia.cylavik.livebroadcast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveutilities.JNIAudioASMR;
import com.dorvinia.cylavik.liveutilities.JNIOpenslesRecord;
import com.dorvinia.cylavik.record.recordutilities.JNIAudioProcess;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegResampler;
import com.dorvinia.cylavik.soundconsole.JNISoundConsole;
import com.dorvinia.cylavik.soundconsole.LZSoundConsole;

import audiodelay.ShortCycleBuffer;

public class LiveBroadcastOpenslesRecord extends Thread implements JNIOpenslesRecord.OpenslesRecordListener {
    /**
     * Native recorder handle from openRecord; 0 means not open or failed, and releaseRecord sets
     * it back to 0.
     */
    public static long handle;
    public static int Hertz = 44100;
    /**
     * Samples per processing frame in run; the stereo frame built from it is twice as long.
     */
    public static int frameSize = 512;
    /**
     * Number of samples the last resample call produced; only that many are written to
     * outputBuffer.
     */
    public static int resampledCount;
    /**
     * Length of the array each frame is resampled into, computed in openRecord from channels,
     * Hertz and the capture rate.
     */
    public static int resampledSize;
    public static JNIOpenslesRecord openslesRecord;
    public static JNIFFmpegResampler resampler;
    public static long resamplerHandle;
    public static ShortCycleBuffer outputBuffer;
    public static ShortCycleBuffer recordBuffer;
    public static JNIAudioProcess audioProcess;
    public static long audioProcessHandle;
    public static JNISoundConsole soundConsole;
    public static JNIAudioASMR audioASMR;
    public static long asmrHandle;
    /**
     * Gates local playback of processed frames in run; releaseRecord clears it.
     */
    public static boolean outputEnabled;
    public static LiveBroadcastMixerModule mixerModule;
    public static int recordDataCount;
    /**
     * False while run is working on a frame and true between frames.
     */
    public static boolean frameProcessed = true;
    /**
     * Set by pauseRecord: recordStopped makes onRecordData drop input and threadStopped ends the
     * run loop.
     */
    public static boolean recordStopped;
    public static boolean threadStopped;
    public static int channels;
    public static LiveBroadcastEngine.LiveVoiceConnectListener connectListener;
    /**
     * Instance field, unlike most state here; run compares its ordinal to decide where
     * sound-console processing happens.
     */
    public LZSoundConsole.LZSoundConsoleType sCType = LZSoundConsole.LZSoundConsoleType.Sweet;
    public boolean asmrEnabled = true;

    public LiveBroadcastOpenslesRecord() {
        openslesRecord = new JNIOpenslesRecord();
    }

    /**
     * Stores the type for the run loop and forwards it with vocoderPath to the console once
     * openRecord has set one; before that only the stored type changes.
     */
    public void setSCType(LZSoundConsole.LZSoundConsoleType sCType, String vocoderPath) {
        MethodTracer.i(67066);
        AudioLogger.logError("LiveBroadcastOpenslesRecord", "LiveBroadcastOpenslesRecord setSoundConsoleType type = " + sCType);
        AudioLogger.logError("LiveBroadcastOpenslesRecord", "LiveBroadcastOpenslesRecord setSoundConsoleType vocoderPath = " + vocoderPath);
        this.sCType = sCType;
        if (soundConsole != null) {
            soundConsole.setSCType(sCType, vocoderPath);
        }
        MethodTracer.o(67066);
    }

    /**
     * Hands samples to the native recorder for playback; run passes the stereo frame, so length
     * counts both channels.
     */
    public final void play(short[] data, int length) {
        MethodTracer.i(67064);
        if (openslesRecord != null) {
            openslesRecord.playdata(handle, data, length);
        }
        MethodTracer.o(67064);
    }

    /**
     * Pulls up to sampleNumber processed samples from outputBuffer and returns null when there is
     * no buffer or nothing was read. The array always has sampleNumber entries, and entries past
     * the read count stay 0.
     */
    public short[] decodeVorbis(int sampleNumber) {
        MethodTracer.i(67068);
        short[] waveDataShort = new short[sampleNumber];
        int fillSize;
        if (outputBuffer == null || (fillSize = outputBuffer.read(waveDataShort, sampleNumber)) <= 0) {
            MethodTracer.o(67068);
            return null;
        }
        // Each sample is scaled by mul and clamped to -32768..32767; with mul at 1.0 every sample
        // comes back unchanged.
        float mul = 1.0f;
        for (int i = 0; i < fillSize; i++) {
            float tmp = (((float) waveDataShort[i]) * mul);
            if (tmp < -32768.0f) {
                waveDataShort[i] = Short.MIN_VALUE;
            } else if (tmp > 32767.0f) {
                waveDataShort[i] = Short.MAX_VALUE;
            } else {
                waveDataShort[i] = (short) ((int) tmp);
            }
        }
        MethodTracer.o(67068);
        return waveDataShort;
    }

    /**
     * Duplicates each mono sample into adjacent left and right slots, so [a, b] becomes [a, a, b,
     * b]; stereoData must hold at least 2 * dataSize entries.
     */
    public final void monoTOStereo(short[] monoData, short[] stereoData, int dataSize) {
        int out = 0;
        for (int i = 0; i < dataSize; i++) {
            int next = out + 1;
            stereoData[out] = monoData[i];
            out = next + 1;
            stereoData[next] = monoData[i];
        }
    }

    /**
     * Resets the capture flags, allocates a fresh input ring buffer, stores the caller's modules
     * in the shared statics and opens the resampler from sampleRate to Hertz. The worker thread
     * starts before the native recorder opens, so it is already polling when callbacks arrive. A
     * Thread can be started only once, so a second call on the same instance throws from start().
     * Returns the native handle, or 0 on failure.
     */
    public long openRecord(int sampleRate, int channels, LiveBroadcastMixerModule mixerModule, JNISoundConsole soundConsole, ShortCycleBuffer outputBuffer) {
        MethodTracer.i(67063);
        AudioLogger.logError("LiveBroadcastOpenslesRecord", "LiveBroadcastOpenslesRecord openRecord mixerModule = " + mixerModule);
        recordStopped = false;
        frameProcessed = true;
        recordBuffer = new ShortCycleBuffer(102400);
        openslesRecord.setOpenslesRecordListener(this);
        recordDataCount = 0;
        LiveBroadcastOpenslesRecord.channels = channels;
        resampledSize = (int) (channels * 2.0 * Hertz / sampleRate + 2.0);
        LiveBroadcastOpenslesRecord.soundConsole = soundConsole;
        LiveBroadcastOpenslesRecord.outputBuffer = outputBuffer;
        LiveBroadcastOpenslesRecord.mixerModule = mixerModule;
        audioProcess = mixerModule.audioProcessor;
        audioProcessHandle = mixerModule.processorHandle;
        resampler = new JNIFFmpegResampler();
        resamplerHandle = resampler.openFFResampler(2, 16, sampleRate, channels, 2, 16, Hertz);
        // The ASMR processor is kept across calls until releaseRecord frees it and clears the
        // field.
        if (audioASMR == null) {
            audioASMR = new JNIAudioASMR();
            asmrHandle = audioASMR.init(sampleRate);
        }
        start();
        if (openslesRecord != null) {
            handle = openslesRecord.openRecord(sampleRate, channels);
            // A zero handle is reported to the connect listener as a refused record permission.
            if (handle == 0 && connectListener != null) {
                connectListener.onRecordPermissionProhibited();
                AudioLogger.logError("LiveBroadcastOpenslesRecord", "LiveBroadcastOpenslesRecord openRecord onRecordChannelHasBeenForbidden !");
            }
            long longValue = handle;
            MethodTracer.o(67063);
            return longValue;
        }
        MethodTracer.o(67063);
        return 0;
    }

    /**
     * Frees the native recorder, resampler and ASMR processor and zeroes their handles. The worker
     * loop keeps running; pauseRecord is what ends it and stops input.
     */
    public void releaseRecord() {
        MethodTracer.i(67065);
        if (handle != 0) {
            outputEnabled = false;
            try {
                openslesRecord.releaseRecord(handle);
                handle = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resampler != null) {
            resampler.releaseFFResampler(resamplerHandle);
            resampler = null;
        }
        if (audioASMR != null) {
            AudioLogger.logError("LiveBroadcastOpenslesRecord", "LiveBroadcastOpenslesRecord mAudioASMR release");
            audioASMR.release(asmrHandle);
            audioASMR = null;
            asmrHandle = 0;
        }
        MethodTracer.o(67065);
    }

    public void setOutputEnabled(boolean isOutputEnabled) {
        outputEnabled = isOutputEnabled;
    }

    /**
     * Makes onRecordData drop incoming data and lets run leave its loop after the current frame;
     * nothing in this class clears either flag again except openRecord for recordStopped.
     */
    public void pauseRecord() {
        recordStopped = true;
        threadStopped = true;
    }

    @Override
    public void run() {
        int n;
        MethodTracer.i(67070);
        try {
            threadStopped = false;
            // Buffers are allocated once per thread run; remixerData holds the stereo frame, twice
            // frameSize.
            int size = frameSize;
            short[] audioData = new short[size];
            int stereoSize = size * 2;
            short[] remixerData = new short[stereoSize];
            while (!threadStopped) {
                if (recordBuffer != null) {
                    n = recordBuffer.read(audioData, size);
                } else {
                    n = 0;
                }
                // With no input the loop sleeps 2 ms instead of spinning.
                if (n <= 0) {
                    Thread.sleep(2);
                } else {
                    frameProcessed = false;
                    if (audioProcess != null) {
                        audioProcess.doVoiceProcessing(audioProcessHandle, audioData, frameSize, mixerModule.headsetPlugged, JNIAudioProcess.LZRecordVoiceType.Default.ordinal());
                    }
                    // Ordinal 3 and ordinals 6 to 27 get the sound console on the mono frame,
                    // ordinals 1, 2 and 4 get it later on the stereo frame, and 0, 5 and higher
                    // ordinals skip it.
                    if (this.sCType.ordinal() == 3 || (this.sCType.ordinal() > 5 && this.sCType.ordinal() <= 27)) {
                        if (soundConsole != null) {
                            soundConsole.processSC(audioData, size, null, null);
                        }
                    }
                    // Either ASMR or plain duplication fills remixerData with the stereo version
                    // of the frame.
                    if (this.asmrEnabled && audioASMR != null) {
                        audioASMR.process(asmrHandle, audioData, frameSize, remixerData);
                    } else {
                        monoTOStereo(audioData, remixerData, frameSize);
                    }
                    if (this.sCType.ordinal() > 0 && this.sCType.ordinal() <= 4 && this.sCType.ordinal() != 3) {
                        if (soundConsole != null) {
                            soundConsole.processSC(remixerData, stereoSize, null, null);
                        }
                    }
                    // Local playback needs output enabled plus the mixer reporting voice recording
                    // enabled with a headset plugged in.
                    if (outputEnabled) {
                        if (mixerModule != null && mixerModule.voiceRecordEnabled && mixerModule.headsetPlugged) {
                            play(remixerData, stereoSize);
                        }
                    }
                    // resampler and outputBuffer are used without null checks; an exception from
                    // either is caught below and ends the thread.
                    short[] resampledData = new short[resampledSize];
                    resampledCount = resampler.processFFResampler(resamplerHandle, remixerData, resampledData);
                    outputBuffer.write(resampledData, resampledCount);
                    frameProcessed = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(67070);
    }

    /**
     * Native callback that queues captured samples for run. From the second callback on (count 1,
     * 2, ...) it sets the recorder's debug flag.
     */
    @Override
    public void onRecordData(short[] data, int length) {
        MethodTracer.i(67069);
        if (recordStopped) {
            MethodTracer.o(67069);
            return;
        }
        int count = recordDataCount;
        recordDataCount = count + 1;
        if (count >= 1) {
            LiveBroadcastVoiceRecorder.debugEnabled = true;
        }
        if (recordBuffer != null) {
            recordBuffer.write(data, length);
        }
        MethodTracer.o(67069);
    }
}
