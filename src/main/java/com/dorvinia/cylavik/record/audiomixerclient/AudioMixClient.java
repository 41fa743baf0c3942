/*
 * Runs a recording session by building an AudioController pipeline from music and effect play
 * channels, a filter chain, and recorder and AI receivers, then relays the controller's callbacks
 * to a single RecordEngineListener. start() must come first: it creates the controller and picks
 * speaker or headset mode. It builds channels before filters, because the fifo filter is tied to
 * the music channel, and filters before receivers. It then restores a saved state if given and
 * launches the controller thread. While recording, each onSaveRecordState call stores a snapshot
 * of positions, counters and on/off switches in memory and in a RecordStateStore, and
 * clipAudioTime rolls the session back to one of those snapshots. Stop and cancel report
 * completion only after both the controller-stopped and encode-finished callbacks have arrived, in
 * either order.
 */
package com.dorvinia.cylavik.record.audiomixerclient;

import android.content.Context;
import android.media.AudioManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.liveutilities.JNIChannelVocoder;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.record.audiomix.AudioConfig;
import com.dorvinia.cylavik.record.audiomix.RecordEditState;
import com.dorvinia.cylavik.record.audiomix.RecordStateStore;
import com.dorvinia.cylavik.record.audiomixerclient.modules.MusicPlayChannel;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegDecoder;
import com.dorvinia.cylavik.soundconsole.LZSoundConsole;
import com.dorvinia.cylavik.utilities.AudioStateListener;

import app.common.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import audiomodules.AsmrFilter;
import audiomodules.AudioFifoFilter;
import audiomodules.EffectPlayChannel;
import audiomodules.EqualizerFilter;
import audiomodules.NoiseReductionFilter;
import audiomodules.RecordAIReceiver;
import audiomodules.RecorderReceiver;
import audiomodules.SoundConsoleFilter;
import audiomodules.VocoderFilter;

import voicebeautify.VoiceBeautifyConfig;

/**
 * 录音机引擎
 */
public class AudioMixClient implements AudioRecordListener {
    /**
     * 常量定义
     */
    public static final String TAG = "AudioMixClient";
    /**
     * Both paths are built when the class is loaded, so AppContextHolder must already return a
     * context at that point. stopRecord writes the final state under recordStatusPath. The
     * crash-status directory is given to the store created in start, and the static helpers below
     * read it.
     */
    public static String recordStatusPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath()+"/recordStatus";
    public static String crashStatusPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath()+"/recordStatusForCrash";
    /**
     * speakerDelayFrames is used in speaker mode without Bluetooth, and headsetDelayFrames in
     * headset mode or with Bluetooth. They rewind music and effect positions in snapshots and
     * pauses, set the recorder's delayFrames, and feed the music delay adjuster.
     */
    public final int speakerDelayFrames = 10;
    public final int headsetDelayFrames = 8;

    /**
     * 静态函数
     */

    /**
     * 最大一次崩溃路径是否存在
     *
     * @return
     */
    public static boolean hasMaxCrashStatusFile() {
        // Static, so it can check the crash directory before any engine instance exists; the check
        // itself is done by RecordStateStore.
        MethodTracer.j(53708);
        Logz.tag(TAG).i("RecordEngine hasMaxCrashStatusFile");
        boolean hasFile = RecordStateStore.hasMaxStatusFile(crashStatusPath);
        MethodTracer.m(53708);
        return hasFile;
    }

    /**
     * 删除崩溃路径下的所有文件
     */
    public static void deleteCrashStatusFiles() {
        MethodTracer.j(53709);
        // Removes whatever RecordStateStore keeps under crashStatusPath; it does not touch
        // recordStatusPath.
        Logz.tag(TAG).i("RecordEngine deleteCrashStatusFiles");
        RecordStateStore.deleteStatusFiles(crashStatusPath);
        MethodTracer.m(53709);
    }

    /**
     * 获取最大一次崩溃路径
     *
     * @return
     */
    public static String getMaxCrashStatusPath() {
        MethodTracer.j(53710);
        // Returns the path RecordStateStore selects under crashStatusPath; this value can be
        // passed to start() as the recover path.
        Logz.tag(TAG).i("RecordEngine getMaxCrashStatusPath");
        String path = RecordStateStore.getMaxStatusPath(crashStatusPath);
        MethodTracer.m(53710);
        return path;
    }

    public Context context;
    public AudioManager audioManager;

    /**
     * cancelRecord sets this to true and stopRecord sets it to false. checkStopFinished reads it
     * to choose the cancel or stop callback, and recorderReceiver.release receives it.
     */
    public boolean cancelled;
    /**
     * Set by onControllerStopFinished; together with encodeFinished it decides when
     * checkStopFinished notifies the listener.
     */
    public boolean controllerStopped;
    public boolean encodeFinished;
    /**
     * The three source switches. When all three are false, the setXEnabled methods pause the
     * controller, and resumeRecord re-activates it only if at least one is true. They also gate
     * the position rewinds in pauseRecord and captureRecordState.
     */
    public boolean micOn;
    public boolean musicOn;
    public boolean effectOn;

    /**
     * Starts at 1.0. start() pushes it through setMusicVolume only when it differs from 1, and
     * captureRecordState saves it into each snapshot.
     */
    public float musicVolume = 1.0f;

    /**
     * CPU 频率与核数之积，不低于 1000 时启用降噪
     */
    public int cpuPower;
    /**
     * Holds the recover path only while start() runs; it is cleared as soon as recoverRecordState
     * returns.
     */
    public String recoverPath;
    public String savePath;

    /**
     * 音乐播放通道实例
     */
    public MusicPlayChannel musicPlayChannel;
    /**
     * 音效播放实例
     */
    public EffectPlayChannel effectPlayChannel;

    /**
     * 资源管理器
     */
    public AudioController audioController;
    public AudioFifoFilter audioFifoFilter;
    public EqualizerFilter equalizerFilter;
    public NoiseReductionFilter noiseReductionFilter;
    public VocoderFilter vocoderFilter;
    public AsmrFilter asmrFilter;
    public SoundConsoleFilter soundConsoleFilter;
    public RecorderReceiver recorderReceiver;
    public RecordAIReceiver recordAIReceiver;

    /**
     * Created lazily by start() with the crash directory as its status dir, or by stopRecord
     * without one. It persists snapshots and the final state.
     */
    public RecordStateStore recordEditFile;

    public RecordEngineListener recordEngineListener;

    /**
     * 音乐路径
     */
    public String musicPath = null;
    public long musicStartTime;
    public JNIFFmpegDecoder.AudioType musicType;
    /**
     * 音效路径
     */
    public String effectPath = null;
    public long effectStartTime;
    public JNIFFmpegDecoder.AudioType effectType;

    /**
     * 监听器实例
     */
    public AudioStateListener audioStateListener;
    /**
     * 用于录音状态保存
     */
    public RecordEditState tmpRecordEdit = null;
    /**
     * One entry per onSaveRecordState call, in time order; clipAudioTime removes entries after the
     * chosen clip point.
     */
    public List<RecordEditState> recordEditStates = new ArrayList<>();

    /**
     * 用于数据同步
     */
    public byte[] syncLock = new byte[0];

    /**
     * Updated only by onUsbMicStatusChanged; the controller's own usbMicOn flag is what
     * updateRecordMode reads.
     */
    public boolean usbMicConnected = false;

    /**
     * 录音引擎回调函数
     */
    public interface RecordEngineListener {
        /**
         * 初始化完毕
         */
        void onInitFinish(boolean params);

        /**
         * OOM错误
         */
        void onOutOfMemoryError();

        /**
         * 录音停止完成(保存文件)
         */
        void onRecordStopFinished();

        /**
         * 录音取消完成
         */
        void onRecordCancelFinished();

        /**
         * 录音通道被禁用
         */
        void onRecordChannelHasBeenForbidden();

        /**
         * 录音通道出错
         */
        void onRecordChannelRecordingError();

        /**
         * 录音没有麦克风
         */
        void onRecordChannelWhiffMic();

        /**
         * 录音音量大小
         *
         * @param volume
         * @param peakLevel
         */
        void onVolumeChanged(float volume, float peakLevel);

        /**
         * 编码进度
         *
         * @param value
         */
        void onEncodeUpdata(float value);

        /**
         * 音乐文件不存在
         */
        void onMusicFileNonExist();

        /**
         * 音乐文件解码错误
         */
        void onOpenMediaError();

        /**
         * 音乐文件编码错误
         */
        void onInitMediaError();

        /**
         * 录音文件丢失
         */
        void onRecordFileLostError();

        /**
         * 音效播放结束
         */
        void onEffectPlayFinished();

        /**
         * 音乐播放结束
         */
        void onMusicPlayFinished();

        /**
         * 增加音量数据
         *
         * @param value
         */
        void onAddVolumeData(float value);

        /**
         * 增加音乐音量数据
         *
         * @param value
         */
        void onAddMusicVolumeData(float value);

        /**
         * 获取到Pcm数据
         *
         * @param data
         */
        void onRecordPcmData(byte[] data);

        /**
         * 存储空间不足
         */
        void onStorageFull();

        /**
         * 增加麦克风音量
         */
        void onAddMicVolume(float volumeLevel);

        /**
         * Called from onUsbRecording when the controller reports USB recording.
         */
        void onUsbRecording();
    }

    /**
     * Power is frequency in MHz times core count; for example "1800Mhz" with 4 cores gives 7200.
     * Integer.parseInt throws if the text left after removing "Mhz" is not an integer.
     */
    public AudioMixClient(Context context, AudioManager audioManager) {
        this.context = context;
        this.audioManager = audioManager;
        int cpuFrequencyMhz = Integer.parseInt(AudioConfig.getCpuFrequency().replace("Mhz", ""));
        int coreCount = AudioConfig.getCpuCoreCount();
        cpuPower = cpuFrequencyMhz * coreCount;
    }

    /**
     * Only one listener is held, and setting a new one replaces the old. Every forwarding callback
     * checks it for null, so events are dropped while it is unset.
     */
    public void setRecordEngineListener(RecordEngineListener recordEngineListener) {
        this.recordEngineListener = recordEngineListener;
    }

    public boolean isUsbMicConnected() {
        return usbMicConnected;
    }

    /**
     * 基础外围类创建
     */
    public final void createAudioController() {
        // Replaces any earlier controller and listener. start() calls this first so that every
        // channel, filter and receiver created afterwards attaches to this instance.
        MethodTracer.j(53719);
        audioController = new AudioController(this, true, true);
        audioStateListener = new AudioStateListener(this);
        MethodTracer.m(53719);
    }

    /**
     * 初始化引擎
     */
    public void initRecordEngine(String recordConfigParam) {
        // Only hands the config string to VoiceBeautifyConfig and does not touch the controller,
        // so it can run before start().
        MethodTracer.j(53711);
        Logz.tag(TAG).e("RecordEngine initRecordEngine parameters = %s", recordConfigParam);
        VoiceBeautifyConfig.initRecordParams(recordConfigParam);
        MethodTracer.m(53711);
    }

    /**
     * 获取controler 运行状态
     *
     * @return
     */
    public boolean isControllerActive() {
        // Returns false until createAudioController has run; otherwise it reports the controller's
        // isRunning().
        MethodTracer.j(53714);
        if (audioController != null) {
            boolean active = audioController.isRunning();
            MethodTracer.m(53714);
            return active;
        }
        MethodTracer.m(53714);
        return false;
    }

    /**
     * 根据耳机与USB麦克风状态更新录音模式
     */
    public final void updateRecordMode() {
        // Speaker mode is chosen only when neither a wired headset nor a USB mic is present; any
        // one of them gives headset mode. Bluetooth is not checked here, which is why the other
        // methods test isBluetoothOn() separately. This is a no-op before the controller exists.
        MethodTracer.j(53720);
        if (audioController == null) {
            MethodTracer.m(53720);
            return;
        }
        if (!audioManager.isWiredHeadsetOn() && !audioController.usbMicOn) {
            audioController.recordMode = AudioController.RecordMode.SPEAKERMODE;
        } else {
            audioController.recordMode = AudioController.RecordMode.HEADSETMODE;
        }
        MethodTracer.m(53720);
    }

    /**
     * Synchronized on the same monitor as start(), so a stop cannot interleave with pipeline
     * setup.
     */
    public final synchronized void stopController() {
        MethodTracer.j(53732);
        if (audioController != null) {
            audioController.stopController();
        }
        MethodTracer.m(53732);
    }

    /**
     * 创建各个播放通道
     */
    public final void createMusicPlayChannel(MusicPlayChannel.MusicPlayListener musicPlayListener) {
        // Requires audioController. Paths set through setMusicPath or setEffectPath before start()
        // are stored in fields and applied here. This must run before createAudioFilters, which
        // hands musicPlayChannel to setFifoFilter.
        MethodTracer.j(53721);
        Logz.tag(TAG).i("RecordEngine create musicPlayChannel");
        musicPlayChannel = new MusicPlayChannel(audioController, musicPlayListener);
        if (null != musicPath) {
            musicPlayChannel.setMusicPath(musicPath, musicType);
        }
        audioController.addPlayChannel(musicPlayChannel);

        Logz.tag(TAG).i("RecordEngine create effectPlayChannel");
        effectPlayChannel = new EffectPlayChannel(audioController);
        if (null != effectPath) {
            effectPlayChannel.setEffectPath(effectPath, effectType);
        }
        audioController.addPlayChannel(effectPlayChannel);
        MethodTracer.m(53721);
    }

    /**
     * 创建各个过滤器
     */
    public final void createAudioFilters(float musicVolume) {
        // Creates the fifo filter first, because NoiseReductionFilter is given it. The other
        // filters are then added in this order: equalizer, noise reduction (if enabled), vocoder,
        // ASMR and sound console. All except the fifo filter use the controller's sampleRate.
        MethodTracer.j(53722);
        // create AudioFifoFilter
        Logz.tag(TAG).i("RecordEngine create AudioFifoFilter");
        // Stored here as well, so start() can compare this.musicVolume with 1 after this call.
        this.musicVolume = musicVolume;
        audioFifoFilter = new AudioFifoFilter(audioController, musicVolume);
        audioController.setFifoFilter(audioFifoFilter, musicPlayChannel);

        // create EqualizerFilter
        equalizerFilter = new EqualizerFilter(audioController.sampleRate);
        audioController.addFilter(equalizerFilter);

        // For example, 1800 MHz × 4 cores = 7200 enables noise reduction, while 900 × 1 = 900
        // skips it. In that case noiseReductionFilter stays null, which onRecordResourceFinished
        // allows for.
        if (cpuPower >= 1000) {
            Logz.tag(TAG).i("RecordEngine create NoiseReductionFilter");
            noiseReductionFilter = new NoiseReductionFilter(audioController, audioFifoFilter);
            audioController.addFilter(noiseReductionFilter);
        }

        // create VocoderFilter
        vocoderFilter = new VocoderFilter(audioController.sampleRate);
        audioController.addFilter(vocoderFilter);
        // create AsmrFilter
        asmrFilter = new AsmrFilter(audioController.sampleRate);
        audioController.addFilter(asmrFilter);
        // create SoundConsoleFilter
        soundConsoleFilter = new SoundConsoleFilter(audioController.sampleRate, 2, 4096);
        audioController.addFilter(soundConsoleFilter);
        MethodTracer.m(53722);
    }

    /**
     * 设置储存路径
     */
    public void setSavePath(String savePath) {
        // Must be called before start(), because createRecorderReceiver passes savePath to the
        // RecorderReceiver constructor. A later change is not pushed to an existing receiver.
        MethodTracer.j(53757);
        Logz.tag(TAG).i("RecordEngine setSavePath %s", savePath);
        this.savePath = savePath;
        MethodTracer.m(53757);
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * 创建接受处理实例
     */
    public final void createRecorderReceiver() {
        // Receivers are registered after the filters. Both delay constants go to the recorder,
        // which is also set as the controller's dedicated recorder receiver; the AI receiver is
        // only added to the list.
        MethodTracer.j(53723);
        Logz.tag(TAG).i("RecordEngine create RecorderReceiver");
        recorderReceiver = new RecorderReceiver(audioController, savePath, speakerDelayFrames, headsetDelayFrames);
        recordAIReceiver = new RecordAIReceiver();
        audioController.addReceiver(recorderReceiver);
        audioController.addReceiver(recordAIReceiver);

        audioController.setRecorderReceiver(recorderReceiver);
        MethodTracer.m(53723);
    }

    /**
     * 开始录音
     */
    public synchronized void start(String recoverRecordEditFile, float musicVolume, MusicPlayChannel.MusicPlayListener musicPlayListener) {

        MethodTracer.j(53713);
        // An OutOfMemoryError is logged and reported through onOutOfMemoryError. An
        // IllegalStateException is only logged, so the caller gets no callback. In both cases
        // start() returns normally, possibly with a half-built pipeline.
        try {
            Logz.tag(TAG).i("RecordEngine audioMixerClient Start with recoverPath %s", recoverRecordEditFile);
            createAudioController();
            updateRecordMode();
            createMusicPlayChannel(musicPlayListener);
            createAudioFilters(musicVolume);
            createRecorderReceiver();
            // Re-applies the volume through setMusicVolume when it is not 1; the fifo filter was
            // already built with the same value.
            if (this.musicVolume != 1.f) {
                setMusicVolume(this.musicVolume);
            }
            // Reused across starts; the crash directory is set only when the store is first
            // created here.
            if (recordEditFile == null) {
                recordEditFile = new RecordStateStore();
                recordEditFile.setStatusDir(crashStatusPath);
            }
            recoverPath = recoverRecordEditFile;
            // Recovery has to follow channel, filter and receiver creation, because it writes into
            // recorderReceiver, both play channels and audioFifoFilter. It can override the
            // musicVolume that was passed in.
            if (recoverRecordEditFile != null) {
                Logz.tag(TAG).i("RecordEngine continue record mode");
                recoverRecordState(recoverPath);
                recoverPath = null;
            }
            // The controller is run as a thread, given maximum priority before start() launches
            // it.
            audioController.setPriority(Thread.MAX_PRIORITY);
            audioController.start();

        } catch (OutOfMemoryError e1) {
            Logz.tag(TAG).e((Throwable) e1);
            if (recordEngineListener != null) {
                Logz.tag(TAG).e("RecordEngine AudioMixClient start error");
                recordEngineListener.onOutOfMemoryError();
            }
        } catch (IllegalStateException e) {
            Logz.tag(TAG).e((Throwable) e, "RecordEngine AudioMixClient start error");
        }
        MethodTracer.m(53713);
    }

    /**
     * Requires start() to have created the controller and channels. In speaker mode without
     * Bluetooth and with the mic on, it rewinds each active channel by speakerDelayFrames, floored
     * at 0. For example, songPos 25 becomes 15 and songPos 4 becomes 0. It also sets the recorder
     * delay to match.
     */
    public void pauseRecord() {
        MethodTracer.j(53717);
        Logz.tag(TAG).i("RecordEngine pause record");
        audioController.pauseController();
        if (audioController.recordMode == AudioController.RecordMode.SPEAKERMODE && !audioController.isBluetoothOn()) {
            if (micOn) {
                if (musicOn) {
                    musicPlayChannel.resetStateAfterRecover(Math.max(musicPlayChannel.songPos - speakerDelayFrames, 0), 0, 0);
                }
                if (effectOn) {
                    effectPlayChannel.resetStateAfterRecover(Math.max(effectPlayChannel.songPos - speakerDelayFrames, 0), 0, 0);
                }
                recorderReceiver.delayFrames = speakerDelayFrames;
            }
        }
        MethodTracer.m(53717);
    }
    /**
     * The controller is resumed in every case, but activated only when mic, music or effect is on.
     */
    public void resumeRecord() {
        MethodTracer.j(53718);
        Logz.tag(TAG).i("RecordEngine resume record");
        audioController.resumeController();
        if (micOn || musicOn || effectOn) {
            audioController.activateController();
        }
        MethodTracer.m(53718);
    }

    /**
     * Clearing cancelled makes checkStopFinished report a stop rather than a cancel. The listener
     * is notified later by the controller and encoder callbacks, not by this method.
     */
    public void stopRecord() {
        MethodTracer.j(53715);
        Logz.tag(TAG).i("RecordEngine audioMixerClient Stop");
        cancelled = false;
        stopController();
        if (recordEditFile == null) {
            recordEditFile = new RecordStateStore();
        } else {
            // An existing store is stopped before the final snapshot is written to
            // recordStatusPath. tmpRecordEdit is the last captured or recovered state and may be
            // null if none exists.
            recordEditFile.stop();
        }
        recordEditFile.saveTo(recordStatusPath, tmpRecordEdit);
        MethodTracer.m(53715);
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        // Unlike stopRecord, this writes no state file. Completion arrives through
        // checkStopFinished as onRecordCancelFinished.
        MethodTracer.j(53716);
        Logz.tag(TAG).i("RecordEngine cancel record");
        cancelled = true;
        stopController();
        MethodTracer.m(53716);
    }

    /**
     * 录音结束（保存文件）
     */
    public void checkStopFinished() {
        // Called by both onControllerStopFinished and onEncodeFinished. Only the call that finds
        // both flags set notifies the listener, so the two events may arrive in either order.
        MethodTracer.j(53727);
        if (controllerStopped && encodeFinished) {
            if (recordEngineListener != null) {
                if (cancelled) {
                    recordEngineListener.onRecordCancelFinished();
                } else {
                    recordEngineListener.onRecordStopFinished();
                }
            }
        }
        MethodTracer.m(53727);
    }

    /**
     * --------------------------------------录音状态控制--------------------------------------
     */
    public final void recoverRecordState(String recoverRecordEdit) {
        // Returns early, leaving the fresh session untouched, when there is no store or the load
        // yields null. Otherwise it restores receiver counters, the source switches, paths,
        // channel positions, fifo state and delay frames, then reports the volume to the listener.
        MethodTracer.j(53767);
        Logz.tag(TAG).i("RecordEngine recover continue record status");
        if (recordEditFile == null) {
            Logz.tag(TAG).e("RecordEngine mRecordEditFile is null");
            MethodTracer.m(53767);
            return;
        }

        tmpRecordEdit = recordEditFile.load(recoverRecordEdit);
        if (tmpRecordEdit == null) {
            Logz.tag(TAG).e("RecordEngine mTmpRecordEdit is null, maybe path %s doesn't exist", recoverRecordEdit);
            MethodTracer.m(53767);
            return;
        }
        // This overwrites the volume passed to start(). audioFifoFilter.restoreState below applies
        // it to the filter.
        musicVolume = tmpRecordEdit.musicVolume;
        recorderReceiver.writtenBytes = tmpRecordEdit.writtenBytes;
        recorderReceiver.encodedFrames = tmpRecordEdit.encodedFrames;
        recorderReceiver.recordedSamples = tmpRecordEdit.recordedSamples;
        recorderReceiver.recordOffset = tmpRecordEdit.recordOffset;
        micOn = tmpRecordEdit.micOn;
        musicOn = tmpRecordEdit.musicOn;
        effectOn = tmpRecordEdit.effectOn;

        // Goes through setMusicPath, so the channel also gets skipTime(-1).
        setMusicPath(tmpRecordEdit.musicPath, tmpRecordEdit.musicType, tmpRecordEdit.musicStartTime);
        setEffectPath(tmpRecordEdit.effectPath, tmpRecordEdit.effectType, tmpRecordEdit.effectStartTime);
        // Playback resumes one position past the saved one; for example, a saved musicPos of 15
        // restarts at 16. The two zero arguments are the clip and record offsets that
        // clipAudioTime passes instead.
        musicPlayChannel.resetStateAfterRecover(tmpRecordEdit.musicPos + 1, 0, 0);
        effectPlayChannel.resetStateAfterRecover(tmpRecordEdit.effectPos + 1, 0, 0);
        audioFifoFilter.restoreState(musicVolume, micOn);
        // Delay frames are set only when music or effect is on, so a mic-only session keeps the
        // receiver's current delay. Unlike captureRecordState, Bluetooth is not checked here.
        if (musicOn || effectOn) {
            if (audioController.recordMode == AudioController.RecordMode.SPEAKERMODE) {
                recorderReceiver.delayFrames = speakerDelayFrames;
            }
            if (audioController.recordMode == AudioController.RecordMode.HEADSETMODE) {
                recorderReceiver.delayFrames = headsetDelayFrames;
            }
        }

        if (recordEngineListener != null) {
            recordEngineListener.onVolumeChanged(musicVolume, 0);
        }
        MethodTracer.m(53767);
    }

    /**
     * This is a no-op before the controller exists.
     */
    public void setMonitor(boolean isMonitor) {
        MethodTracer.j(53774);
        Logz.tag(TAG).i("RecordEngine setMonitor isMonitor = " + isMonitor);
        if (audioController != null) {
            audioController.setMonitor(isMonitor);
        }
        MethodTracer.m(53774);
    }

    /**
     * 设置监听静音
     */
    public void setMonitorMute(boolean isTurnOnBluetooth) {
        // The flag is passed on unchanged; this does nothing before the controller exists.
        MethodTracer.j(53769);
        if (audioController != null) {
            audioController.setMonitorMute(isTurnOnBluetooth);
        }
        MethodTracer.m(53769);
    }

    /**
     * 耳机或蓝牙设备变化时，更新蓝牙状态与录音模式
     */
    public void bluetoothDeviceChanged(boolean bluetoothOn) {
        // The bluetoothOn argument is only logged. Headset and Bluetooth state are read from
        // AudioManager. Inside the lock, a wired headset releases the AudioStateListener and
        // forces Bluetooth off; otherwise a listener is ensured and Bluetooth follows
        // isBluetoothScoOn(). This requires the controller to exist.
        MethodTracer.j(53768);
        Logz.tag(TAG).e("RecordEngine bluetoothDeviceChanged bluetoothOn = " + bluetoothOn);
        // onRecordResourceFinished releases audioStateListener under the same lock, so the two
        // cannot race over creating and releasing it.
        synchronized (syncLock) {
            boolean isHeadsetOn = audioManager.isWiredHeadsetOn();
            Logz.tag(TAG).e("RecordEngine bluetoothDeviceChanged isHeadsetOn = " + isHeadsetOn);
            if (isHeadsetOn) {
                if (audioStateListener != null) {
                    audioStateListener.release();
                    audioStateListener = null;
                }
                audioController.setBluetoothOn(false);
            } else {
                if (audioStateListener == null) {
                    audioStateListener = new AudioStateListener(this);
                }
                boolean isBluetoothOn = audioManager.isBluetoothScoOn();
                Logz.tag(TAG).e("RecordEngine bluetoothDeviceChanged isBluetoothOn = " + isBluetoothOn);
                audioController.setBluetoothOn(isBluetoothOn);
            }
        }
        // The mode is recomputed after the Bluetooth flag changes, and the fifo filter is reset
        // only when the mic is on.
        updateRecordMode();
        if (micOn) {
            if (audioFifoFilter != null) {
                audioFifoFilter.reset();
            }
        }
        MethodTracer.m(53768);
    }


    /**
     * --------------------------------------音乐播放通道--------------------------------------
     */
    public void setMusicPath(String musicPath, JNIFFmpegDecoder.AudioType audioType, long startTime) {
        // Passes -1 as the skip offset to setMusicPathWithOffset.
        MethodTracer.j(53738);
        setMusicPathWithOffset(musicPath, audioType, startTime, -1);
        MethodTracer.m(53738);
    }

    /**
     * The path, type and start time are stored even when no channel exists yet, so
     * createMusicPlayChannel can apply them later. With a live channel, the path is applied at
     * once, followed by skipTime with the given offset.
     */
    public void setMusicPathWithOffset(String musicPath, JNIFFmpegDecoder.AudioType audioType, long startTime,
                                       long decodeStartPosToRecordTime) {

        MethodTracer.j(53739);
        Logz.tag(TAG).i("RecordEngine set music path %s", musicPath);
        this.musicPath = musicPath;
        musicType = audioType;
        musicStartTime = startTime;
        if (musicPlayChannel != null) {
            musicPlayChannel.setMusicPath(this.musicPath, musicType);
            musicPlayChannel.skipTime(decodeStartPosToRecordTime);
        }
        MethodTracer.m(53739);
    }

    /**
     * Clamps the input to [-0.6, 0.6]; for example, 1.2 becomes 0.6 and -0.9 becomes -0.6. The
     * delay passed along is the mode's delay frames plus 2: headset gives 8 + 2 = 10 and speaker
     * gives 10 + 2 = 12. Headset is the default when there is no controller.
     */
    public void setMusicDelayPosition(float millis) {
        MethodTracer.j(53772);
        Logz.tag(TAG).i("RecordEngine setMusicDelayPosition position = " + millis);
        if (millis > 0.6f) {
            millis = 0.6f;
        } else if (millis < -0.6f) {
            millis = -0.6f;
        }
        if (recorderReceiver != null && recorderReceiver.musicDelayAdjuster != null) {
            int yinyongDelay = headsetDelayFrames;
            if (audioController != null) {
                if (audioController.recordMode == AudioController.RecordMode.HEADSETMODE) {
                    yinyongDelay = headsetDelayFrames;
                } else if (audioController.recordMode == AudioController.RecordMode.SPEAKERMODE) {
                    yinyongDelay = speakerDelayFrames;
                }
            }

            // 额外补偿 2 帧延迟
            yinyongDelay += 2;
            recorderReceiver.musicDelayAdjuster.setDelay(millis, yinyongDelay);
        }

        MethodTracer.m(53772);
    }

    /**
     * 设置背景音乐音量
     */
    public void setMusicVolume(float level) {
        // The value is stored even when the filter does not exist yet; captureRecordState saves
        // this field into snapshots.
        MethodTracer.j(53746);
        Logz.tag(TAG).i("RecordEngine set music volume %f", level);
        if (audioFifoFilter != null) {
            audioFifoFilter.setMusicVolume(level);
        }
        musicVolume = level;
        MethodTracer.m(53746);
    }

    /**
     * Returns the start time given with the music path, not a playback position.
     */
    public long getMusicOffset() {
        return musicStartTime;
    }

    /**
     * Requires musicPlayChannel, which exists only after start() has run.
     */
    public long getMusicPosition() {
        MethodTracer.j(53742);
        long musicPosition = musicPlayChannel.getPlayPosition();
        MethodTracer.m(53742);
        return musicPosition;
    }

    public long getMusicDuration() {
        MethodTracer.j(53743);
        long musicDuration = musicPlayChannel.getDuration();
        MethodTracer.m(53743);
        return musicDuration;
    }

    public JNIFFmpegDecoder.AudioType getMusicType() {
        return musicType;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public boolean isMusicOn() {
        return musicOn;
    }
    /**
     * --------------------------------------音乐播放通道--------------------------------------
     */

    /**
     * --------------------------------------音效播放通道--------------------------------------
     */
    public void setEffectPath(String effectPath, JNIFFmpegDecoder.AudioType effectType, long startTime) {
        // Unlike setMusicPathWithOffset, this makes no skipTime call on the channel.
        MethodTracer.j(53740);
        Logz.tag(TAG).i("RecordEngine set effect path %s", effectPath);
        this.effectPath = effectPath;
        this.effectType = effectType;
        effectStartTime = startTime;
        if (effectPlayChannel != null) {
            effectPlayChannel.setEffectPath(this.effectPath, this.effectType);
        }
        MethodTracer.m(53740);
    }

    /**
     * 音效播放的结束监听
     */
    @Override
    public void onEffectPlayFinished() {
        // Disabling first may pause the controller if mic and music are also off; the listener is
        // notified after that.
        MethodTracer.j(53756);
        setEffectEnabled(false);
        if (null != recordEngineListener) {
            recordEngineListener.onEffectPlayFinished();
        }
        MethodTracer.m(53756);
    }

    /**
     * Requires the controller and channel. Enabling activates the controller. If this leaves mic,
     * music and effect all off, the controller is paused, so disabling one source pauses only when
     * it was the last one on.
     */
    public void setMusicEnabled(boolean enabled) {
        MethodTracer.j(53735);
        Logz.tag(TAG).i("RecordEngine music %b", enabled);
        musicPlayChannel.setChannelPlaying(enabled);
        musicOn = enabled;
        if (enabled) {
            audioController.activateController();
        }
        if (!micOn && !musicOn && !effectOn) {
            audioController.pauseController();
        }
        MethodTracer.m(53735);
    }

    /**
     * 设置麦音
     */
    public void setMicEnabled(boolean enabled) {
        // The mic has no play channel; its switch lives on the controller as micEnabled, which
        // captureRecordState reads back.
        MethodTracer.j(53733);
        Logz.tag(TAG).i("RecordEngine mic %b", enabled);
        audioController.micEnabled = enabled;
        micOn = enabled;
        if (enabled) {
            audioController.activateController();
        }
        if (!micOn && !musicOn && !effectOn) {
            audioController.pauseController();
        }
        MethodTracer.m(53733);
    }

    /**
     * Same activate-or-pause rule as setMusicEnabled, applied to the effect channel.
     */
    public void setEffectEnabled(boolean enabled) {
        MethodTracer.j(53736);
        Logz.tag(TAG).i("RecordEngine effect %b", enabled);
        effectPlayChannel.setChannelPlaying(enabled);
        effectOn = enabled;
        if (enabled) {
            audioController.activateController();
        }
        if (!micOn && !musicOn && !effectOn) {
            audioController.pauseController();
        }
        MethodTracer.m(53736);
    }

    public String getEffectPath() {
        return effectPath;
    }

    public JNIFFmpegDecoder.AudioType getEffectType() {
        return effectType;
    }

    public long getEffectStartTime() {
        return effectStartTime;
    }

    /**
     * Requires effectPlayChannel, which exists only after start() has run.
     */
    public long getEffectPosition() {
        MethodTracer.j(53744);
        long effectPosition = effectPlayChannel.getPlayPosition();
        MethodTracer.m(53744);
        return effectPosition;
    }

    public long getEffectDuration() {
        MethodTracer.j(53745);
        long effectDuration = effectPlayChannel.getDuration();
        MethodTracer.m(53745);
        return effectDuration;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isEffectOn() {
        return effectOn;
    }

    /**
     * --------------------------------------音效播放通道--------------------------------------
     */



    public void setSoundConsoleType(LZSoundConsole.LZSoundConsoleType lzSoundConsoleType) {
        // Each call writes the same fixed equalizer array as setVocoderStyle and a fixed console
        // array, then sets the console type. This overrides any values applied earlier by
        // setVoiceBeautifyParameters.
        MethodTracer.j(53773);
        Logz.tag(TAG).i("RecordEngine setSoundConsole type = " + lzSoundConsoleType);
        if (equalizerFilter != null) {
            float eqValue[] = {-12, 0, 0, 1, 2, 2, 1, -2, -9, -12};
            equalizerFilter.setEqValues(eqValue);
        }
        if (soundConsoleFilter != null) {
            float dspValue[] = {0, 0.5f, 1, 0.5f, 0, 0.2f, 1, 0.1f, 0.5f};
            soundConsoleFilter.setConsoleValues(dspValue);
        }
        if (soundConsoleFilter != null) {
            soundConsoleFilter.setConsoleType(lzSoundConsoleType);
        }
        MethodTracer.m(53773);
    }


    /**
     * 声音灵敏度
     */
    public void setVocoderStrength(float level) {
        // Filters exist only after start(), so calls made earlier are dropped rather than stored.
        MethodTracer.j(53776);

        if (vocoderFilter != null) {
            vocoderFilter.setStrength(level);
        }
        MethodTracer.m(53776);
    }

    /**
     * 音色改变
     */
    public void setVocoderStyle(JNIChannelVocoder.VocoderType vocoderStyle, String komisMusicPath) {
        // Resets the equalizer to the fixed array before setting the style; the second argument
        // goes to the vocoder unchanged.
        MethodTracer.j(53775);
        Logz.tag(TAG).i("RecordEngine setStyle style = " + vocoderStyle);
        if (equalizerFilter != null) {
            float eqValue[] = {-12, 0, 0, 1, 2, 2, 1, -2, -9, -12};
            equalizerFilter.setEqValues(eqValue);
        }
        if (vocoderFilter != null) {
            vocoderFilter.setStyle(vocoderStyle, komisMusicPath);
        }
        MethodTracer.m(53775);
    }

    /**
     * 开启asmr
     */
    public void setAsmrOn(boolean isASMROn) {
        // Like the other ASMR setters, this is dropped when called before start() creates the
        // filter.
        MethodTracer.j(53777);
        Logz.tag(TAG).i("RecordEngine setASMROn isASMROn = " + isASMROn);
        if (asmrFilter != null) {
            asmrFilter.setAsmrOn(isASMROn);
        }
        MethodTracer.m(53777);
    }

    public void setAsmrDirection(int direct) {
        MethodTracer.j(53779);
        Logz.tag(TAG).i("RecordEngine setASMRDiraction diraction = " + direct);
        if (asmrFilter != null) {
            asmrFilter.setDirection(direct);
        }
        MethodTracer.m(53779);
    }

    public void setAsmrDistance(float distance) {
        MethodTracer.j(53781);
        Logz.tag(TAG).i("RecordEngine setASMRDistance distance = " + distance);
        if (asmrFilter != null) {
            asmrFilter.setDistance(distance);
        }
        MethodTracer.m(53781);
    }

    /**
     * Returns 0 when no ASMR filter exists.
     */
    public int getAsmrIntensity() {
        MethodTracer.j(53782);
        if (asmrFilter != null) {
            int intensity = asmrFilter.getIntensity();
            MethodTracer.m(53782);
            return intensity;
        }
        MethodTracer.m(53782);
        return 0;

    }

    public void setAsmrRotate(boolean isStart, boolean isClockWise) {
        MethodTracer.j(53780);
        Logz.tag(TAG).i("RecordEngine setASMRRotate isClockWise = " + isClockWise);
        if (asmrFilter != null) {
            asmrFilter.setRotate(isStart, isClockWise);
        }
        MethodTracer.m(53780);
    }

    /**
     * Returns false when no ASMR filter exists.
     */
    public boolean isAsmrRunning() {
        MethodTracer.j(53778);
        if (asmrFilter != null) {
            boolean running = asmrFilter.isRunning();
            MethodTracer.m(53778);
            return running;
        }
        MethodTracer.m(53778);
        return false;
    }

    /**
     * Parameters are set before the on switch, so the receiver has them by the time it is enabled.
     */
    public void setRecordAIOn(boolean isRecordAIOpen, int mode, int recordBitrate) {
        MethodTracer.j(53784);

        Logz.tag(TAG).d("RecordEngine setRecordAIOn isOpen = " + isRecordAIOpen);
        Logz.tag(TAG).d("RecordEngine setRecordAIOn bitrate = " + recordBitrate);
        if (recordAIReceiver != null) {
            recordAIReceiver.setParams(mode, recordBitrate);
            recordAIReceiver.setOn(isRecordAIOpen);
        }
        MethodTracer.m(53784);
    }

    public void setRecordAIMaxLength(int maxlengthbys) {
        MethodTracer.j(53785);
        Logz.tag(TAG).d("RecordEngine setRecordAIMaxLength lengthByS = " + maxlengthbys);
        if (recordAIReceiver != null) {
            recordAIReceiver.setMaxLength(maxlengthbys);
        }
        MethodTracer.m(53785);
    }

    /**
     * The config is updated even when no filters exist. When they do, the console is set to
     * Default with the config's console values, the vocoder to the Defalt style with a null path,
     * and the equalizer to the config's values. This undoes earlier setSoundConsoleType or
     * setVocoderStyle calls.
     */
    public void setVoiceBeautifyParameters(String funPargarams) {
        MethodTracer.j(53712);
        Logz.tag(TAG).e("RecordEngine setVoiceBeautifyFilter parameters = %s", funPargarams);
        VoiceBeautifyConfig.setBeautifyParams(funPargarams);
        if(soundConsoleFilter!=null){
            soundConsoleFilter.setConsoleType(LZSoundConsole.LZSoundConsoleType.Default);
            soundConsoleFilter.setConsoleValues(VoiceBeautifyConfig.soundConsoleValues);
        }
        if(vocoderFilter!=null){
            vocoderFilter.setStyle(JNIChannelVocoder.VocoderType.Defalt,null);
        }
        if(equalizerFilter!=null){
            equalizerFilter.setEqValues(VoiceBeautifyConfig.equalizerValues);
        }
        MethodTracer.m(53712);
    }

    public void setVoiceProcessOn(boolean isOn) {
    }

    /**
     * The path goes only to the AI receiver and is dropped before start() creates it.
     */
    public void setResourcePath(String resourcePath) {
        MethodTracer.j(53783);
        Logz.tag(TAG).d("RecordEngine setResource savePath = " + resourcePath);
        if (recordAIReceiver != null) {
            recordAIReceiver.setResourcePath(resourcePath);
        }
        MethodTracer.m(53783);
    }

    /**
     * The listener is always told true here.
     */
    @Override
    public void onInitFinish() {
        MethodTracer.j(53724);
        if (null != recordEngineListener) {
            recordEngineListener.onInitFinish(true);
        }
        MethodTracer.m(53724);
    }

    @Override
    public void onUsbRecording() {
        MethodTracer.j(53771);
        if (null != recordEngineListener) {
            recordEngineListener.onUsbRecording();
        }
        MethodTracer.m(53771);
    }

    /**
     * Stores the flag and pushes it to the controller. It then reruns bluetoothDeviceChanged,
     * where the false argument is only logged, to re-read headset and Bluetooth state and
     * recompute the mode. A connected USB mic gives headset mode.
     */
    @Override
    public void onUsbMicStatusChanged(boolean isConnected) {
        MethodTracer.j(53770);
        usbMicConnected = isConnected;
        if (audioController != null) {
            audioController.setUsbMicOn(isConnected);
        }
        bluetoothDeviceChanged(false);
        MethodTracer.m(53770);
    }

    @Override
    public void onControllerStopFinished() {
        // Either this or onEncodeFinished may arrive last; checkStopFinished waits for both.
        MethodTracer.j(53725);
        controllerStopped = true;
        checkStopFinished();
        MethodTracer.m(53725);
    }

    @Override
    public void onEncodeUpdata(float encodeUpdata) {
    }

    @Override
    public void onEncodeFinished() {
        // Sets the second flag that checkStopFinished requires.
        MethodTracer.j(53726);
        encodeFinished = true;
        checkStopFinished();
        MethodTracer.m(53726);
    }

    @Override
    public void onRecordChannelHasBeenForbidden() {
        MethodTracer.j(53728);
        if (null != recordEngineListener) {
            recordEngineListener.onRecordChannelHasBeenForbidden();
        }
        MethodTracer.m(53728);
    }

    @Override
    public void onRecordChannelRecordingError() {
        MethodTracer.j(53729);
        if (null != recordEngineListener) {
            recordEngineListener.onRecordChannelRecordingError();
        }
        MethodTracer.m(53729);
    }

    @Override
    public void onRecordChannelWhiffMic() {
        MethodTracer.j(53730);
        if (null != recordEngineListener) {
            recordEngineListener.onRecordChannelWhiffMic();
        }
        MethodTracer.m(53730);
    }

    @Override
    public void onRecordResourceFinished() {
        // Releases the decoders, every filter and both receivers, each only when non-null. The
        // recorder receiver is given the cancelled flag. audioStateListener is released under
        // syncLock so this cannot race with bluetoothDeviceChanged recreating it.
        MethodTracer.j(53731);
        if (musicPlayChannel != null) {
            musicPlayChannel.releaseDecoder();
        }
        if (effectPlayChannel != null) {
            effectPlayChannel.releaseDecoder();
        }
        if (noiseReductionFilter != null) {
            noiseReductionFilter.release();
        }
        if (audioFifoFilter != null) {
            audioFifoFilter.release();
        }
        if (null != equalizerFilter) {
            equalizerFilter.release();
        }
        if (vocoderFilter != null) {
            vocoderFilter.release();
        }
        if (asmrFilter != null) {
            asmrFilter.release();
        }
        if (soundConsoleFilter != null) {
            soundConsoleFilter.release();
        }
        if (recorderReceiver != null) {
            recorderReceiver.release(cancelled);
        }
        if (recordAIReceiver != null) {
            recordAIReceiver.release();
        }
        synchronized (syncLock) {
            if (audioStateListener != null) {
                audioStateListener.release();
                audioStateListener = null;
            }
        }
        MethodTracer.m(53731);
    }

    @Override
    public void onRecordFileLostError() {
        MethodTracer.j(53749);
        if (null != recordEngineListener) {
            recordEngineListener.onRecordFileLostError();
        }
        MethodTracer.m(53749);
    }

    @Override
    public void onMusicFileNonExist() {
        MethodTracer.j(53748);
        // Turning music off first may pause the controller before the listener is told that the
        // file is missing.
        setMusicEnabled(false);
        if (null != recordEngineListener) {
            recordEngineListener.onMusicFileNonExist();
        }
        MethodTracer.m(53748);
    }

    @Override
    public void onOpenMediaError() {
        MethodTracer.j(53750);
        if (null != recordEngineListener) {
            recordEngineListener.onOpenMediaError();
        }
        MethodTracer.m(53750);
    }

    @Override
    public void onInitMediaError() {
        MethodTracer.j(53751);
        if (null != recordEngineListener) {
            recordEngineListener.onInitMediaError();
        }
        MethodTracer.m(53751);
    }

    @Override
    public void onMusicPlayFinished() {
        MethodTracer.j(53753);
        // Same order as a missing file: music is disabled, then the listener is notified.
        setMusicEnabled(false);
        if (null != recordEngineListener) {
            recordEngineListener.onMusicPlayFinished();
        }
        MethodTracer.m(53753);
    }

    @Override
    public void onAddVolumeData(float volumeLevel) {
        MethodTracer.j(53764);
        if (null != recordEngineListener) {
            recordEngineListener.onAddVolumeData(volumeLevel);
        }
        MethodTracer.m(53764);
    }

    @Override
    public void onAddMusicVolumeData(float volumeLevel) {

    }

    @Override
    public void onVolumeChanged(float recordVolume, float musicVolume) {
        MethodTracer.j(53747);
        // The first argument is stored as musicVolume, the same position recoverRecordState uses
        // when it reports the music volume. Both values are forwarded unchanged.
        this.musicVolume = recordVolume;
        if (recordEngineListener != null) {
            recordEngineListener.onVolumeChanged(recordVolume, musicVolume);
        }
        MethodTracer.m(53747);
    }

    @Override
    public void onAddMicVolume(float volume) {
        MethodTracer.j(53734);
        if (recordEngineListener != null) {
            recordEngineListener.onAddMicVolume(volume);
        }
        MethodTracer.m(53734);
    }

    @Override
    public void onSaveRecordState() {
        // Each call creates a new snapshot object, so list entries do not share state. The
        // snapshot is appended to recordEditStates and persisted through the store when one
        // exists.
        MethodTracer.j(53762);
        captureRecordState();
        recordEditStates.add(tmpRecordEdit);
        if (recordEditFile != null) {
            recordEditFile.save(tmpRecordEdit);
        }
        MethodTracer.m(53762);
    }
    /**
     * 捕获录音状态
     */
    public final void captureRecordState() {
        // Requires the fifo filter, controller, both channels and recorder receiver. Saved on/off
        // flags for music and effect come from the channels, while the position rewinds below
        // depend on the musicOn and effectOn fields.
        MethodTracer.j(53760);
        tmpRecordEdit = new RecordEditState();
        tmpRecordEdit.fifoState = audioFifoFilter.getState();
        tmpRecordEdit.musicVolume = musicVolume;
        tmpRecordEdit.micOn = audioController.micEnabled;
        tmpRecordEdit.musicOn = musicPlayChannel.getChannelPlaying();
        tmpRecordEdit.effectOn = effectPlayChannel.getChannelPlaying();
        tmpRecordEdit.writtenBytes = recorderReceiver.writtenBytes;
        tmpRecordEdit.encodedFrames = recorderReceiver.encodedFrames;
        tmpRecordEdit.recordedSamples = recorderReceiver.recordedSamples;
        tmpRecordEdit.recordOffset = recorderReceiver.recordOffset;
        tmpRecordEdit.musicPath = musicPath;
        tmpRecordEdit.effectPath = effectPath;
        tmpRecordEdit.musicType = musicType;
        tmpRecordEdit.effectType = effectType;
        tmpRecordEdit.musicPos = musicPlayChannel.songPos;
        tmpRecordEdit.effectPos = effectPlayChannel.songPos;
        //判断 查看耳机状态，影响回删模式
        if (audioController.recordMode == AudioController.RecordMode.SPEAKERMODE && !audioController.isBluetoothOn()) {
            if (musicOn) {
                tmpRecordEdit.musicPos = (tmpRecordEdit.musicPos >= speakerDelayFrames) ? (int) (tmpRecordEdit.musicPos - speakerDelayFrames) : 0;
            }
            if (effectOn) {
                tmpRecordEdit.effectPos = (tmpRecordEdit.effectPos >= speakerDelayFrames) ? (int) (tmpRecordEdit.effectPos - speakerDelayFrames) : 0;
            }
        }
        if (audioController.recordMode == AudioController.RecordMode.HEADSETMODE || audioController.isBluetoothOn()) {
            if (musicOn) {
                tmpRecordEdit.musicPos = (tmpRecordEdit.musicPos >= headsetDelayFrames) ? (int) (tmpRecordEdit.musicPos - headsetDelayFrames) : 0;
            }
            if (effectOn) {
                tmpRecordEdit.effectPos = (tmpRecordEdit.effectPos >= headsetDelayFrames) ? (int) (tmpRecordEdit.effectPos - headsetDelayFrames) : 0;
            }
        }
        tmpRecordEdit.musicStartTime = musicStartTime;
        tmpRecordEdit.effectStartTime = effectStartTime;
        MethodTracer.m(53760);
    }

    @Override
    public void onStorageFull() {
    }

    @Override
    public void onRecordPcmData(byte[] pcmData) {
    }


    /**
     * 裁剪（剪辑）
     */
    public long clipAudioTime(long time) {
        // A time of 0 resets the clip first. With no snapshots it returns 0 after the receiver
        // clip but before any state is restored. Otherwise it picks a snapshot, drops every later
        // one, and restores switches, counters, fifo state, paths and positions from it. It
        // returns applyClip's result.
        MethodTracer.j(53766);
        Logz.tag(TAG).i("RecordEngine audio clip time %d", time);
        if (time == 0) {
            recorderReceiver.resetClip();
        }
        long remainTime = recorderReceiver.clip(time);
        int recordStateCount = recordEditStates.size();
        if (recordStateCount <= 0) {
            MethodTracer.m(53766);
            return 0;
        }
        int clipIndex = 0;
        // A non-positive remainder keeps the newest snapshot; otherwise it steps back by the
        // number of snapshots the remainder covers.
        if (remainTime <= 0) {
            clipIndex = recordEditStates.size() - 1;
        } else {
            // 在剩余录音剪录的时候，需要查找缓存中的点 44100*x/8192/1000
            int curIndex = Math.round(remainTime * 44100.0f / 8192.0f / 1000.0f);
            clipIndex = recordEditStates.size() - 1 - curIndex;
        }
        // For example, 3 snapshots with curIndex 5 gives -3, which is clamped to the oldest
        // snapshot at index 0.
        if (clipIndex < 0) {
            clipIndex = 0;
        }
        Logz.tag(TAG).i("RecordEngine audio clip index %d", clipIndex);
        RecordEditState clipState = new RecordEditState();
        clipState = recordEditStates.get(clipIndex);
        // Removing from the tail down to clipIndex + 1 leaves the chosen snapshot last, and no
        // index shifts during the loop.
        for (int i = recordEditStates.size() - 1; i > clipIndex; i--) {
            recordEditStates.remove(i);
        }

        // The controller is resumed before the switches are restored, and it is not paused here
        // even if all three come back off.
        audioController.resumeController();
        musicOn = clipState.musicOn;
        musicPlayChannel.setChannelPlaying(musicOn);
        effectOn = clipState.effectOn;
        effectPlayChannel.setChannelPlaying(effectOn);
        micOn = clipState.micOn;
        audioController.micEnabled = micOn;

        // applyClip runs after the switches are restored, and its result becomes the return value.
        remainTime = recorderReceiver.applyClip(remainTime);
        tmpRecordEdit.recordedSamples = recorderReceiver.recordedSamples = clipState.recordedSamples;
        recorderReceiver.recordOffset = clipState.recordOffset;
        // The second argument is the number of snapshots dropped; for example, 20 - 14 - 1 = 5.
        audioFifoFilter.clipState(clipState.fifoState, recordStateCount - clipIndex - 1);
        musicVolume = clipState.musicVolume;
        recorderReceiver.writtenBytes = clipState.writtenBytes;
        recorderReceiver.encodedFrames = clipState.encodedFrames;
        setMusicPath(clipState.musicPath, clipState.musicType, clipState.musicStartTime);
        setEffectPath(clipState.effectPath, clipState.effectType, clipState.effectStartTime);
        int musicPointTime = clipState.musicPos;
        int effectPointTime = clipState.effectPos;
        // The positions are not rewound again here, because captureRecordState already stored them
        // rewound. The receiver's clip and record offsets are passed along.
        musicPlayChannel.resetStateAfterRecover(musicPointTime, recorderReceiver.clipOffset, recorderReceiver.recordOffset);
        effectPlayChannel.resetStateAfterRecover(effectPointTime, recorderReceiver.clipOffset, recorderReceiver.recordOffset);

        // Uses the same mode split as captureRecordState; delay frames change only when music or
        // effect is on.
        if (musicOn || effectOn) {
            //判断 查看耳机状态，影响回删模式
            if (audioController.recordMode == AudioController.RecordMode.SPEAKERMODE && !audioController.isBluetoothOn()) {
                recorderReceiver.delayFrames = speakerDelayFrames;
            }
            if (audioController.recordMode == AudioController.RecordMode.HEADSETMODE || audioController.isBluetoothOn()) {
                recorderReceiver.delayFrames = headsetDelayFrames;
            }
        }

        // Persisting the chosen snapshot makes the store's latest state match the clip point.
        if (recordEditFile != null) {
            recordEditFile.save(clipState);
        }
        MethodTracer.m(53766);
        return remainTime;
    }

    public long getRecordedDuration() {
        // Duration in milliseconds is samples ÷ sampleRate × 1000; for example, 88200 samples at
        // 44100 gives 2000. It returns 0 and logs an error before the receiver or controller
        // exists.
        MethodTracer.j(53759);
        long length = 0;
        if (recorderReceiver != null && audioController != null) {
            length = (long) ((recorderReceiver.recordedSamples * 1.0 / audioController.sampleRate) * 1000.0);
            MethodTracer.m(53759);
            return length;
        } else {
            Logz.tag(TAG).e("RecordEngine mRecorderReceiver or mAudioController has not create");
        }
        MethodTracer.m(53759);
        return length;
    }
}
