/*
 * Mixes locally played music and effect channels into the microphone audio that an RTC engine
 * hands back through IRtcEngineListener callbacks, and also plays that mix on the device. The
 * callback localSpeakerData filters and scales the voice and sums every playing channel into an
 * interleaved stereo slice. It queues that slice in the static mixbuffer and adds its left channel
 * back into the voice. The run loop, started as a Thread, drains mixbuffer into a 44.1 kHz stereo
 * AudioTrack and reports a playback position. Connection and status events are forwarded to
 * voiceListener, and release tears down the engine and processors, waiting first for an Agora
 * leave.
 */
package com.dorvinia.cylavik.socialcontact;

import android.media.AudioTrack;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioEngine;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.audio.AudioTrackFactory;
import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.record.audiomix.AudioMixBuffer;
import com.dorvinia.cylavik.record.audiomixerclient.AudioController;
import com.dorvinia.cylavik.record.audiomixerclient.modules.MusicChannel;
import com.dorvinia.cylavik.soundconsole.LZSoundConsole;

import audiodelay.AudioDelayLine;
import audioeffect.AudioBufferOps;
import audioeffect.PitchShifter;
import audioeffect.ReverbEffect;

public class SocialContactVoiceAudition extends Thread implements IRtcEngineListener
{
    /**
     * One source in the mix: filters[0..filterCount) run in order on its samples, and its mix
     * factor is volume times gain. filterCount must stay at most 4, the array size, and each used
     * slot must be non-null, because the loops call them without checks.
     */
    public class AudioChannel
    {
        public int filterCount;
        public float volume = 1.0f;
        public float gain = 1.0f;
        public boolean muted = false;
        public AudioController.FilterAction[] filters = new AudioController.FilterAction[4];
        public AudioController.ChannelAction channelAction;

        public AudioChannel(AudioController.ChannelAction action)
        {
            this.channelAction = action;
        }
    }

    /**
     * The mix loops visit only channels[0..channelCount), so channelCount must not exceed 4 and
     * each of those entries needs a non-null channelAction.
     */
    public class ChannelGroup
    {
        public int channelCount;
        public AudioChannel[] channels = new AudioChannel[4];
    }

    /**
     * Static, so it is shared by every instance: run sets it true once the AudioTrack is playing,
     * and release clears it to end the playback loop.
     */
    public static boolean running;
    /**
     * Static queue of the interleaved stereo channel mix, written by localSpeakerData and drained
     * by run; each constructor call replaces it with a new buffer.
     */
    public static AudioMixBuffer mixbuffer;
    /**
     * Reused buffer handed to dataSaveListener; it is grown to len when a callback delivers more
     * samples than it holds.
     */
    public static short[] channelBuffer = new short[1024];
    public SocialContactEngine.SocialDataSaveListener dataSaveListener;
    public SocialContactVoiceListener voiceListener;
    public ReverbEffect mtempEffect;
    public PitchShifter mpdataProcessor;
    public SocialContactEngine.SocialContactAudioListener musicAuditionListener;
    /**
     * Created on the first non-empty localSpeakerData call and released in release.
     */
    public AudioMixBuffer localBuffer;
    public AudioEngine rcEngine = null;
    public boolean silence = false;
    public boolean remoteSilence = false;
    public final int sampleRate = 44100;
    public final int channelNum = 2;
    public final int cacheFrameSize = 1024;
    public final int maxFilterCount = 4;
    public LZSoundConsole.LZSoundConsoleType soundConsoleType = LZSoundConsole.LZSoundConsoleType.Sweet;
    public final int maxChannelCount = 4;
    /**
     * One render target reused for every channel; for len 1024 the stereo slice needs 2048 of its
     * 4096 shorts.
     */
    public short[] channelScratch = new short[4096];
    public boolean mutevocal = false;
    public short[] musicframebuffer = new short[2048];
    /**
     * Running count of shorts written to the AudioTrack, from which run derives the reported
     * position.
     */
    public int readFrameCount = 0;
    public int bufferLen = 1024;
    public int rtcType = RtcEngineLoader.OTHER_TYPE;
    /**
     * Forwards music-channel playback events unchanged to musicAuditionListener, and drops them
     * while no listener is set.
     */
    public MusicChannel.MusicListener musicplayListener = new MusicChannel.MusicListener() {
        @Override
        public void onMusicPlayFinished() {
            MethodTracer.i(69702);
            if (musicAuditionListener != null) {
                musicAuditionListener.onMusicPlayFinished();
            }
            MethodTracer.o(69702);
        }

        @Override
        public void onMusicPlayStateChanged(int state) {
            MethodTracer.i(69704);
            if (musicAuditionListener != null) {
                musicAuditionListener.onMusicPlayStateChanged(state);
            }
            MethodTracer.o(69704);
        }

        @Override
        public void onMusicUpdataPosition(long position) {
            MethodTracer.i(69703);
            if (musicAuditionListener != null) {
                musicAuditionListener.onUpdataMusicPosition(position);
            }
            MethodTracer.o(69703);
        }
    };
    /**
     * From the effect channel only completion is forwarded, as onEffectPlayFinished; state and
     * position updates are dropped.
     */
    public MusicChannel.MusicListener effectListener = new MusicChannel.MusicListener() {
        @Override
        public void onMusicPlayFinished() {
            MethodTracer.i(69705);
            if (musicAuditionListener != null) {
                musicAuditionListener.onEffectPlayFinished();
            }
            MethodTracer.o(69705);
        }

        @Override
        public void onMusicPlayStateChanged(int state) {
        }

        @Override
        public void onMusicUpdataPosition(long position) {
        }
    };
    public ChannelGroup channelGroup = new ChannelGroup();
    public MusicChannel musicChannel;
    public MusicChannel effectChannel;
    /**
     * Holds the filters and gain applied to the voice itself; it is built with a null action,
     * which the shown code never calls.
     */
    public AudioChannel mixChannel;
    public AudioDelayLine delayer;

    static {
        // Runs once when the class loads, so the engines are loaded before any constructor asks
        // RtcEngineLoader for one.
        RtcEngineLoader.loadAll();
    }

    /**
     * Wires each MusicChannel to its listener, creates the shared mixbuffer and picks the engine
     * for rtcType; device playback starts only when the thread is started.
     */
    public SocialContactVoiceAudition(int rtcType) {
        this.musicChannel = new MusicChannel();
        this.musicChannel.setMusicListener(this.musicplayListener);
        this.effectChannel = new MusicChannel();
        this.effectChannel.setMusicListener(this.effectListener);
        this.mixChannel = new AudioChannel(null);
        this.delayer = new AudioDelayLine(1024, 30);
        // Overwrites the static buffer, so a playback loop still running from an earlier instance
        // reads this new one.
        mixbuffer = new AudioMixBuffer(204800);
        this.rtcType = rtcType;
        rcEngine = RtcEngineLoader.getEngine(rtcType);
        AudioLogger.logDebug("SocialContactVoiceAudition", "rtcType = " + this.rtcType);
        AudioLogger.logDebug("SocialContactVoiceAudition", "mRTCEngine = " + rcEngine);
    }

    /**
     * Stops the playback loop first. For Agora only, it then polls every 2 ms for up to 2000 ms
     * until AudioEngine.isLeaveChannel is true, so the engine is released after it has left. Each
     * non-null processor, channel and buffer is then released and nulled, so a second call skips
     * them.
     */
    public void release() {
        MethodTracer.i(69738);
        AudioLogger.logDebug("SocialContactVoiceAudition", "release ! ");
        running = false;
        try
        {
            long startTime = System.currentTimeMillis();
            // wait up to 2 s for the Agora engine to leave the channel
            while (RtcEngineLoader.AGORA_TYPE == rtcType
                    && System.currentTimeMillis() - startTime < 2000
                    && null != rcEngine
                    && ! AudioEngine.isLeaveChannel) {
                Thread.sleep(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logError("SocialContactVoiceAudition","release e = "+e );
        } finally {
            AudioLogger.logError("SocialContactVoiceAudition","release finally " );
        }
        if (null != rcEngine)
        {
            rcEngine.liveEngineRelease();
            rcEngine = null;
        }

        if (mpdataProcessor != null) {
            mpdataProcessor.release();
            mpdataProcessor = null;
        }
        if (mtempEffect != null) {
            mtempEffect.release();
            mtempEffect = null;
        }
        if (musicChannel != null) {
            musicChannel.release();
            musicChannel = null;
        }
        if (effectChannel != null) {
            effectChannel.release();
            effectChannel = null;
        }
        if (localBuffer != null) {
            localBuffer.release();
            localBuffer = null;
        }
        MethodTracer.o(69738);
    }

    @Override
    public void OnRemotePeerMsg(long uid, String jsonResult) {
        // Delegates to the interface default, as do the other overrides that only call
        // IRtcEngineListener.super.
        IRtcEngineListener.super.OnRemotePeerMsg(uid, jsonResult);
    }

    @Override
    public String getSignal() {
        return IRtcEngineListener.super.getSignal();
    }

    @Override
    public void localSpeakerData(int playUid, short[] pcms, int len, byte[] extraData, int[] outLength) {
        MethodTracer.i(69742);
        AudioLogger.logInfo("SocialContactVoiceAudition", "localSpeakerData Process.myTid()  = " + android.os.Process.myTid());
        AudioLogger.logInfo("SocialContactVoiceAudition", "localSpeakerData Thread.currentThread().getId()  = " + Thread.currentThread().getId());
        // A null or empty block skips the buffering step.
        if (pcms != null && len > 0) {
            if (localBuffer == null) {
                AudioLogger.logError("SocialContactVoiceAudition", "localSpeakerData buffer  = " + localBuffer);
                localBuffer = new AudioMixBuffer(bufferLen);
                AudioLogger.logError("SocialContactVoiceAudition", "localSpeakerData buffer.getUnreadLen() = " + localBuffer.getUnreadLen());
                // Worked case: with len 256 on a fresh buffer, the unread length 0 is below 768,
                // so 768 zeros are written, and the 256 samples then bring the queue to one full
                // 1024-sample frame.
                if (localBuffer.getUnreadLen() < bufferLen - len) {
                    AudioLogger.logError("SocialContactVoiceAudition", "localSpeakerData datalen = " + len);
                    AudioLogger.logError("SocialContactVoiceAudition", "localSpeakerData LOCALBUFFERLEN - datalen = " + (bufferLen - len));
                    // pad the fresh buffer with silence
                    localBuffer.write(new short[(cacheFrameSize - len)], cacheFrameSize - len);
                }
            }
            localBuffer.write(pcms, len);
        }

        // Reads back as many samples as were written, so the queue level stays at one frame from
        // call to call.
        short[] vocalSlice = new short[len];
        localBuffer.read(vocalSlice, len);
        // Only the microphone samples are cleared; the channel mix is still added below, so a
        // muted voice still sends music.
        if (silence && pcms != null) {
            AudioBufferOps.clear(pcms);
        }

        int i = 0;
        while (i < mixChannel.filterCount) {
            mixChannel.filters[i].renderFilterData(len, pcms);
            i++;
        }

        // Gain is applied after the filters, so the filters see unscaled samples.
        AudioBufferOps.applyVolume(pcms, mixChannel.gain, len);

        // The mix is interleaved stereo, hence twice len, while the effect slice holds one
        // channel.
        short[] mixedSlice_ = new short[len * 2];
        short[] effectSlice_ = new short[len];
        AudioBufferOps.clear(mixedSlice_);

        // mix all playing channels into the interleaved stereo slice
        int j = 0;
        while (j < channelGroup.channelCount) {
            AudioChannel ch_1 = channelGroup.channels[j];
            if (ch_1.channelAction.getChannelPlaying()) {
                AudioBufferOps.clear(channelScratch);
                // Filters run only when the channel rendered data, but the scratch buffer, cleared
                // above, is mixed in either way with factor volume*gain, e.g. 0.5 * 2.0 = 1.0.
                if (ch_1.channelAction.renderChannelData(mixedSlice_.length, channelScratch)) {
                    int fi = 0;
                    while (fi < ch_1.filterCount) {
                        ch_1.filters[fi].renderFilterData(mixedSlice_.length, channelScratch);
                        fi++;
                    }
                }
                AudioBufferOps.mix(mixedSlice_, channelScratch, ch_1.volume * ch_1.gain, mixedSlice_.length);
            }

            j++;
        }
        // Feeds the playback thread with 2*len shorts per callback.
        if (mixbuffer != null) {
            mixbuffer.write(mixedSlice_, len * 2);
        }

        // take the left channel of the stereo mix
        for (i = 0; i < len; ++i) {
            effectSlice_[i] = mixedSlice_[i * 2];
        }

        AudioBufferOps.mix(pcms, effectSlice_, mixChannel.gain, len);

        // Hands the final outgoing block to dataSaveListener through the shared static buffer.
        if (dataSaveListener != null) {
            if (channelBuffer.length < len) {
                channelBuffer = new short[len];
            }
            AudioBufferOps.copy(pcms, channelBuffer, len);
            dataSaveListener.onChannelDateCB(channelBuffer, len);
        }
        MethodTracer.o(69742);
    }

    @Override
    public void localSpeakerZegoProcessData(short[] pcms, int len) {
        MethodTracer.i(69743);
        if (silence && pcms != null) {
            AudioBufferOps.clear(pcms);
        } else {
            int i = 0;
            while (i < mixChannel.filterCount) {
                mixChannel.filters[i].renderFilterData(len, pcms);
                i++;
            }

            AudioBufferOps.applyVolume(pcms, mixChannel.gain, len);
        }
        MethodTracer.o(69743);
    }

    @Override
    public void onAecLatencyPredictUpdate(int delay) {
        IRtcEngineListener.super.onAecLatencyPredictUpdate(delay);
    }

    @Override
    public void onAllUserNetworkQuality(long[] muids, String[] userNames, int[] networkQuality, int[] reseroved) {
        IRtcEngineListener.super.onAllUserNetworkQuality(muids, userNames, networkQuality, reseroved);
    }

    @Override
    public void onAudioEffectFinished() {
        MethodTracer.i(69759);
        AudioLogger.logDebug("SocialContactVoiceAudition", "onAudioEffectFinished ! ");
        if (voiceListener != null) {
            voiceListener.onAudioEffectFinished();
        }
        MethodTracer.o(69759);
    }

    @Override
    public void onAudioMixingStateChanged(int playStatus, int errorCode) {
    }

    @Override
    public void onAudioRecoderVolume(long uid, int totalVolume, boolean s) {
    }

    @Override
    public void onAudioRouteChanged(int routing) {
    }

    @Override
    public void onAudioVolumeIndication(AudioSpeakerInfo[] audioInfoArry, int totalVolume) {
        MethodTracer.i(69751);
        if (voiceListener != null) {
            voiceListener.onAudioVolumeIndication(audioInfoArry, totalVolume);
        }
        MethodTracer.o(69751);
    }

    @Override
    public void onConnectionInterrupt() {
        MethodTracer.i(69748);
        AudioLogger.logDebug("SocialContactVoiceAudition", "onConnectionInterrupt ! ");
        if (voiceListener != null) {
            voiceListener.onConnectionInterrupt();
        }
        MethodTracer.o(69748);
    }

    @Override
    public void onDispatchError(String errorMessage) {
    }

    @Override
    public void onEngineChannelError(int errorCode) {
        MethodTracer.i(69749);
        AudioLogger.logDebug("SocialContactVoiceAudition", "onEngineChannelError ! ");
        if (voiceListener != null) {
            voiceListener.onEngineChannelError(errorCode);
        }
        MethodTracer.o(69749);
    }

    @Override
    public void onError(int errorCode) {
        MethodTracer.i(69758);
        if (voiceListener != null) {
            voiceListener.onError(errorCode);
        }
        MethodTracer.o(69758);
    }

    @Override
    public void onFirstLocalAudioFrame() {
    }

    @Override
    public void onFirstRemoteAudioFrame() {
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onJoinChannelSuccess(long uid) {
        MethodTracer.i(69752);
        AudioLogger.logDebug("SocialContactVoiceAudition", "onJoinChannelSuccess ! ");
        if (voiceListener != null) {
            voiceListener.onJoinChannelSuccess(uid);
        }
        // Marks the channel as joined, so a later Agora release waits for the leave callback.
        AudioEngine.isLeaveChannel = false;
        MethodTracer.o(69752);
    }

    @Override
    public void onKTVLineScoreValue(long muid, String clientRole, int clientType, int score, int totalScore) {
        IRtcEngineListener.super.onKTVLineScoreValue(muid, clientRole, clientType, score, totalScore);
    }

    @Override
    public void onKTVMediaPlayerInfo(MediaPlayerInfo mediaPlayerInfo) {
        IRtcEngineListener.super.onKTVMediaPlayerInfo(mediaPlayerInfo);
    }

    @Override
    public void onKTVMediaPlayerStateUpdate(BaseAudioPlayerState state, int reserved, String extMessage) {
        IRtcEngineListener.super.onKTVMediaPlayerStateUpdate(state, reserved, extMessage);
    }

    @Override
    public void onKTVPitchValueUpdate(long pitch, String clientRole, int reserved, int audioSpectrumData) {
        IRtcEngineListener.super.onKTVPitchValueUpdate(pitch, clientRole, reserved, audioSpectrumData);
    }

    @Override
    public void onKTVRoleChanged(long oldLocalUid, long newLocalUid, BaseRoleType newStage, BaseKTVRoleType newKTVRole) {
        IRtcEngineListener.super.onKTVRoleChanged(oldLocalUid, newLocalUid, newStage, newKTVRole);
    }

    @Override
    public void onKTVSingerStatus(SingerStatus singerStatus) {
        IRtcEngineListener.super.onKTVSingerStatus(singerStatus);
    }

    @Override
    public void onLeaveChannelSuccess() {
        MethodTracer.i(69755);
        AudioLogger.logDebug("SocialContactVoiceAudition", "onLeaveChannelSuccess ! ");
        // Non-Agora engines of OTHER_TYPE are released before the flag and listener update; any
        // other rtcType value is not released here.
        if (rtcType == RtcEngineLoader.OTHER_TYPE) {
            release();
        }
        AudioEngine.isLeaveChannel = true;
        if (voiceListener != null) {
            voiceListener.onLeaveChannelSuccess();
        }
        // Agora is released last; isLeaveChannel is already true at this point, so the wait loop
        // in release ends at once.
        if (rtcType == RtcEngineLoader.AGORA_TYPE) {
            release();
        }
        MethodTracer.o(69755);
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats2 localAudioStats2) {
    }

    @Override
    public void onLocalMediaChannelDestroyed(MediaStreamInfo mediaStreamInfo, MediaChannelDestroyReson errorReson) {
    }

    @Override
    public void onNetworkQuality(long uid, String clientRole, int txQuality, int rxQuality) {
        MethodTracer.i(69757);
        if (voiceListener != null) {
            voiceListener.onNetworkQuality(uid, clientRole, txQuality, rxQuality);
        }
        MethodTracer.o(69757);
    }

    @Override
    public void onOtherJoinChannelSuccess(long uid, String userId) {
        MethodTracer.i(69753);
        if (voiceListener != null) {
            voiceListener.onOtherJoinChannelSuccess(uid, userId);
        }
        MethodTracer.o(69753);
    }

    @Override
    public void onOtherUserOffline(long uid, String userId) {
        MethodTracer.i(69754);
        if (voiceListener != null) {
            voiceListener.onOtherUserOffline(uid, userId);
        }
        MethodTracer.o(69754);
    }

    @Override
    public void onRPSAddFailure() {
    }

    @Override
    public void onRPSAddSuccess() {
    }

    @Override
    public void onRPSError(int errorCode) {
    }

    @Override
    public void onRPSRemoveSuccess() {
    }

    @Override
    public void onReceiveSyncInfo(byte[] data) {
        MethodTracer.i(69762);
        if (voiceListener != null) {
            voiceListener.onReceiveSyncInfo(data);
        }
        MethodTracer.o(69762);
    }

    @Override
    public void onRecordPermissionProhibited() {
        MethodTracer.i(69747);
        if (voiceListener != null) {
            voiceListener.onRecordPermissionProhibited();
        }
        MethodTracer.o(69747);
    }

    @Override
    public void onRecvSideInfoDelay(int delay) {
        MethodTracer.i(69760);
        if (voiceListener != null) {
            voiceListener.onRecvSideInfoDelay(delay);
        }
        MethodTracer.o(69760);
    }

    @Override
    public void onRejoinChannelSuccess(long uid) {
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats2 RemoteAudioStats2) {
    }

    @Override
    public void onRemoteMuteStateChange(long muid, long touid, boolean isSpeaker, int stage, int remoteStatus) {
        IRtcEngineListener.super.onRemoteMuteStateChange(muid, touid, isSpeaker, stage, remoteStatus);
    }

    @Override
    public void onRemoteRoleStateChange(long uid, BaseRoleType newRole) {
        IRtcEngineListener.super.onRemoteRoleStateChange(uid, newRole);
    }

    @Override
    public void onRenderVolumeWave(int size) {
    }

    @Override
    public void onSetAiVoiceResult(String audioPath, boolean state, int streamId) {
        IRtcEngineListener.super.onSetAiVoiceResult(audioPath, state, streamId);
    }

    @Override
    public void onStreamidUpdate(String streamid) {
        MethodTracer.i(69761);
        if (voiceListener != null) {
            voiceListener.onStreamidUpdate(streamid);
        }
        MethodTracer.o(69761);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
    }

    @Override
    public void onUsbRecording() {
        MethodTracer.i(69750);
        if (voiceListener != null) {
            voiceListener.onUsbRecording();
        }
        MethodTracer.o(69750);
    }

    @Override
    public void onUserMediaTrackUpdate(long uid, MediaStreamInfo[] mediaStreamInfos) {
    }

    @Override
    public void onUserMuteAudio(long uid, String userId, boolean silence) {
        MethodTracer.i(69756);
        if (voiceListener != null) {
            voiceListener.onUserMuteAudio(uid, userId, silence);
        }
        MethodTracer.o(69756);
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }

    @Override
    public void remoteSpeakerData(short[] pcms, int len, byte[] buffer, int bufferLen) {
        MethodTracer.i(69744);
        if (remoteSilence && pcms != null) {
            AudioBufferOps.clear(pcms);
        }
        MethodTracer.o(69744);
    }

    @Override
    public void run() {
        MethodTracer.i(69741);
        AudioTrack audioTrack = AudioTrackFactory.newBuilder().setSampleRate(44100).setChannels(2).createAudioTrack();
        if (audioTrack == null) {
            AudioLogger.logError("SocialContactVoiceAudition", "faile to create AudioTrack");
            MethodTracer.o(69741);
            return;
        }
        int encodeBufferSize;
        audioTrack.play();
        running = true;
        short[] vocalSlice = new short[1024];
        try {
            while (running) {
                encodeBufferSize = mixbuffer.read(vocalSlice, 1024);
                if (encodeBufferSize > 0) {
                    readFrameCount += encodeBufferSize;

                    if (musicAuditionListener != null) {
                        // Converts interleaved shorts to milliseconds by dividing by 44100 samples
                        // per second and 2 channels, so 88200 shorts give 1000 ms.
                        musicAuditionListener.onUpdataMusicPosition((long) (readFrameCount * 1000.0f / 44100.0f / 2.0f));
                    }

                    audioTrack.write(vocalSlice, 0, encodeBufferSize);
                } else {
                    sleep(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on normal exit or exception and frees the track; clearing musicAuditionListener
            // also stops the music listeners above from forwarding.
            audioTrack.stop();
            audioTrack.release();
            if (musicAuditionListener != null) {
                musicAuditionListener = null;
            }
        }
        MethodTracer.o(69741);
    }

    @Override
    public void singEffectFinished() {
    }

    @Override
    public void singMixData(short[] pcms, int len) {
        MethodTracer.i(69745);
        if (dataSaveListener != null) {
            AudioBufferOps.copy(pcms, musicframebuffer, len);
            dataSaveListener.onChannelDateCB(musicframebuffer, len * 2);
        }

        MethodTracer.o(69745);
    }

    @Override
    public void singMusicData(short[] pcms, int len) {
        MethodTracer.i(69746);
        AudioBufferOps.clear(pcms);
        int j = 0;
        while (j < channelGroup.channelCount) {
            AudioChannel ch = channelGroup.channels[j];
            if (ch.channelAction.getChannelPlaying()) {
                AudioBufferOps.clear(channelScratch);
                if (ch.channelAction.renderChannelData(len, channelScratch)) {
                    int fi = 0;
                    while (fi < ch.filterCount) {
                        ch.filters[fi].renderFilterData(len, channelScratch);
                        fi++;
                    }
                }
                AudioBufferOps.mix(pcms, channelScratch, ch.volume * ch.gain, len);
            }
            j++;
        }
        MethodTracer.o(69746);
    }
}
