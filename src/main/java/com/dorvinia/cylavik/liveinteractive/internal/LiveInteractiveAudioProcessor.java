/*
 * A single processor object runs a mixing thread and also serves the capture and remote-audio
 * callbacks. The thread renders the music and effect channels through their filters into a shared
 * KTV buffer and a local AudioTrack. The capture path buffers local voice and optionally filters
 * it and plays it back as an in-ear monitor. It then mixes in music read back from the KTV buffer
 * after the measured playback delay. While broadcasting, updateLockStatus and lockState pace the
 * thread against the capture callbacks. Most setters return early until initProcessor has run, and
 * releaseAudioProcessor clears initialized, wakes the thread and frees all resources.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant;
import com.dorvinia.cylavik.liveutilities.JNIChannelVocoder.VocoderType;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.record.audiomix.AudioMixBuffer;
import com.dorvinia.cylavik.record.audiomixerclient.AudioController;
import com.dorvinia.cylavik.record.audiomixerclient.modules.MusicChannel;
import com.dorvinia.cylavik.soundconsole.LZSoundConsole.LZSoundConsoleType;

import audio.interactive.info.DeviceInspector;

import audioeffect.AudioBufferOps;
import audioeffect.Equalizer;
import audioeffect.PitchShifter;
import audioeffect.ReverbEffect;
import audioeffect.Vocoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending Thread lets initProcessor call start() so that run() becomes the mixing loop. One
 * shared instance is kept in sInstance and handed out by getInstance.
 */
public class LiveInteractiveAudioProcessor extends Thread {
    public final int sampleRate = 44100;
    public final int channelCount = 2;
    /**
     * Samples per channel in one mixing frame. A stereo frame is frameSize × channelCount = 2048
     * interleaved shorts, which is the unit run() renders and the capture path processes.
     */
    public final int frameSize = 1024;
    public final int bytesPerSample = 4;

    /**
     * Capacity given to the KTV AudioMixBuffer. In the units its write calls use (2048 per frame
     * from run()), this holds 50 stereo frames of music waiting for the capture path.
     */
    public final int ktvBufferSize = 100 * 1024;
    /**
     * Applied to the reverb only when addVoiceFilters creates it. setSoundConsole later changes
     * the reverb directly and does not update this field.
     */
    public LZSoundConsoleType soundConsoleType = LZSoundConsoleType.Sweet;
    /**
     * When true, processLocalSpeakerData runs each captured frame through voiceChannel's filters
     * before volume and mixing.
     */
    public boolean effectEnabled = false;
    public final int maxFilters = 4;
    /**
     * When true, captured samples are zeroed before buffering, so only music and no voice reaches
     * the output.
     */
    public boolean muted = false;
    /**
     * When true, processRemoteSpeakerData zeroes remote audio instead of scaling it by
     * remoteVolume.
     */
    public boolean bypassGain = false;
    /**
     * Render target for one channel's frame in run(). Each playing channel writes 2048 samples
     * here, then its filters process the data in place before it is mixed into mixOutput.
     */
    public short[] mixBuffer = new short[frameSize * channelCount * 2];//4096
    /**
     * Holds one frame of captured voice taken from voiceBuffer. The frame is filtered, scaled,
     * mixed with delayed music and then written to outputBuffer.
     */
    public short[] speakerBuffer = new short[frameSize * channelCount];//2048
    /**
     * Created lazily with voiceBuffer. Whole frames go in and exactly the callback's sample count
     * comes out, so the callback size need not match the 1024-per-channel frame size.
     */
    public AudioMixBuffer outputBuffer;
    /**
     * Sum of all playing channels for one frame. It is written both to ktvBuffer for the capture
     * path and to musicTrack for local playback.
     */
    public short[] mixOutput = new short[frameSize * channelCount];//2048
    /**
     * Music downmixed to one channel, used when the capture stream is not stereo.
     */
    public short[] monoBuffer = new short[frameSize * channelCount / 2];//1024
    /**
     * A single channel of voice samples that the voice filters process in place.
     */
    public short[] filterBuffer = new short[frameSize * channelCount / 2];//1024
    /**
     * Passed to AudioBufferOps.copy before mixOutput, speakerBuffer and micBuffer are filled each
     * frame. It is also the initial content written into a newly created voiceBuffer.
     */
    public short[] tempBuffer = new short[frameSize * channelCount];//2048
    /**
     * Passed with mixBuffer to AudioBufferOps.copy before each channel renders into it.
     */
    public short[] channelBuffer = new short[frameSize * channelCount * 2];//4096
    /**
     * Receives one stereo frame of mixed music read back from ktvBuffer, ready to be mixed into
     * the captured voice.
     */
    public short[] micBuffer = new short[frameSize * channelCount];//2048
    /**
     * Receives music, effect and KTV position callbacks. It may be null, and every call site
     * checks for that before calling.
     */
    public IInteractiveRtcListener rtcListener;
    /**
     * Local playback of the music mix. The run thread creates, replaces and releases it, and
     * releaseAudioProcessor polls for it to become null.
     */
    public AudioTrack musicTrack;
    /**
     * In-ear monitor track. The capture callback thread creates it lazily the first time
     * monitoring is active.
     */
    public AudioTrack voiceTrack;
    /**
     * Volatile because the run loop and the callbacks read it while other threads set it. Clearing
     * it stops the loop and makes almost every setter and callback return early.
     */
    public volatile boolean initialized = false;
    /**
     * Monitor playback happens only when both this flag and monitorActive are true.
     */
    public boolean monitorVoice = false;
    public boolean monitorActive = false;
    public String musicTag = "music";
    /**
     * Raised by setMusicPath and by non-broadcast playback. The next broadcasting capture callback
     * clears it and empties ktvBuffer, so voice and music restart from the same point.
     */
    public volatile boolean musicNeedsSync = true;
    /**
     * Set by setMic. It decides whether run() spends lockState credit and whether capture
     * callbacks resync ktvBuffer.
     */
    public volatile boolean broadcasting = false;
    /**
     * True if any channel in channelList reports playing. updateChannelPlaying recomputes it after
     * a play state changes.
     */
    public volatile boolean channelsPlaying = false;
    /**
     * Frame credit for the run loop. -1 means it runs freely, 0 means it waits on lock, and 1 or 2
     * are frames it may still produce while broadcasting.
     */
    public int lockState = -1;
    /**
     * Guards lockState and serves as the monitor the run loop waits on. releaseAudioProcessor
     * nulls it after notifying.
     */
    public Object lock = new Object();
    /**
     * Read by addMusicFilters and addVoiceFilters. When false no filter objects are created, and
     * the effect setters then find null filters and skip them.
     */
    public volatile boolean effectsAllowed = true;
    /**
     * Externally supplied delays. mediaDelayMs is used in track mode 0 and commDelayMs in mode 3,
     * each only when positive and no user delay is set.
     */
    public long mediaDelayMs = 0L;
    public long commDelayMs = 0L;
    /**
     * Largest delay measured so far for track mode 0 and for mode 3. measureTrackDelay keeps the
     * maximum, so a shorter later reading never lowers it.
     */
    public long defaultTrackDelay = 0L;
    public long ktvTrackDelay = 0L;
    /**
     * Latency of musicTrack as measured by measureTrackDelay after each track is created.
     */
    public long localDelayMs = 0L;
    /**
     * Manual offset accepted in -800..800. When it is non-zero, it is added to localDelayMs and
     * overrides the mode-specific delays.
     */
    public long userDelayMs = 0L;
    /**
     * Music hold-back in interleaved stereo samples, computed by getDelayLength and kept even. The
     * capture path uses it to decide when ktvBuffer holds enough music to read.
     */
    public long delayLength = 0L;
    /**
     * Cleared whenever the measured or user delay changes. The next capture callback with music
     * playing recomputes delayLength and sets it again.
     */
    public volatile boolean delayCalibrated = false;
    /**
     * Last remote position after delay correction. A new remote position is reported only when it
     * exceeds this value.
     */
    public long lastRemotePos = 0L;
    public boolean ktvMode = false;
    public long localMusicPos = 0L;
    /**
     * Latest local music position, sent to peers in the side-data JSON.
     */
    public long musicPos = 0L;
    /**
     * Position last sent, used so the same position is not sent twice in a row.
     */
    public long lastSentPos = 0L;
    /**
     * Advances only on callbacks that reach its test (KTV mode, bytes present, music playing).
     * With the >= 1 check, at most every second such callback sends a position.
     */
    public int sendCounter = 0;
    /**
     * Incremented per frame written to ktvBuffer. With the >= 1 check, the local position is
     * reported on every frame once a listener is set.
     */
    public int positionCounter = 0;
    /**
     * Static, so it is shared across instances and survives release. 3 selects voice-communication
     * attributes, and any other value media. For delays only 0 and 3 use external values; other
     * modes fall back to localDelayMs.
     */
    public static int trackMode = 3;
    /**
     * True until the first KTV position is sent or received. The first such event posts reportFlow
     * once and then clears this flag.
     */
    public boolean flowReported = true;
    /**
     * Evaluated during construction, before the constructor body. On an emulator,
     * createAudioProcessor forces track mode 0.
     */
    public boolean isEmulator = detectEmulator();
    /**
     * Static flags set by setTrackMode. The capture callback consumes voiceTrackDirty and the run
     * loop consumes musicTrackDirty; each rebuilds its own track.
     */
    public static boolean voiceTrackDirty;
    public static boolean musicTrackDirty;
    public static LiveInteractiveAudioProcessor sInstance;
    /**
     * Multiplier for every remote sample; values above 1 can clip.
     */
    public float remoteVolume = 1;

    /**
     * Doubles size recursively until it reaches at least 20000, e.g. 3528 → 7056 → 14112 → 28224.
     * Sizes already at or above 20000 come back unchanged.
     */
    public static int alignBufferSize(int size) {
        MethodTracer.i(67999);
        if (size < 20000) {
            size = alignBufferSize(size * 2);
        }

        MethodTracer.o(67999);
        return size;
    }

    /**
     * Synchronized, so concurrent first calls get the same object. releaseAudioProcessor nulls
     * sInstance, so a later call builds a new, unstarted processor.
     */
    public static synchronized LiveInteractiveAudioProcessor getInstance() {
        MethodTracer.i(67961);
        if (sInstance != null) {
            LiveInteractiveAudioProcessor instance = sInstance;
            MethodTracer.o(67961);
            return instance;
        } else {
            sInstance = new LiveInteractiveAudioProcessor();
            LiveInteractiveAudioProcessor instance = sInstance;
            MethodTracer.o(67961);
            return instance;
        }
    }

    /**
     * Stops, releases and nulls musicTrack; releaseAudioProcessor waits for that null. If stop
     * throws IllegalStateException, the error is logged and the field keeps its value.
     */
    public final void releaseMusicTrack() {
        MethodTracer.i(68003);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] releaseMusicTrack");

        try {
            if (musicTrack != null) {
                musicTrack.stop();
                musicTrack.release();
                musicTrack = null;
            }
        } catch (IllegalStateException e) {
            AudioLogger.logError("LiveInteractiveAudioProcessor",
                    "[ap] releaseMusicTrack fail, msg=" + e.toString());
        }

        MethodTracer.o(68003);
    }

    /**
     * Same sequence for voiceTrack, which releaseAudioProcessor also waits on.
     */
    public final void releaseVoiceTrack() {
        MethodTracer.i(68004);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] releaseVoiceTrack");

        try {
            if (voiceTrack != null) {
                voiceTrack.stop();
                voiceTrack.release();
                voiceTrack = null;
            }
        } catch (IllegalStateException e) {
            AudioLogger.logError("LiveInteractiveAudioProcessor",
                    "[ap] releaseVoiceTrack fail, msg=" + e.toString());
        }

        MethodTracer.o(68004);
    }

    /**
     * Resets the music decoder and swaps the music channel's pitch shifter for a fresh one at
     * pitch 0, so any pitch set earlier is dropped. It returns before initialization.
     */
    public void resetMusicDecoder() {
        MethodTracer.i(67973);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] resetMusicDecoder return");
            MethodTracer.o(67973);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "resetMusicDecoder");
        if (this.musicChannel != null) {
            this.musicChannel.resetDecoder();
        }

        for (int i = 0; i < ChannelList.getCount(channelList); ++i) {
            if (ChannelList.getChannels(channelList)[i].tag.equals(this.musicTag)) {
                MixChannel chan = ChannelList.getChannels(channelList)[i];
                // Kept so that the filter slot holding the old shifter can still be found after
                // the field has been replaced.
                PitchShifter oldShifter = this.musicPitchShifter;
                if (this.musicPitchShifter != null) {
                    this.musicPitchShifter.release();
                    this.musicPitchShifter = null;
                }

                this.musicPitchShifter = new PitchShifter(44100, 1);
                this.musicPitchShifter.setPitch(0);
                // replaces the pitch shifter in the slot it already occupies
                for (int j = 0; j < MixChannel.getFilterCount(chan); ++j) {
                    if (MixChannel.getFilters(chan)[j] == oldShifter) {
                        MixChannel.getFilters(chan)[j] = this.musicPitchShifter;
                    }
                }
                // Only the first channel tagged with musicTag is handled.
                break;
            }
        }

        MethodTracer.o(67973);
    }

    /**
     * Not gated on initialized; the new volume applies from the next processRemoteSpeakerData
     * call.
     */
    public void setAllRemoteAudioVolume(float volume) {
        MethodTracer.i(68010);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] setAllRemoteAudioVolume volume:" + volume);
        remoteVolume = volume;
        MethodTracer.o(68010);
    }

    public void setEffectPath(String effectPath) {
        MethodTracer.i(67987);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setEffectDecoder return");
            MethodTracer.o(67987);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setEffectDecoder effectPath = %s", effectPath));
            if (this.effectChannel != null) {
                this.effectChannel.setPath(effectPath, null);
            }

            MethodTracer.o(67987);
        }
    }

    /**
     * After toggling the effect channel, recomputes channelsPlaying and updates lockState, so the
     * run loop wakes when something plays or idles when nothing does.
     */
    public void setEffectOn(boolean isOn) {
        MethodTracer.i(67989);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setEffectStatus return");
            MethodTracer.o(67989);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setEffectStatus isOn = %b", isOn));
            if (this.effectChannel != null) {
                this.effectChannel.setPlaying(isOn);
                this.updateChannelPlaying();
                this.updateLockStatus(true);
            }

            MethodTracer.o(67989);
        }
    }

    public void setEnableEffect(boolean enable) {
        MethodTracer.i(67965);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setEnableEffect return");
            MethodTracer.o(67965);
        } else {
            this.effectEnabled = enable;
            MethodTracer.o(67965);
        }
    }

    public void setRtcListener(IInteractiveRtcListener listener) {
        this.rtcListener = listener;
    }

    /**
     * Only stores the values. calcRemoteDelta uses them at once, but delayLength is recomputed
     * only after something else clears delayCalibrated.
     */
    public void setInteractivePlayerDelay(long mediaDelayMs, long commDelayMs) {
        MethodTracer.i(67992);
        AudioLogger.logDebug("LiveInteractiveAudioProcessor", "setInteractivePlayerDelay mediaDelayMs = " + mediaDelayMs);
        AudioLogger.logDebug("LiveInteractiveAudioProcessor", "setInteractivePlayerDelay commDelayMs = " + commDelayMs);
        this.mediaDelayMs = mediaDelayMs;
        this.commDelayMs = commDelayMs;
        MethodTracer.o(67992);
    }

    /**
     * Gates both writing the outgoing position JSON and parsing incoming side data.
     */
    public void setKtvMode(boolean ktvMode) {
        MethodTracer.i(67979);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                String.format("setKTVmode mode = %b", ktvMode));
        this.ktvMode = ktvMode;
        MethodTracer.o(67979);
    }

    /**
     * The only setter that initializes the processor if needed. musicNeedsSync is raised first, so
     * the next broadcasting capture callback empties ktvBuffer for the new track.
     */
    public void setMusicPath(String musicPath, boolean allowEffects) {
        MethodTracer.i(67971);
        this.musicNeedsSync = true;
        if (!this.initialized) {
            this.initProcessor(allowEffects);
        }

        AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                String.format("musicPath musicPath = %s", musicPath));
        if (this.musicChannel != null) {
            this.musicChannel.setPath(musicPath, null);
        }

        MethodTracer.o(67971);
    }

    /**
     * Has no effect when effects were disallowed, because no pitch shifter then exists.
     */
    public void setMusicPitch(int pitch) {
        MethodTracer.i(67991);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setMusicPitch return");
            MethodTracer.o(67991);
        } else {
            AudioLogger.logDebug("LiveInteractiveAudioProcessor", "setMusicPitch pitch = " + pitch);
            if (this.musicPitchShifter != null) {
                this.musicPitchShifter.setPitch(pitch);
            }

            MethodTracer.o(67991);
        }
    }

    public void setMusicPosition(long position) {
        MethodTracer.i(67975);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setMusicPosition return");
            MethodTracer.o(67975);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setMusicPosition position = %d", position));
            if (this.musicChannel != null) {
                // Positions under 500 reopen the current path from the start instead of seeking.
                // For example, 300 restarts playback, while 1200 seeks to 1200.
                if (position < 500L) {
                    this.musicChannel.openPath(this.musicChannel.getPath(), null, false);
                    MethodTracer.o(67975);
                    return;
                }

                this.musicChannel.seekTo(position);
            }

            MethodTracer.o(67975);
        }
    }

    /**
     * Like setEffectOn, this updates channelsPlaying and lockState, so starting music wakes a
     * waiting run loop.
     */
    public void setMusicOn(boolean isMusicOn) {
        MethodTracer.i(67972);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setMusicStatus return");
            MethodTracer.o(67972);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor", "setMusicStatus isMusicOn = " + isMusicOn);
            if (this.musicChannel != null) {
                this.musicChannel.setPlaying(isMusicOn);
                this.updateChannelPlaying();
                this.updateLockStatus(true);
            }

            MethodTracer.o(67972);
        }
    }

    /**
     * Applies the volume to every channel in channelList, the effect channel included, not just
     * the music channel.
     */
    public void setMusicVolume(float volume) {
        MethodTracer.i(67978);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setMusicVolume return");
            MethodTracer.o(67978);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setMusicVolume volume = %f", volume));

            for (int i = 0; i < ChannelList.getCount(channelList); ++i) {
                MixChannel.setVolume(ChannelList.getChannels(channelList)[i], volume);
            }

            MethodTracer.o(67978);
        }
    }

    /**
     * Not gated on initialized. Unchanged values and values outside -800..800 are ignored: 900 is
     * dropped and the old delay kept, while 200 is stored, forces recalibration and is reported.
     */
    public void setUserDelay(int delay) {
        MethodTracer.i(67984);
        if (this.userDelayMs == (long) delay || delay < -800 || delay > 800) {
            MethodTracer.o(67984);
            return;
        }
        this.userDelayMs = (long) delay;
        this.delayCalibrated = false;
        reportFlow();
        MethodTracer.o(67984);
    }

    /**
     * Resets the equalizer and reverb to fixed parameter sets, then selects the console type on
     * the reverb. Each step is skipped if its filter is null.
     */
    public void setSoundConsole(LZSoundConsoleType soundConsoleType) {
        MethodTracer.i(67966);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setSoundConsole return");
            MethodTracer.o(67966);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setSoundConsole type = %s", soundConsoleType));
            if (this.equalizer != null) {
                this.equalizer.setBandGains(new float[] { -12.0F, 0.0F, 0.0F, 1.0F, 2.0F, 2.0F, 1.0F, -2.0F, -9.0F, -12.0F });
            }

            if (this.reverbEffect != null) {
                this.reverbEffect.setParams(new float[] { 0.0F, 0.5F, 1.0F, 0.5F, 0.0F, 0.2F, 1.0F, 0.1F, 0.5F });
            }

            if (this.reverbEffect != null) {
                this.reverbEffect.setConsoleType(soundConsoleType);
            }

            MethodTracer.o(67966);
        }
    }

    /**
     * Works on sInstance rather than this. It returns -1 when no instance exists and 0 otherwise,
     * even before initialization when every call below returns early. NONE only turns effects off
     * and leaves the filter settings in place.
     */
    public int setSoundConsoleType(LiveInteractiveConstant.SoundConsoleType type) {
        MethodTracer.i(67988);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] setSoundConsoleTypeInternal type=" + type);
        if (sInstance == null) {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    "[ap] setSoundConsoleTypeInternal ret cos ap null");
            MethodTracer.o(67988);
            return -1;
        } else {
            switch (type) {
            case SOUND_CONSOLE_NONE:
                sInstance.setEnableEffect(false);
                break;
            case SOUND_CONSOLE_DEFAULT:
                sInstance.setSoundConsole(LZSoundConsoleType.Default);
                sInstance.setVocoderStyle(VocoderType.Defalt, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_KTV:
                sInstance.setSoundConsole(LZSoundConsoleType.KTV);
                sInstance.setVocoderStyle(VocoderType.Defalt, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_CONCERT:
                sInstance.setSoundConsole(LZSoundConsoleType.Concert);
                sInstance.setVocoderStyle(VocoderType.Defalt, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_MINION:
                sInstance.setSoundConsole(LZSoundConsoleType.Minion);
                sInstance.setVocoderStyle(VocoderType.Defalt, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_FAT:
                sInstance.setSoundConsole(LZSoundConsoleType.fat);
                sInstance.setVocoderStyle(VocoderType.Defalt, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_WARM_FEMALE_VOICE:
                sInstance.setSoundConsole(LZSoundConsoleType.women);
                sInstance.setVocoderStyle(VocoderType.women, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_DEEP_MALE_VOICE:
                sInstance.setSoundConsole(LZSoundConsoleType.man);
                sInstance.setVocoderStyle(VocoderType.man, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_DAMON:
                sInstance.setSoundConsole(LZSoundConsoleType.damon);
                sInstance.setVocoderStyle(VocoderType.Defalt, (String) null);
                sInstance.setEnableEffect(true);
                break;
            case SOUND_CONSOLE_DARK:
                sInstance.setSoundConsole(LZSoundConsoleType.dark);
                sInstance.setVocoderStyle(VocoderType.Defalt, (String) null);
                sInstance.setEnableEffect(true);
            }

            MethodTracer.o(67988);
            return 0;
        }
    }

    /**
     * A mode equal to the current one is skipped. Otherwise both tracks are marked dirty, so the
     * run loop and the next monitored capture callback rebuild them with the new attributes.
     */
    public void setTrackMode(int mode) {
        MethodTracer.i(67983);
        if (trackMode == mode) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setTrackMode skip " + trackMode);
            MethodTracer.o(67983);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] setTrackMode mode=" + mode);
        trackMode = mode;
        musicTrackDirty = true;
        voiceTrackDirty = true;
        MethodTracer.o(67983);
    }

    /**
     * Also resets the equalizer to the same fixed gains that setSoundConsole uses, then passes the
     * style and config to the vocoder.
     */
    public void setVocoderStyle(VocoderType vocoderType, String vocoderConfig) {
        MethodTracer.i(67967);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setVocoderStyle return");
            MethodTracer.o(67967);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setStyle style = %s", vocoderType));
            if (equalizer != null) {
                equalizer.setBandGains(new float[] { -12.0F, 0.0F, 0.0F, 1.0F, 2.0F, 2.0F, 1.0F, -2.0F, -9.0F, -12.0F });
            }

            if (vocoder != null) {
                vocoder.setStyle(vocoderType, vocoderConfig);
            }

            MethodTracer.o(67967);
        }
    }

    public void setVoiceMonitor(boolean isMonitor) {
        MethodTracer.i(67982);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setVoiceMonitor return");
            MethodTracer.o(67982);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setVoiceMonitor isMonitor = %b", isMonitor));
            monitorVoice = isMonitor;
            MethodTracer.o(67982);
        }
    }

    /**
     * voiceChannel's volume scales each captured frame after filtering and before monitoring, so
     * the monitor also hears the change.
     */
    public void setVoiceVolume(float volume) {
        MethodTracer.i(67981);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] setVoiceVolume return");
            MethodTracer.o(67981);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("setVoiceVolume volume = %f", volume));
            if (voiceChannel != null) {
                MixChannel.setVolume(voiceChannel, volume);
            }

            MethodTracer.o(67981);
        }
    }

    /**
     * Recomputes lockState from channelsPlaying and broadcasting under lock. The setters call it
     * after play changes, and the capture path calls it once per processed frame to grant the loop
     * another frame.
     */
    public final void updateLockStatus(boolean logStatus) {
        MethodTracer.i(68002);
        if (logStatus) {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    "[ap] updateLockStatus isPlaying:" + this.channelsPlaying + "; isBroadcast:" + this.broadcasting);
        }

        synchronized (this.lock) {
            if (this.channelsPlaying) {
                if (!this.broadcasting) {
                    // Playing without broadcasting: the loop runs freely (-1), and a ktvBuffer
                    // resync is requested for when broadcasting starts.
                    this.musicNeedsSync = true;
                    this.lockState = -1;
                } else {
                    // Broadcasting: one more frame of credit is granted, capped at 2, e.g. -1 → 0
                    // → 1, 1 → 2, and 2 stays 2.
                    if (this.lockState < 0) {
                        this.lockState = 0;
                    }

                    ++this.lockState;
                    if (this.lockState > 2) {
                        this.lockState = 2;
                    }
                }

                // Wakes a loop that is waiting at lockState 0.
                this.lock.notifyAll();
            } else {
                // Nothing is playing: 0 makes the loop wait at its next check, and no notify is
                // needed.
                this.lockState = 0;
            }
        }

        MethodTracer.o(68002);
    }

    /**
     * Registers the music channel, tagged musicTag so resetMusicDecoder can find it, and the
     * effect channel at half gain. initProcessor calls it once on a fresh list.
     */
    public final void addChannel() {
        MethodTracer.i(68007);
        if (ChannelList.getCount(channelList) == 4) {
            AudioLogger.logError("LiveInteractiveAudioProcessor",
                    String.format("addChannel already up to max %d", 4));
            MethodTracer.o(68007);
        } else {
            MixChannel music = new MixChannel(musicChannel);
            // The pitch shifter is attached before the channel is stored, so run() never sees the
            // music channel without its filter.
            this.addMusicFilters(music, channelList);
            MixChannel.setGain(music, 1.0f);
            music.tag = this.musicTag;
            // nextIndex returns the current count and then increments it, so music lands in slot 0
            // and the effect channel in slot 1.
            ChannelList.getChannels(channelList)[ChannelList.nextIndex(channelList)] = music;
            MixChannel effectChan = new MixChannel(effectChannel);
            MixChannel.setGain(effectChan, 0.5F);
            ChannelList.getChannels(channelList)[ChannelList.nextIndex(channelList)] = effectChan;
            MethodTracer.o(68007);
        }
    }

    /**
     * Returns without a filter when the channel list already holds 4 entries or effects are
     * disallowed. Otherwise a new pitch shifter at pitch 0 fills music's next filter slot and is
     * kept in musicPitchShifter.
     */
    public final void addMusicFilters(MixChannel music, ChannelList list) {
        MethodTracer.i(68008);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "addMusicFilters");
        if (ChannelList.getCount(list) >= 4) {
            AudioLogger.logError("LiveInteractiveAudioProcessor",
                    String.format("filters added already up to max %d", 4));
            MethodTracer.o(68008);
        } else if (!this.effectsAllowed) {
            AudioLogger.logError("LiveInteractiveAudioProcessor", "Sound effects are not allowed. ");
            MethodTracer.o(68008);
        } else {
            musicPitchShifter = new PitchShifter(44100, 1);
            musicPitchShifter.setPitch(0);
            MixChannel.getFilters(music)[MixChannel.nextFilterSlot(music)] = this.musicPitchShifter;
            MethodTracer.o(68008);
        }
    }

    /**
     * Builds the voice chain as equalizer, vocoder, reverb. processLocalSpeakerData runs the
     * filters in slot order, so this is also the processing order.
     */
    public final void addVoiceFilters() {
        MethodTracer.i(68009);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "addVoiceFilters");
        if (MixChannel.getFilterCount(voiceChannel) == 4) {
            AudioLogger.logError("LiveInteractiveAudioProcessor",
                    String.format("filters added already up to max %d", 4));
            MethodTracer.o(68009);
        } else if (!this.effectsAllowed) {
            AudioLogger.logError("LiveInteractiveAudioProcessor", "Sound effects are not allowed. ");
            MethodTracer.o(68009);
        } else {
            this.equalizer = new Equalizer(44100);
            MixChannel.getFilters(voiceChannel)[MixChannel.nextFilterSlot(voiceChannel)] = this.equalizer;
            this.vocoder = new Vocoder(44100);
            MixChannel.getFilters(voiceChannel)[MixChannel.nextFilterSlot(voiceChannel)] = this.vocoder;
            this.reverbEffect = new ReverbEffect(44100, 2, 1024);
            this.reverbEffect.setConsoleType(this.soundConsoleType);
            MixChannel.getFilters(voiceChannel)[MixChannel.nextFilterSlot(voiceChannel)] = this.reverbEffect;
            MethodTracer.o(68009);
        }
    }

    /**
     * Subtracts the active delay from a music position and clamps the result at 0. The order is
     * user delay (localDelayMs + userDelayMs), then mediaDelayMs for mode 0, commDelayMs for mode
     * 3, then localDelayMs. For example, position 5000 with local 120 and user 30 gives 4850, and
     * position 100 gives 0.
     */
    public final long calcRemoteDelta(long position) {
        long zero = 0L;
        long result;
        long diff;
        if (this.userDelayMs == 0L) {
            if (trackMode == 0 && this.mediaDelayMs > 0L) {
                diff = position - this.mediaDelayMs;
                result = zero;
                if (diff > 0L) {
                    result = position - this.mediaDelayMs;
                }

                return result;
            }

            if (trackMode == 3 && this.commDelayMs > 0L) {
                diff = position - this.commDelayMs;
                result = zero;
                if (diff > 0L) {
                    result = position - this.commDelayMs;
                }

                return result;
            }

            diff = position - this.localDelayMs;
            result = zero;
            if (diff > 0L) {
                result = position - this.localDelayMs;
            }

            return result;
        } else {
            long localDelay = this.localDelayMs;
            long userDelay = this.userDelayMs;
            result = zero;
            if (position - (localDelay + userDelay) > 0L) {
                result = position - (this.localDelayMs + this.userDelayMs);
            }

            return result;
        }
    }

    /**
     * Uses the same delay choice as calcRemoteDelta and converts milliseconds to interleaved
     * stereo samples: ms × 2 × 44100 / 1000. For example, 150 ms gives 13230; float math then
     * truncates to int.
     */
    public final long getDelayLength() {
        MethodTracer.i(67993);
        int delay;
        // the sample rate is read through the singleton, which must be set
        if (this.userDelayMs != 0L) {
            delay = (int) ((float) (this.localDelayMs + this.userDelayMs) * 2.0F * sInstance.sampleRate / 1000.0F);
            MethodTracer.o(67993);
            return (long) delay;
        } else if (trackMode == 0 && this.mediaDelayMs > 0L) {
            delay = (int) ((float) this.mediaDelayMs * 2.0F * sInstance.sampleRate / 1000.0F);
            MethodTracer.o(67993);
            return (long) delay;
        } else if (trackMode == 3 && this.commDelayMs > 0L) {
            delay = (int) ((float) this.commDelayMs * 2.0F * sInstance.sampleRate / 1000.0F);
            MethodTracer.o(67993);
            return (long) delay;
        } else {
            delay = (int) ((float) this.localDelayMs * 2.0F * sInstance.sampleRate / 1000.0F);
            MethodTracer.o(67993);
            return (long) delay;
        }
    }

    /**
     * Estimates output latency by filling the track with silence. Each write counts 10 ms, and the
     * first write taking over 9 ms means the buffer was full. A null track yields 0.
     */
    public final long measureTrackDelay(AudioTrack track) {
        MethodTracer.i(68005);
        if (track == null) {
            MethodTracer.o(68005);
            return 0L;
        } else {
            long delay = 0L;
            // 882 shorts are 441 stereo frames at 44100 Hz, which is the 10 ms counted per write.
            int samples = 882;
            short[] silence = new short[samples];

            // writes 10 ms blocks of silence until a write blocks, capped at 800 ms
            while (true) {
                long start = System.currentTimeMillis();
                track.write(silence, 0, samples);
                long end = System.currentTimeMillis();
                delay += 10L;
                if (end - start <= 9L) {
                    if (delay <= 800L) {
                        continue;
                    }
                    // The cap was passed without any write blocking, so 800 is reported.
                    delay = 800L;
                }

                // The reading is merged into the stored maximum for the mode: a 120 reading after
                // a stored 150 in mode 3 returns 150. Other modes return the raw reading.
                if (trackMode == 0) {
                    if (delay >= this.defaultTrackDelay) {
                        this.defaultTrackDelay = delay;
                    }

                    delay = this.defaultTrackDelay;
                } else if (trackMode == 3) {
                    if (delay >= this.ktvTrackDelay) {
                        this.ktvTrackDelay = delay;
                    }

                    delay = this.ktvTrackDelay;
                }

                AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ktvtest] delayTime = " + delay);
                MethodTracer.o(68005);
                return delay;
            }
        }
    }

    /**
     * Treats the device as an emulator if the inspector says so, if the product string holds a
     * known emulator marker, or if the ABI is x86-family. A real x86 device therefore also counts
     * as one.
     */
    public final boolean detectEmulator() {
        MethodTracer.i(68011);
        String cpuAbi = Build.CPU_ABI;
        boolean emulator;
        if (!DeviceInspector.getInstance().isEmulator() && !Build.PRODUCT.contains("sdk") && !Build.PRODUCT.contains("google_sdk") && !Build.PRODUCT.contains("sdk_x86") && !Build.PRODUCT.contains("vbox86p") && !Build.PRODUCT.contains("emulator") && !Build.PRODUCT.contains("simulator") && !cpuAbi.contains("x86") && !cpuAbi.contains("i686") && !cpuAbi.contains("amd64")) {
            emulator = false;
        } else {
            emulator = true;
        }

        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[emu] isEmulator=" + emulator);
        MethodTracer.o(68011);
        return emulator;
    }

    /**
     * Sets channelsPlaying true if any listed channel reports playing, stopping at the first one
     * found.
     */
    public final void updateChannelPlaying() {
        MethodTracer.i(68001);
        this.channelsPlaying = false;

        for (int i = 0; i < ChannelList.getCount(channelList); ++i) {
            if (MixChannel.getChannelAction(ChannelList.getChannels(channelList)[i]).getChannelPlaying()) {
                this.channelsPlaying = true;
                break;
            }
        }

        MethodTracer.o(68001);
    }


    /**
     * Public entry point. On emulators it forces track mode 0 before the thread creates its track,
     * initializes once, then sets the listener and mute state. muteLocalVoice needs initialized,
     * so the init must come first. Exceptions are logged, not thrown.
     */
    public void createAudioProcessor(boolean mute, boolean allowEffects, IInteractiveRtcListener listener) {
        MethodTracer.i(67962);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] createAudioProcessor " + allowEffects);
        if (this.isEmulator) {
            trackMode = 0;
        }
        try {
            if (!this.initialized) {
                AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] createAudioProcessor has no run");
                initProcessor(allowEffects);
            }

            setRtcListener(listener);
            muteLocalVoice(mute);
            AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] createAudioProcessor done. mute=" + mute);
        } catch (Exception e) {
            AudioLogger.logError("LiveInteractiveAudioProcessor", "[ap] createAudioProcessor fail " + e.getMessage());
            e.printStackTrace();
        }
        MethodTracer.o(67962);
    }

    /**
     * Builds a 16-bit PCM track (encoding 2) in streaming mode (1) with a generated session id
     * (0). It returns null if the minimum-size query reports an error or construction throws, and
     * callers check for that.
     */
    public final AudioTrack createAudioTrack(int sampleRateInHz, int channelConfig) {
        MethodTracer.i(67998);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] createAudioTrack sampleRateInHz=" + sampleRateInHz + " channelConfig=" + channelConfig + " audioMode=" + trackMode);
        try {
            int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, 2);
            if (minBufferSize < 0) {
                AudioLogger.logError("LiveInteractiveAudioProcessor", "[ap] createAudioTrack getMinBufferSize failed:" + minBufferSize);
                MethodTracer.o(67998);
                return null;
            }
            // The platform minimum is doubled until it reaches at least 20000 bytes, e.g. 3528
            // becomes 28224.
            int bufferSize = alignBufferSize(minBufferSize);
            // legacy stream 0 is the voice call stream, 3 the music stream
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(trackMode == 3 ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                    .setContentType(trackMode == 3 ? AudioAttributes.CONTENT_TYPE_SPEECH : AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(trackMode != 0 ? 0 : 3).build();
            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setEncoding(2)
                    .setSampleRate(sampleRateInHz)
                    .setChannelMask(channelConfig).build();
            AudioTrack track = new AudioTrack(audioAttributes, audioFormat, bufferSize, 1, 0);
            MethodTracer.o(67998);
            return track;
        } catch (Exception e) {
            AudioLogger.logError("LiveInteractiveAudioProcessor", "[ap] createAudioTrack fail, msg=" + e.toString());
            MethodTracer.o(67998);
            return null;
        }
    }

    /**
     * Reads the volume of channel slot 0, the music channel that addChannel adds first.
     * setMusicVolume sets every channel to the same value.
     */
    public float getCurrentVolume() {
        MethodTracer.i(67986);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] getCurrentVolume return");
            MethodTracer.o(67986);
            return 0.0F;
        } else {
            float volume;
            if (this.channelList != null) {
                volume = MixChannel.getVolume(ChannelList.getChannels(this.channelList)[0]);
                MethodTracer.o(67986);
                return volume;
            } else {
                MethodTracer.o(67986);
                return 0.0F;
            }
        }
    }

    public long getMusicLength() {
        MethodTracer.i(67977);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] getMusicLength return");
            MethodTracer.o(67977);
            return 0L;
        } else {
            long length;
            if (this.musicChannel != null) {
                length = this.musicChannel.getLength();
                MethodTracer.o(67977);
                return length;
            } else {
                length = 0L;
                MethodTracer.o(67977);
                return length;
            }
        }
    }

    public long getMusicPosition() {
        MethodTracer.i(67976);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] getMusicPosition return");
            MethodTracer.o(67976);
            return 0L;
        } else {
            long position;
            if (this.musicChannel != null) {
                position = this.musicChannel.getPosition();
                MethodTracer.o(67976);
                return position;
            } else {
                position = 0L;
                MethodTracer.o(67976);
                return position;
            }
        }
    }

    /**
     * Builds the channels and voice filters before start(), so the loop finds them in place, then
     * marks the processor initialized. Thread.start may run only once per object, so initializing
     * again needs the fresh instance that getInstance makes after release.
     */
    public void initProcessor(boolean allowEffects) {
        MethodTracer.i(67963);
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] init " + allowEffects);
        this.effectsAllowed = allowEffects;
        this.addChannel();
        this.addVoiceFilters();
        this.start();
        this.initialized = true;
        MethodTracer.o(67963);
    }

    public boolean isEffectPlaying() {
        MethodTracer.i(67990);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] isEffectPlaying return");
            MethodTracer.o(67990);
            return false;
        } else {
            boolean playing;
            if (this.effectChannel != null) {
                playing = this.effectChannel.isPlaying();
                MethodTracer.o(67990);
                return playing;
            } else {
                playing = false;
                MethodTracer.o(67990);
                return playing;
            }
        }
    }

    /**
     * Creates musicTrack and measures its latency, then loops once per 1024-per-channel frame
     * until initialized clears or the thread is interrupted. Each pass mixes the playing channels,
     * feeds ktvBuffer and musicTrack, and may wait on lock. Both exit paths release the tracks and
     * ktvBuffer.
     */
    @Override
    public void run() {
        MethodTracer.i(68006);
        // No Runnable was given to this Thread, so the inherited run does nothing here.
        super.run();
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] thread run");
        musicTrack = createAudioTrack(sampleRate, AudioFormat.CHANNEL_OUT_STEREO);
        if (musicTrack != null) {
            try {
                musicTrack.play();
                // Measuring writes silence into the track, which also fills its buffer before
                // mixed audio arrives. Clearing delayCalibrated makes the capture path pick up the
                // new latency.
                localDelayMs = measureTrackDelay(musicTrack);
                delayCalibrated = false;
                reportFlow();
            } catch (IllegalStateException e) {
                if (musicTrack != null) {
                    musicTrack.release();
                    musicTrack = null;
                }
            }
        }

        try {
            while (true) {
                if (!this.initialized || Thread.currentThread().isInterrupted()) {
                    break;
                }

                // The track mode changed, so musicTrack is rebuilt with the new attributes and its
                // latency measured again, forcing the capture path to recalibrate.
                if (musicTrackDirty) {
                    AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] music track mode change");
                    musicTrackDirty = false;
                    releaseMusicTrack();
                    musicTrack = createAudioTrack(sampleRate, AudioFormat.CHANNEL_OUT_STEREO);
                    if (musicTrack != null) {
                        try {
                            musicTrack.play();
                            localDelayMs = measureTrackDelay(musicTrack);
                            delayCalibrated = false;
                            reportFlow();
                        } catch (IllegalStateException e) {
                            if (this.musicTrack != null) {
                                musicTrack.release();
                                musicTrack = null;
                            }
                            AudioLogger.logError("LiveInteractiveAudioProcessor",
                                    "[ap] music track play err:" + e.getCause());
                        }
                    }

                }

                AudioBufferOps.copy(tempBuffer, mixOutput);
                boolean audioDataGenerated = false;

                for (int i = 0; i < ChannelList.getCount(channelList); i++) {
                    MixChannel channel = ChannelList.getChannels(channelList)[i];
                    if (MixChannel.getChannelAction(channel).getChannelPlaying()) {
                        AudioBufferOps.copy(channelBuffer, mixBuffer);

                        // Renders 2048 interleaved samples. The channel's filters run only when
                        // rendering reports that it produced data.
                        if (MixChannel.getChannelAction(channel).renderChannelData(frameSize * channelCount, mixBuffer)) {
                            for (int j = 0; j < MixChannel.getFilterCount(channel); j++) {
                                AudioController.FilterAction filter = MixChannel.getFilters(channel)[j];
                                filter.renderFilterData(frameSize * channelCount, mixBuffer);
                            }
                            audioDataGenerated = true;
                        }

                        // once one channel has rendered, every later playing channel is mixed in
                        if (audioDataGenerated) {
                            AudioBufferOps.mix(mixOutput, mixBuffer,
                                    MixChannel.getGain(channel) * MixChannel.getVolume(channel),
                                    frameSize * channelCount);
                        }
                    }
                }

                // The frame is handed to the capture path, which reads it back once ktvBuffer
                // holds the calibrated delay. Each written frame also triggers a local position
                // report.
                if (audioDataGenerated && this.ktvBuffer != null) {
                    this.ktvBuffer.write(mixOutput, frameSize * channelCount);
                    ++this.positionCounter;
                    if (this.rtcListener != null && this.positionCounter >= 1) {
                        this.localMusicPos = this.musicChannel.getPosition();
                        long delta = this.calcRemoteDelta(this.localMusicPos);
                        this.rtcListener.onKTVLocalMusicPlayPosition(delta);
                        this.positionCounter = 0;
                    }
                }

                // The 2048-sample stereo frame goes out as two 1024-short writes. Blocking track
                // writes pace the loop whenever lockState does not.
                if (audioDataGenerated && musicTrack != null) {
                    musicTrack.write(mixOutput, 0, frameSize);
                }

                if (audioDataGenerated && musicTrack != null) {
                    musicTrack.write(mixOutput, frameSize, frameSize);
                }


                Object lockObject = this.lock;
                synchronized (lockObject) {
                    // Waits only when credit is used up. releaseAudioProcessor clears initialized
                    // and notifies, so the loop's next check ends it.
                    if (this.lockState == 0 && this.initialized) {
                        lockObject.wait();
                    }

                    // Credit is spent only while broadcasting; otherwise lockState stays where
                    // updateLockStatus left it.
                    if (this.broadcasting) {
                        --this.lockState;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logError("LiveInteractiveAudioProcessor",
                    "[ap] music track write fail, msg=: " + e.getCause());
        } catch (Throwable t) {
            this.releaseMusicTrack();
            this.releaseVoiceTrack();
            if (this.ktvBuffer != null) {
                this.ktvBuffer.release();
                this.ktvBuffer = null;
            }

            MethodTracer.o(68006);
            throw t;
        }

        this.releaseMusicTrack();
        this.releaseVoiceTrack();
        if (this.ktvBuffer != null) {
            this.ktvBuffer.release();
            this.ktvBuffer = null;
        }

        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "thread finish");
        MethodTracer.o(68006);
    }

    /**
     * Turning the mic on starts broadcasting. updateLockStatus grants the loop credit, and the
     * next capture callback resyncs ktvBuffer if musicNeedsSync is set.
     */
    public void setMic(boolean isMic) {
        MethodTracer.i(68000);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] isMic return");
            MethodTracer.o(68000);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] isMic " + isMic);
            this.broadcasting = isMic;
            this.updateChannelPlaying();
            this.updateLockStatus(true);
            MethodTracer.o(68000);
        }
    }

    public boolean isMusicPlaying() {
        MethodTracer.i(67974);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] isMusicPlaying return");
            MethodTracer.o(67974);
            return false;
        } else {
            boolean playing;
            if (this.musicChannel != null) {
                playing = this.musicChannel.isPlaying();
                MethodTracer.o(67974);
                return playing;
            } else {
                playing = false;
                MethodTracer.o(67974);
                return playing;
            }
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * muted is applied on the next capture callback by zeroing its samples.
     */
    public void muteLocalVoice(boolean isMuted) {
        MethodTracer.i(67969);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] muteLocalVoice return");
            MethodTracer.o(67969);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor",
                    String.format("muteLocalVoice isMuted = %b", isMuted));
            this.muted = isMuted;
            MethodTracer.o(67969);
        }
    }

    /**
     * Capture callback. It buffers voice, processes at most one frame of channels × 1024 samples
     * per call, mixes in delayed music, and returns exactly the captured sample count through
     * outputBuffer. In KTV mode it also writes a JSON music position into bytes and its length
     * into lengthOut[0].
     */
    public void processLocalSpeakerData(int channels, short[] channelData, int samplesPerChannel, byte[] bytes, int[] lengthOut) {
        MethodTracer.i(67994);

        if (channelData == null || samplesPerChannel <= 0) {
            MethodTracer.o(67994);
            return;
        }

        if (!initialized) {
            MethodTracer.o(67994);
            return;
        }

        int frameSamples = channels * frameSize;
        // The first broadcasting callback after new music, or after non-broadcast playback, drops
        // buffered music so that capture and music restart in step.
        if (broadcasting && musicNeedsSync) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor",
                    "[ap] process voice start channels:" + channels);
            musicNeedsSync = false;
            ktvBuffer.clear();
        }

        if (muted) {
            AudioBufferOps.clear(channelData);
        }


        // The first call creates both buffers. voiceBuffer starts with 2048 samples, one stereo
        // frame, so the first stereo callback already has a full frame and output lags capture by
        // that amount.
        if (voiceBuffer == null) {
            voiceBuffer = new AudioMixBuffer(4096);
            outputBuffer = new AudioMixBuffer(4096);
            voiceBuffer.write(tempBuffer, 2048);
        }

        // Calibration happens only while music plays. Until then delayLength keeps its previous
        // value, 0 on a fresh processor.
        if (isMusicPlaying()) {
            if (!delayCalibrated) {
                if (outputBuffer != null) {
                    delayLength = getDelayLength();
                    // Rounds down to an even count so a stereo left/right pair is never split,
                    // e.g. 17641 → 17640. This calibration runs again only after delayCalibrated
                    // is cleared elsewhere; it is never cleared here.
                    delayLength -= delayLength % 2;
                    AudioLogger.logWarn("LiveInteractiveAudioProcessor",
                            "[ktvtest] 2* delayTime delayLen = " + delayLength * 2L);
                }
                delayCalibrated = true;
            }
        }

        // For example, a stereo callback with 441 samples per channel adds 882 samples. A frame is
        // processed once 2048 have built up, and only one frame per call.
        int totalSamples = channels * samplesPerChannel;
        voiceBuffer.write(channelData, totalSamples);

        if (voiceBuffer.size() >= frameSamples) {
            AudioBufferOps.copy(tempBuffer, speakerBuffer);
            voiceBuffer.read(speakerBuffer, frameSamples);

            if (effectEnabled) {

                if (channels > 1) {
                    // filters run on the left channel, the result is written to both channels

                    for (int i = 0; i < 1024; i++) {
                        filterBuffer[i] = speakerBuffer[i * 2];
                    }

                    for (int i = 0; i < MixChannel.getFilterCount(voiceChannel); ++i) {
                        MixChannel.getFilters(voiceChannel)[i].renderFilterData(1024, filterBuffer);
                    }


                    for (int i = 0; i < 1024; ++i) {
                        speakerBuffer[i * 2] = filterBuffer[i];
                        speakerBuffer[i * 2 + 1] = filterBuffer[i];
                    }

                } else {

                    // A mono frame is exactly 1024 samples, so it passes straight through the
                    // filters.
                    for (int i = 0; i < 1024; i++) {
                        filterBuffer[i] = speakerBuffer[i];
                    }

                    for (int i = 0; i < MixChannel.getFilterCount(voiceChannel); ++i) {
                        MixChannel.getFilters(voiceChannel)[i].renderFilterData(1024, filterBuffer);
                    }


                    for (int i = 0; i < 1024; ++i) {
                        speakerBuffer[i] = filterBuffer[i];
                    }
                }

            }

            AudioBufferOps.applyVolume(speakerBuffer, MixChannel.getVolume(voiceChannel), frameSamples);
            // Monitor path: the voice track is rebuilt if the track mode changed, and created to
            // match the capture channel count if absent. Failures leave it null and skip
            // monitoring.
            if (monitorVoice && monitorActive) {
                try {
                    if (voiceTrackDirty) {
                        voiceTrackDirty = false;
                        releaseVoiceTrack();
                    }

                    if (voiceTrack == null) {
                        voiceTrack = createAudioTrack(sampleRate, channels > 1 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO);
                        if (voiceTrack != null) {
                            try {
                                voiceTrack.play();
                            } catch (IllegalStateException e) {
                                if (voiceTrack != null) {
                                    voiceTrack.release();
                                    voiceTrack = null;
                                }
                            }
                        }
                    }

                    if (voiceTrack != null) {
                        voiceTrack.write(speakerBuffer, 0, frameSamples);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            // micBuffer is prepared here and is overwritten with music only when ktvBuffer holds
            // enough.
            AudioBufferOps.copy(tempBuffer, micBuffer);

            long delay = delayLength;
            // For example, with delayLength 17640 and 200 samples left in voiceBuffer, music is
            // read only once ktvBuffer holds (17640 − 200 + 1024) × 2 = 36928.
            int buffered = voiceBuffer.size();

            // music is taken from the ktv buffer only once it holds the calibrated delay
            if (ktvBuffer.size() >= (delay - (long) buffered + (long) frameSize) * 2) {
                ktvBuffer.read(micBuffer, micBuffer.length);
            }
            // Each processed frame gives the run loop one more frame of credit, keeping music
            // production in step with capture while broadcasting.
            updateLockStatus(false);
            // Non-stereo capture: music is downmixed by averaging left and right in int
            // arithmetic, e.g. 1000 and 3000 give 2000, and 1024 mono samples are mixed in.
            if (channels != 2) {
                for (int i = 0; i < 1024; ++i) {
                    monoBuffer[i] = (short) ((micBuffer[i * 2] + micBuffer[i * 2 + 1]) / 2);
                }

                AudioBufferOps.mix(speakerBuffer, monoBuffer, 1.0F, 1024);
            } else {
                AudioBufferOps.mix(speakerBuffer, micBuffer, 1.0F, frameSamples);
            }

            // outputBuffer gains one frame here, and the read below removes only the callback's
            // sample count.
            outputBuffer.write(speakerBuffer, frameSamples);
        }

        // Writes back as many samples as were captured, so the caller's buffer length is
        // unchanged.
        outputBuffer.read(channelData, totalSamples);

        try {

            if (musicChannel != null && musicChannel.isPlaying()) {
                musicPos = musicChannel.getPosition();
            }

            // Sends only in KTV mode, with music playing, a positive position that differs from
            // the last one sent, and sendCounter allowing it. bytes must be large enough, or
            // arraycopy throws and the catch logs it.
            if (ktvMode && bytes != null && musicChannel != null && musicChannel.isPlaying() && sendCounter++ >= 1 && musicPos > 0L && lastSentPos != musicPos) {
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();

                // The sci array holds one empty string, and mPos sits at the top level, which
                // processRemoteSpeakerData checks first.
                array.put("");
                object.put("sci", array);
                object.put("mPos", musicPos);
                byte[] data = object.toString().getBytes();
                int length = data.length;
                System.arraycopy(data, 0, bytes, 0, length);
                lengthOut[0] = length;
                lastSentPos = musicPos;
                sendCounter = 0;
                if (flowReported) {
                    reportFlow();
                    flowReported = false;
                }
            } else if (lengthOut != null) {
                lengthOut[0] = 0;
            }

        } catch (Exception e) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor",
                    "[ap] processLocalSpeakerData Exception e = " + e);
        }

        MethodTracer.o(67994);
    }

    /**
     * Scales remote audio in place. In KTV mode it reads the sender's music position from side
     * data, corrects it by the local delay and reports it. The position comes from top-level mPos
     * or, if that is 0, from the mPos inside the ext string of sci items with both mix and ext
     * keys.
     */
    public void processRemoteSpeakerData(short[] channelData, int channels, byte[] extraData, int extraLength) {
        MethodTracer.i(67995);
        if (channelData == null || channels <= 0) {
            MethodTracer.o(67995);
            return;
        }

        if (!initialized) {
            MethodTracer.o(67995);
            return;
        }

        if (bypassGain) {
            AudioBufferOps.clear(channelData);
        } else {
            // Every element of the array is scaled, whatever the channel count.
            for (int i = 0; i < channelData.length; ++i) {
                // With remoteVolume above 1, products beyond the short range are clipped. For
                // example, 20000 × 2 = 40000 becomes 32767.
                int scaled = (int) ((float) channelData[i] * remoteVolume);
                channelData[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, scaled));
            }
        }

        try {
            long position;
            if (ktvMode && extraData != null && extraLength > 0) {
                String text = new String(extraData);
                if (text.length() <= 0) {
                    MethodTracer.o(67995);
                    return;
                }

                JSONObject object = new JSONObject(text);
                position = object.optLong("mPos");
                if (position == 0L) {
                    JSONArray array = object.optJSONArray("sci");
                    if (array != null) {
                        JSONObject item;
                        // A later matching item overwrites the position taken from an earlier one.
                        for (int i = 0; i < array.length(); ++i) {
                            item = array.getJSONObject(i);
                            if (item.has("mix") && item.has("ext")) {
                                text = item.optString("ext");
                                if (!TextUtils.isEmpty(text)) {
                                    item = new JSONObject(text);
                                    position = item.optLong("mPos");
                                }
                            }
                        }
                    }
                }

                // A raw position under 500 counts as a restart, and lastRemotePos is lowered to
                // it. For example, after 5000, a raw 300 sets it to 300; the delta 180 is then not
                // reported, but it is stored.
                if (position < 500L) {
                    this.lastRemotePos = position;
                }

                position = this.calcRemoteDelta(position);
                // For example, with a previous value of 5000, raw 5200 and localDelayMs 120, the
                // delta is 5080, which is above 5000, so it is reported.
                if (this.rtcListener != null && position > this.lastRemotePos) {
                    this.rtcListener.onKTVRemoteMusicPlayPosition(position);
                }

                // Stored even when not reported, so a backwards jump lowers the threshold for the
                // next report.
                this.lastRemotePos = position;
                if (this.flowReported) {
                    this.reportFlow();
                    this.flowReported = false;
                }
            }
        } catch (Exception e) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] processRemoteSpeakerData Exception e = " + e);
        }

        MethodTracer.o(67995);
    }

    /**
     * Posts a snapshot of the broadcast, mode and delay settings as an analytics event.
     * Synchronized because run(), the setters and the callbacks all call it.
     */
    public final synchronized void reportFlow() {
        MethodTracer.i(67996);

        try {
            JSONObject object = new JSONObject();
            object.put("isBroadcast", this.broadcasting);
            object.put("mIsKTVmode", this.ktvMode);
            object.put("trackMode", trackMode);
            object.put("userDelayMs", this.userDelayMs);
            object.put("localDelayMs", this.localDelayMs);
            object.put("mediaDelayMs", this.mediaDelayMs);
            object.put("commDelayMs", this.commDelayMs);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_FLOW", object);
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ktv] jsonObject = " + object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodTracer.o(67996);
    }

    /**
     * Clearing initialized first makes setters, callbacks and the loop return early. The thread is
     * then woken, and the code polls about 310 ms (31 sleeps of 10 ms) for both tracks to become
     * null. After that it frees filters and decoders and drops the singleton.
     */
    public synchronized void releaseAudioProcessor() {
        MethodTracer.i(67997);
        if (!this.initialized) {
            AudioLogger.logWarn("LiveInteractiveAudioProcessor", "[ap] releaseAudioProcessor return");
            MethodTracer.o(67997);
        } else {
            AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] releaseAudioProcessor");
            this.initialized = false;

            try {
                // 通知工作线程退出
                Object lockObject = this.lock;
                synchronized (lockObject) {
                    lock.notifyAll();
                }
                // 再等待，工作线程中的musicTrack以及voiceTrack置为null，即释放成功
                int timeoutCount = 0;
                while (musicTrack != null || voiceTrack != null) {
                    Thread.sleep(10L);
                    ++timeoutCount;
                    if (timeoutCount > 30) {
                        break;
                    }
                }

                if (musicPitchShifter != null) {
                    musicPitchShifter.release();
                    musicPitchShifter = null;
                }

                if (reverbEffect != null) {
                    reverbEffect.release();
                    reverbEffect = null;
                }

                if (vocoder != null) {
                    vocoder.release();
                    vocoder = null;
                }

                if (equalizer != null) {
                    equalizer.release();
                    equalizer = null;
                }

                if (musicChannel != null) {
                    musicChannel.release();
                    musicChannel = null;
                }

                if (effectChannel != null) {
                    effectChannel.release();
                    effectChannel = null;
                }
            } catch (Exception e) {
                AudioLogger.logError("LiveInteractiveAudioProcessor", "[ap] releaseAudioProcessor fail " + e.getMessage());
                e.printStackTrace();
            }
            // lock becomes null here, so this object cannot be started or paced again; getInstance
            // will create a new one.
            this.rtcListener = null;
            this.voiceBuffer = null;
            this.outputBuffer = null;
            this.lock = null;
            sInstance = null;


            MethodTracer.o(67997);
        }
    }


    /**
     * 混音通道
     */
    public static class MixChannel {
        public AudioController.ChannelAction channelAction;
        public String tag;
        public float gain = 1.0F;
        public float volume = 1.0F;
        public boolean muted = false;
        /**
         * Fixed at 4 slots, and nextFilterSlot does no bounds check, so callers compare
         * filterCount with 4 first.
         */
        public AudioController.FilterAction[] filters = new AudioController.FilterAction[4];
        public int filterCount;


        public MixChannel(AudioController.ChannelAction action) {
            this.channelAction = action;
        }

        public static AudioController.FilterAction[] getFilters(
                MixChannel mixChannel) {
            return mixChannel.filters;
        }

        public static int getFilterCount(MixChannel mixChannel) {
            return mixChannel.filterCount;
        }

        /**
         * Returns the current count and then increments it, claiming that slot for the caller.
         */
        public static int nextFilterSlot(MixChannel mixChannel) {
            return mixChannel.filterCount++;
        }

        public static float getVolume(MixChannel mixChannel) {
            return mixChannel.volume;
        }

        public static float setVolume(MixChannel mixChannel, float newVolume) {
            mixChannel.volume = newVolume;
            return newVolume;
        }

        public static AudioController.ChannelAction getChannelAction(
                MixChannel mixChannel) {
            return mixChannel.channelAction;
        }

        public static float getGain(MixChannel mixChannel) {
            return mixChannel.gain;
        }

        public static float setGain(MixChannel mixChannel, float newGain) {
            mixChannel.gain = newGain;
            return newGain;
        }
    }

    /**
     * A fixed array of 4 channels filled from slot 0 by nextIndex; count says how many slots are
     * valid.
     */
    public static class ChannelList {

        public int count;
        public MixChannel[] channels = new MixChannel[4];

        public static int getCount(ChannelList channelList) {
            return channelList.count;
        }

        public static int nextIndex(ChannelList channelList) {
            return channelList.count++;
        }

        public static MixChannel[] getChannels(ChannelList channelList) {
            return channelList.channels;
        }
    }

    public MusicChannel musicChannel;
    /**
     * The music channel's current pitch shifter. resetMusicDecoder replaces it inside the same
     * filter slot.
     */
    public PitchShifter musicPitchShifter;

    public MusicChannel effectChannel;
    /**
     * These voice filters are created by addVoiceFilters and stay null when effects are
     * disallowed. Every setter that uses them checks for null first.
     */
    public Equalizer equalizer;
    public ReverbEffect reverbEffect;
    public Vocoder vocoder;

    /**
     * Forwards music play-state changes and completion to rtcListener; position updates are
     * ignored.
     */
    public MusicChannel.MusicListener musicListener = new MusicChannel.MusicListener() {

        @Override
        public void onMusicUpdataPosition(long position) {

        }

        @Override
        public void onMusicPlayStateChanged(int state) {
            MethodTracer.i(67958);
            if (LiveInteractiveAudioProcessor.this.rtcListener != null) {
                LiveInteractiveAudioProcessor.this.rtcListener.onMusicPlayStateChanged(state);
            }
            MethodTracer.o(67958);
        }

        @Override
        public void onMusicPlayFinished() {
            MethodTracer.i(67957);
            if (LiveInteractiveAudioProcessor.this.rtcListener != null) {
                LiveInteractiveAudioProcessor.this.rtcListener.onMusicPlayFinished();
            }
            MethodTracer.o(67957);
        }
    };
    /**
     * Same forwarding for the effect channel, sent to the effect-specific listener callbacks.
     */
    public MusicChannel.MusicListener effectListener = new MusicChannel.MusicListener() {

        @Override
        public void onMusicUpdataPosition(long position) {

        }

        @Override
        public void onMusicPlayStateChanged(int state) {
            MethodTracer.i(67960);
            if (LiveInteractiveAudioProcessor.this.rtcListener != null) {
                LiveInteractiveAudioProcessor.this.rtcListener.onAudioEffectPlayStateChanged(state);
            }
            MethodTracer.o(67960);
        }

        @Override
        public void onMusicPlayFinished() {
            MethodTracer.i(67959);
            if (LiveInteractiveAudioProcessor.this.rtcListener != null) {
                LiveInteractiveAudioProcessor.this.rtcListener.onAudioEffectPlayFinished();
            }
            MethodTracer.o(67959);
        }
    };

    public ChannelList channelList;
    /**
     * Has no source action and is not in channelList. The capture path uses only its filters and
     * volume.
     */
    public MixChannel voiceChannel;
    public AudioMixBuffer voiceBuffer;
    /**
     * Carries mixed music from the run loop to the capture callback. It is cleared on resync and
     * released when the loop exits.
     */
    public AudioMixBuffer ktvBuffer;

    /**
     * Builds channels, listeners and the KTV buffer but starts nothing; initProcessor adds the
     * filters and starts the thread.
     */
    public LiveInteractiveAudioProcessor() {
        AudioLogger.logInfo("LiveInteractiveAudioProcessor", "[ap] LiveInteractiveAudioProcessor");
        channelList = new ChannelList();
        musicChannel = new MusicChannel();
        musicChannel.setMusicListener(musicListener);
        effectChannel = new MusicChannel();
        effectChannel.setMusicListener(effectListener);
        voiceChannel = new MixChannel(null);
        ktvBuffer = new AudioMixBuffer(ktvBufferSize);
    }

}
