/*
 * Captures microphone voice for a live broadcast through one of two recorder backends, picked by
 * device checks when the source is set up: a system recorder fed through a shared
 * ShortCycleBuffer, or an OpenSL ES recorder that decodes its own output. Callers pull audio with
 * readVoiceData. On the system path each mono chunk is boosted, run through the mixer's native
 * voice processing, then through sound console effects and either ASMR rendering or plain channel
 * copying, then split into two stereo frames handed out on successive reads, with an optional copy
 * to a monitor AudioTrack. startRecord must run after construction to supply the listener, buffer
 * and mixer that the read path dereferences. destroyRecord releases the recorders, console, ASMR
 * and monitor track, and the reading, stopping and needRestart flags coordinate it and an in-read
 * restart with the reading thread.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioTrackFactory;
import com.dorvinia.cylavik.liveutilities.JNIAudioASMR;
import com.dorvinia.cylavik.record.recordutilities.JNIAudioProcess;
import com.dorvinia.cylavik.soundconsole.JNISoundConsole;
import com.dorvinia.cylavik.soundconsole.LZSoundConsole;
import audiodelay.ShortCycleBuffer;

public class LiveBroadcastVoiceRecorder {
    public static boolean debugEnabled;
    /**
     * Native ASMR instance returned by audioASMR.init; passed to every process and release call
     * and set back to 0 once released.
     */
    public long asmrHandle;
    public int channelCount;
    /**
     * Mono samples per processing chunk; the constructor sizes monoBuffer, processedBuffer,
     * outputBuffer and pendingBuffer from it.
     */
    public int chunkSize;
    /**
     * Set only by startRecord; handed to systemRecord.initRecord or openRecord and drained by the
     * read methods.
     */
    public ShortCycleBuffer recordBuffer;
    /**
     * False while readVoiceData is inside a read; destroyRecord polls it so teardown waits for the
     * read to finish.
     */
    public boolean reading;
    /**
     * Capture rate for the system path; the OpenSL ES path uses outputSampleRate instead.
     */
    public int sampleRate = 44100;
    /**
     * Backend choice made by initRecordSource: true selects systemRecord, false openslesRecord.
     */
    public boolean systemRecording = false;

    public LiveBroadcastSystemRecord systemRecord;

    public LiveBroadcastOpenslesRecord openslesRecord;

    public LiveBroadcastSystemRecord.VoiceRecordListener voiceRecordListener;

    public LiveBroadcastMixerModule mixerModule;

    public AudioTrack monitorTrack = null;

    public boolean monitorEnabled;

    public JNISoundConsole soundConsole;
    /**
     * Half of chunkSize, 1024 with the defaults: console effects and ASMR each take one half-chunk
     * at a time, and each half becomes one stereo frame of chunkSize shorts.
     */
    public int halfChunkSize;

    public JNIAudioASMR audioASMR;

    /**
     * When true and an ASMR instance exists, processVoice renders stereo through it; otherwise
     * mono is copied to both channels.
     */
    public boolean asmrEnabled;
    public int outputSampleRate;
    public int frameSize;
    public LZSoundConsole.LZSoundConsoleType sampleConsoleType;
    public String vocoderPath = null;
    /**
     * Set from outside to have readVoiceData rebuild the recorder chain on its next call; cleared
     * once the rebuild has run.
     */
    public boolean needRestart;

    /**
     * Set by destroyRecord and cleared by startRecord; while set, readVoiceData returns null on
     * the system path.
     */
    public boolean stopping;

    public short[] outputBuffer;
    public short[] stereoBuffer;
    public short[] monoBuffer;
    /**
     * True after processVoice has split a chunk and the second stereo frame in pendingBuffer has
     * not yet been handed out.
     */
    public boolean hasPendingFrame;
    public short[] processedBuffer;
    /**
     * Holds the second half of the last chunk as interleaved stereo: 1024 mono samples expand to
     * 2048 shorts, filling this array exactly. The same array is returned each time, so a caller
     * must finish with it before the next chunk is processed.
     */
    public short[] pendingBuffer;
    /**
     * Scratch space that lets the second half-chunk be passed to processSC starting at index 0.
     */
    public short[] halfBuffer;

    public LiveBroadcastVoiceRecorder() {
        this.outputSampleRate = 48000;
        this.channelCount = 2;
        this.frameSize = 512;
        this.sampleConsoleType = LZSoundConsole.LZSoundConsoleType.Sweet;
        this.chunkSize = 2048;
        this.halfChunkSize = this.chunkSize / 2;
        this.asmrEnabled = true;
        this.needRestart = false;
        this.stopping = false;
        this.reading = true;
        this.monoBuffer = new short[this.chunkSize];
        // Sized for interleaved stereo reads of up to twice the mono chunk.
        this.stereoBuffer = new short[(this.chunkSize * 2)];
        this.processedBuffer = new short[this.chunkSize];
        this.outputBuffer = new short[this.chunkSize];
        this.hasPendingFrame = false;
        this.pendingBuffer = new short[this.chunkSize];
        this.halfBuffer = new short[this.halfChunkSize];
        // Picks the backend at once; no recorder is opened until startRecord.
        initRecordSource();
    }

    public boolean hasUsbAudioDevice() {
        MethodTracer.i(67235);
        // AudioManager.getDevices exists only from API 23, so older releases report no USB device.
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.o(67235);
            return false;
        }
        // Flag 1 is AudioManager.GET_DEVICES_INPUTS, so only input devices are listed.
        AudioDeviceInfo[] devices = ((AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE)).getDevices(1);
        boolean hasUsbAudio = false;
        for (int i = 0; i < devices.length; i++) {
            String productName = devices[i].getProductName().toString();
            // Any product name containing USB-Audio matches; the first match ends the loop, and an
            // empty device list leaves the result false.
            hasUsbAudio = (productName.contains("USB-Audio - USB Advanced Audio Device") || productName.contains("USB-Audio")) ? true : false;
            if (hasUsbAudio) {
                break;
            }
        }
        MethodTracer.o(67235);
        return hasUsbAudio;
    }

    public final short[] readSystemRecord(int size) {
        MethodTracer.i(67230);
        // outputBuffer is replaced by whatever getRecordData returns, so it may be
        // processedBuffer, pendingBuffer or stereoBuffer rather than the array made in the
        // constructor.
        this.outputBuffer = getRecordData(size);
        if (this.outputBuffer != null) {
            // Console types with ordinal 1, 2 or 4 are applied here to the whole frame; ordinal 3
            // and ordinals 5 to 27 were already applied per half-chunk inside processVoice.
            if (this.sampleConsoleType.ordinal() > 0 && this.sampleConsoleType.ordinal() <= 4) {
                if (this.sampleConsoleType.ordinal() != 3) {
                    if (this.soundConsole != null) {
                        this.soundConsole.processSC(this.outputBuffer, size, null, null);
                    }
                }
            }
            // Monitoring is written only when voice recording is on, a headset is plugged in,
            // monitoring is enabled and a track exists. In that case size shorts go to the 2-channel
            // track.
            if (!(this.mixerModule == null || !this.mixerModule.voiceRecordEnabled || !this.mixerModule.headsetPlugged || !this.monitorEnabled || this.monitorTrack == null)) {
                this.monitorTrack.write(this.outputBuffer, 0, size);
            }
            short[] outputSamples = this.outputBuffer;
            MethodTracer.o(67230);
            return outputSamples;
        }
        MethodTracer.o(67230);
        return null;
    }

    public final short[] getRecordMonoData(int size) {
        MethodTracer.i(67233);
        if (this.systemRecord != null) {
            int readCount;
            if (this.recordBuffer != null) {
                // Reads at most size shorts into monoBuffer; readCount is how many arrived.
                readCount = this.recordBuffer.read(this.monoBuffer, size);
            } else {
                AudioLogger.logError("LiveBroadcastVoiceRecorder", "getRecordMonoData mRecordBuffer = " + this.recordBuffer);
                readCount = 0;
            }
            if (readCount <= 0) {
                MethodTracer.o(67233);
                return null;
            }
            // Boost the mono samples by 1.2 and clamp to the 16-bit range
            for (int i = 0; i < readCount; i++) {
                // For example 30000 becomes 36000 and is clamped to 32767, while -1000 becomes
                // -1200 and is kept.
                double boostedSample = (double) (((float) this.monoBuffer[i]) * 1.2f);
                if (boostedSample < -32768.0d) {
                    boostedSample = -32768.0d;
                } else if (boostedSample > 32767.0d) {
                    boostedSample = 32767.0d;
                }
                this.monoBuffer[i] = (short) ((int) boostedSample);
            }
        }
        // With no system recorder the buffer is returned as it stands, with no read and no boost.
        short[] monoSamples = this.monoBuffer;
        MethodTracer.o(67233);
        return monoSamples;
    }

    public final short[] getRecordStereoData(int size) {
        MethodTracer.i(67232);
        if (this.systemRecord != null) {
            int read;
            if (this.recordBuffer != null) {
                read = this.recordBuffer.read(this.stereoBuffer, size);
            } else {
                AudioLogger.logError("LiveBroadcastVoiceRecorder", "getRecordStereoData mRecordBuffer = " + this.recordBuffer);
                read = 0;
            }
            // Stereo samples pass through untouched: no boost, no voice processing and no chunk
            // splitting.
            if (read > 0) {
                short[] stereoSamples = this.stereoBuffer;
                MethodTracer.o(67232);
                return stereoSamples;
            }
            MethodTracer.o(67232);
            return null;
        }
        MethodTracer.o(67232);
        return null;
    }

    public final short[] getRecordData(int size) {
        MethodTracer.i(67231);
        // The mono path runs when there is no system recorder or it reports mono; only a stereo
        // system recorder takes the direct stereo read.
        if (this.systemRecord == null || !this.systemRecord.isStereo()) {
            // Every other call is served from the frame left by the previous processVoice without
            // reading the ring buffer, so one 2048-sample mono read yields two stereo frames of
            // 2048 shorts.
            if (this.hasPendingFrame) {
                this.processedBuffer = processVoice(null, 0, this.mixerModule.headsetPlugged);
            } else {
                short[] monoData = getRecordMonoData(size);
                if (monoData != null) {
                    // monoData.length, not the read count, is passed on, so processing covers the
                    // whole chunkSize array. mixerModule must already be set by startRecord.
                    this.processedBuffer = processVoice(monoData, monoData.length, this.mixerModule.headsetPlugged);
                } else {
                    this.processedBuffer = null;
                }
            }
            short[] processedSamples = this.processedBuffer;
            MethodTracer.o(67231);
            return processedSamples;
        }
        short[] stereoData = getRecordStereoData(size);
        MethodTracer.o(67231);
        return stereoData;
    }

    public short[] readVoiceData(int size) {
        MethodTracer.i(67229);
        // Returning at once here keeps reads away from resources destroyRecord is freeing.
        if (this.systemRecording && this.stopping) {
            MethodTracer.o(67229);
            return null;
        }
        // reading stays false for the duration of this read, except while this thread itself runs
        // destroyRecord, which waits up to 2000 ms for it to become true before tearing down.
        this.reading = false;
        // Rebuild the whole record chain when a restart was requested
        if (this.needRestart) {
            this.reading = true;
            destroyRecord();
            this.reading = false;
            int waitCount = 0;
            try {
                // Polls the static recordRunning flag every 2 ms and gives up after 1000 polls,
                // about 2 seconds.
                while (!LiveBroadcastSystemRecord.recordRunning && ++waitCount <= 1000) {
                    Thread.sleep(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs the device checks again, so the rebuilt chain may use a different backend than
            // before.
            initRecordSource();
            if (!(this.mixerModule == null || this.mixerModule.audioProcessor == null)) {
                if (this.systemRecording) {
                    // The denoiser is reset to the new backend's format: 44100 Hz with 4096 on the
                    // system path, or 48000 Hz with frameSize * 2 = 1024 on the OpenSL ES path.
                    this.mixerModule.audioProcessor.resetDenoise(this.mixerModule.processorHandle, this.sampleRate, 4096);
                } else {
                    this.mixerModule.audioProcessor.resetDenoise(this.mixerModule.processorHandle, this.outputSampleRate, this.frameSize * 2);
                }
            }
            // Reuses the listener, buffer and mixer saved by the last startRecord, then reapplies
            // the stored monitor and console settings.
            startRecord(this.voiceRecordListener, this.recordBuffer, this.mixerModule);
            setMonitorEnabled(this.monitorEnabled);
            setSoundConsole(this.sampleConsoleType, this.vocoderPath);
            this.needRestart = false;
        }
        short[] voiceData = new short[size];
        // If neither recorder exists, a zero-filled array of length size is returned. The system path
        // can return null.
        voiceData = this.systemRecording ? readSystemRecord(size) : this.openslesRecord != null ? this.openslesRecord.decodeVorbis(size) : voiceData;
        this.reading = true;
        MethodTracer.o(67229);
        return voiceData;
    }

    public void initRecordSource() {
        MethodTracer.i(67215);
        this.systemRecording = isSystemRecordSupported();
        if (this.systemRecording) {
            // Only the chosen recorder is created; the other field keeps its current value.
            this.systemRecord = new LiveBroadcastSystemRecord();
        } else {
            this.openslesRecord = new LiveBroadcastOpenslesRecord();
        }
        MethodTracer.o(67215);
    }

    public boolean startRecord(LiveBroadcastSystemRecord.VoiceRecordListener voiceRecordListener, ShortCycleBuffer shortCycleBuffer, LiveBroadcastMixerModule liveBroadcastMixerModule) {
        MethodTracer.i(67216);
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "initRecord ! ");
        this.voiceRecordListener = voiceRecordListener;
        this.mixerModule = liveBroadcastMixerModule;
        this.recordBuffer = shortCycleBuffer;
        // Resetting reading lets a later destroyRecord proceed without waiting.
        this.reading = true;
        if (this.systemRecording) {
            this.stopping = false;
            if (this.systemRecord != null) {
                boolean initRecord;
                this.soundConsole = new JNISoundConsole();
                // The system-path console runs at 44100 Hz, 2 channels and 1024-sample frames,
                // matching the half-chunks processVoice feeds it.
                this.soundConsole.initSC(this.sampleRate, this.channelCount, this.halfChunkSize);
                this.soundConsole.setSCType(this.sampleConsoleType, this.vocoderPath);
                // Created only when absent; destroyRecord releases it, so each start after a
                // teardown builds a new one.
                if (this.audioASMR == null) {
                    this.audioASMR = new JNIAudioASMR();
                    this.asmrHandle = this.audioASMR.init(this.sampleRate);
                }
                // The monitor is a stereo track at the capture rate; if it cannot be created,
                // startRecord fails before the recorder is initialised.
                this.monitorTrack = AudioTrackFactory.newBuilder().setChannels(2).setSampleRate(this.sampleRate).createAudioTrack();
                if (this.monitorTrack == null) {
                    MethodTracer.o(67216);
                    return false;
                }
                this.monitorTrack.play();
                initRecord = this.systemRecord.initRecord(voiceRecordListener, shortCycleBuffer);
                // start runs only after a successful initRecord, whose result is returned.
                if (initRecord) {
                    this.systemRecord.start();
                }
                MethodTracer.o(67216);
                return initRecord;
            }
        } else {
            this.soundConsole = new JNISoundConsole();
            // The OpenSL ES console runs at 48000 Hz with 512-sample frames and is passed to
            // openRecord together with the mixer and ring buffer.
            this.soundConsole.initSC(this.outputSampleRate, this.channelCount, this.frameSize);
            this.soundConsole.setSCType(this.sampleConsoleType, this.vocoderPath);
            // A zero return from openRecord counts as failure.
            if (!(this.openslesRecord == null || this.openslesRecord.openRecord(this.outputSampleRate, this.frameSize, liveBroadcastMixerModule, this.soundConsole, this.recordBuffer) == 0L)) {
                MethodTracer.o(67216);
                return true;
            }
        }
        // Reached when the system path has no recorder object or the OpenSL ES open fails.
        MethodTracer.o(67216);
        return false;
    }

    public boolean isSystemRecordSupported() {
        boolean supported = true;
        MethodTracer.i(67236);
        int sdkInt = Build.VERSION.SDK_INT;
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "isSystemRecording Build.VERSION.SDK_INT = " + sdkInt);
        String model = Build.MODEL;
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "isSystemRecording Build.MODEL = " + model);
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "isSystemRecording Build.DEVICE = " + Build.DEVICE);
        String manufacturer = Build.MANUFACTURER;
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "isSystemRecording Build.MANUFACTURER = " + manufacturer);
        // Below API 23, supported keeps its initial true. From API 23, system recording is chosen only for
        // the listed models or manufacturers, or when a USB input device is present.
        if (sdkInt >= 23) {
            // Models and manufacturers are matched by substring, so any name containing a listed
            // text qualifies.
            if (model.contains("OPPO") || model.contains("MX6") || model.contains("PRO 5") || model.contains("PRO 6") || model.contains("PRO 6 Plus") || manufacturer.contains("Meizu") || manufacturer.contains("Meitu") || model.contains("vivo Y66") || model.contains("MP1503") || model.contains("NX563J") || model.contains("Redmi Note 5") || model.contains("Redmi 6 Pro") || model.contains("ONEPLUS A6000")) {
                supported = true;
            } else if (hasUsbAudioDevice()) {
                MethodTracer.o(67236);
                return true;
            } else {
                supported = false;
            }
        }
        MethodTracer.o(67236);
        return supported;
    }

    public void destroyRecord() {
        MethodTracer.i(67228);
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "recordDestory !");
        // The OpenSL ES recorder is paused before any waiting; it is released only after the wait
        // further down.
        if (this.openslesRecord != null) {
            this.openslesRecord.pauseRecord();
        }
        if (this.systemRecord != null) {
            try {
                // stopping makes the system path of readVoiceData return null; the loop then waits
                // up to 2000 ms, in 1 ms sleeps, for a read in progress to set reading back to
                // true.
                this.stopping = true;
                long currentTimeMillis = System.currentTimeMillis();
                while (!this.reading && System.currentTimeMillis() - currentTimeMillis < 2000) {
                    Thread.sleep(1);
                }
                AudioLogger.logError("LiveBroadcastVoiceRecorder", "recordDestory systemRecord time diff = " + (System.currentTimeMillis() - currentTimeMillis));
            } catch (Exception e) {
            }
        }
        // The monitor track is stopped and released before the system recorder is destroyed.
        if (this.monitorTrack != null) {
            this.monitorTrack.stop();
            this.monitorTrack.release();
            this.monitorTrack = null;
        }
        if (this.systemRecord != null) {
            this.systemRecord.destroyRecord();
            this.systemRecord = null;
        }
        if (this.openslesRecord != null) {
            try {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Waits up to 2000 ms for the static frameProcessed flag before releasing the
                // OpenSL ES recorder.
                while (!LiveBroadcastOpenslesRecord.frameProcessed && System.currentTimeMillis() - currentTimeMillis2 < 2000) {
                    Thread.sleep(1);
                }
                this.openslesRecord.releaseRecord();
                this.openslesRecord = null;
                AudioLogger.logError("LiveBroadcastVoiceRecorder", "recordDestory openslesRecord time diff = " + (System.currentTimeMillis() - currentTimeMillis2));
            } catch (Exception e2) {
            }
        }
        // The console and ASMR are freed only after both recorders are gone, since the read paths
        // call into them.
        if (this.soundConsole != null) {
            this.soundConsole.releaseSC();
            this.soundConsole = null;
        }
        if (this.audioASMR != null) {
            AudioLogger.logError("LiveBroadcastVoiceRecorder", "mAudioASMR release");
            this.audioASMR.release(this.asmrHandle);
            this.audioASMR = null;
            this.asmrHandle = 0;
        }
        MethodTracer.o(67228);
    }

    public void setMonitorEnabled(boolean enabled) {
        MethodTracer.i(67218);
        // On the system path readSystemRecord checks this flag for every frame; the OpenSL ES
        // recorder receives it directly.
        this.monitorEnabled = enabled;
        if (this.openslesRecord != null) {
            this.openslesRecord.setOutputEnabled(enabled);
        }
        MethodTracer.o(67218);
    }

    public void setSoundConsole(LZSoundConsole.LZSoundConsoleType consoleType, String newVocoderPath) {
        MethodTracer.i(67219);
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "setSoundConsole type = " + consoleType);
        AudioLogger.logError("LiveBroadcastVoiceRecorder", "setSoundConsole vocoderPath = " + newVocoderPath);
        // Default is treated as Sweet, the constructor's initial type, so asking for Default while
        // on Sweet changes nothing.
        if (consoleType == LZSoundConsole.LZSoundConsoleType.Default) {
            consoleType = LZSoundConsole.LZSoundConsoleType.Sweet;
        }
        // An unchanged type returns early even when newVocoderPath differs, so the stored path is
        // not updated in that case.
        if (this.sampleConsoleType == consoleType) {
            MethodTracer.o(67219);
            return;
        }
        // Type and path are stored so the restart in readVoiceData can reapply them to a new
        // console.
        this.sampleConsoleType = consoleType;
        this.vocoderPath = newVocoderPath;
        if (this.systemRecording) {
            if (this.soundConsole != null) {
                this.soundConsole.setSCType(consoleType, newVocoderPath);
            }
        } else if (this.openslesRecord != null) {
            this.openslesRecord.setSCType(consoleType, newVocoderPath);
        }
        MethodTracer.o(67219);
    }

    // Processes a mono chunk and returns its first half as stereo; the second half
    // is kept in pendingBuffer and returned by the next call.
    public final short[] processVoice(short[] monoData, int i, boolean headsetPlugged) {
        MethodTracer.i(67234);
        if (this.hasPendingFrame) {
            this.hasPendingFrame = false;
            short[] pendingSamples = this.pendingBuffer;
            MethodTracer.o(67234);
            return pendingSamples;
        } else if (monoData == null) {
            MethodTracer.o(67234);
            return null;
        } else {
            // Native voice processing works on the mono chunk and is skipped when a USB microphone
            // is connected or no processor exists.
            if (!(this.mixerModule.audioProcessor == null || this.mixerModule.usbMicConnected)) {
                this.mixerModule.audioProcessor.doVoiceProcessing(this.mixerModule.processorHandle, monoData, i, headsetPlugged, JNIAudioProcess.LZRecordVoiceType.Default.ordinal());
            }
            // Effects of ordinal 3 or 5 to 27 run here when a console exists, one half-chunk at a
            // time: the second half is copied to halfBuffer, processed and copied back to
            // monoData[1024..2047].
            if (!(this.sampleConsoleType.ordinal() != 3 && (this.sampleConsoleType.ordinal() < 5 || this.sampleConsoleType.ordinal() > 27) || this.soundConsole == null)) {
                System.arraycopy(monoData, this.halfChunkSize, this.halfBuffer, 0, this.halfChunkSize);
                this.soundConsole.processSC(monoData, this.halfChunkSize, null, null);
                this.soundConsole.processSC(this.halfBuffer, this.halfChunkSize, null, null);
                System.arraycopy(this.halfBuffer, 0, monoData, this.halfChunkSize, this.halfChunkSize);
            }
            // A new array is allocated for each chunk, unlike pendingBuffer, which is reused.
            short[] stereoData = new short[this.chunkSize];
            if (!this.asmrEnabled || this.audioASMR == null) {
                // Plain copying: mono sample n goes to stereo indices 2n and 2n+1, so monoData[5]
                // fills stereoData[10] and [11], and monoData[1024] fills pendingBuffer[0] and
                // [1].
                for (int sampleIndex = 0; sampleIndex < this.halfChunkSize; sampleIndex++) {
                    stereoData[sampleIndex * 2] = monoData[sampleIndex];
                    stereoData[(sampleIndex * 2) + 1] = monoData[sampleIndex];
                }
                for (i = this.halfChunkSize; i < this.chunkSize; i++) {
                    this.pendingBuffer[(i - this.halfChunkSize) * 2] = monoData[i];
                    this.pendingBuffer[((i - this.halfChunkSize) * 2) + 1] = monoData[i];
                }
            } else {
                this.audioASMR.process(this.asmrHandle, monoData, this.halfChunkSize, stereoData);
                // The second half is shifted to the front of monoData, overwriting the caller's
                // array, so the second process call, given only a length, finds it at index 0.
                System.arraycopy(monoData, this.halfChunkSize, monoData, 0, this.halfChunkSize);
                this.audioASMR.process(this.asmrHandle, monoData, this.halfChunkSize, this.pendingBuffer);
            }
            // The next call returns pendingBuffer without taking new input.
            this.hasPendingFrame = true;
            MethodTracer.o(67234);
            return stereoData;
        }
    }
}
