/*
 * Processes local and remote voice frames delivered through the RTC listener callbacks.
 * localSpeakerData runs each local frame through a sound console with one frame of delay, writes
 * it back into the caller's array, queues it in inputBuffer and localBuffer, and then mixes in
 * microphone samples from pushMicData. The run() thread turns queued mono frames into stereo,
 * stores them in outputBuffer and can also play them on speakerTrack. mixOutput later combines
 * outputBuffer with remoteBuffer. The buffers, flags and listener are static, so every instance
 * shares them, and inputBuffer is guarded by the class lock.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.media.AudioTrack;
import android.util.Log;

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
import com.dorvinia.cylavik.liveutilities.JNIAudioASMR;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.record.audiomix.AudioMixBuffer;
import com.dorvinia.cylavik.soundconsole.JNISoundConsole;
import audiodelay.ShortCycleBuffer;

import java.util.Arrays;

public class LiveBroadcastVoiceAudition extends Thread implements IRtcEngineListener {
    /**
     * Created lazily by the first localSpeakerData call that has data and primed with one frame of
     * silence, so processed output lags input by one frame.
     */
    public AudioMixBuffer localFrameBuffer;
    /**
     * Holds sound-console output until it is copied back into the callback's array.
     */
    public AudioMixBuffer echoBuffer;
    /**
     * Static, so one listener receives the forwarded events of every instance. Each forwarding
     * callback checks it for null.
     */
    public static LiveBroadcastEngine.LiveVoiceConnectListener connectListener;
    /**
     * Together with mixWithRemote, decides whether run() writes stereo frames to speakerTrack.
     */
    public static boolean playbackEnabled;
    /**
     * When true, localSpeakerData mixes microphone samples even if localMixOnly is set.
     */
    public static boolean mixWithRemote;
    /**
     * Filled by pushMicData and read by localSpeakerData.
     */
    public static ShortCycleBuffer micBuffer = new ShortCycleBuffer(282624);
    public static boolean micEnabled = false;
    public AudioEngine  rtcEngine = null;
    public int rtcType;
    /**
     * With enabled true, len samples are appended. With false, micEnabled is cleared, so
     * localSpeakerData stops reading the buffer.
     */
    public static void pushMicData(short[] data, int len, boolean enabled) {
        micEnabled = enabled;
        if (enabled) {
            if (micBuffer != null) {
                micBuffer.write(data, len);
            }
        } else {
            micBuffer.clean();
            short[] muteshort = new short[1024];
            micBuffer.write(muteshort,  0);
        }
    }

    // Mixes the stereo playback data (boosted) with the mono remote data into one stereo frame.
    public short[] mixOutput(int len) {
        // len counts interleaved stereo samples, so remote mono data needs len/2. For len 1024
        // that is 1024 playback and 512 remote samples; otherwise null is returned and nothing is
        // read.
        if (getPlayBufferedCount() >= len && getRemoteBufferedCount() >= len / 2) {
            short[] micShorts = new short[len];
            playSamples = readPlayData(len);
            remoteSamples = readRemoteData(len / 2);
            // For an odd len the loop covers len-1 entries, and the last sample of micShorts stays
            // 0.
            for (int i = 0; i < len / 2; i++) {
                // One remote sample feeds both channels of its pair, and playback is scaled by 1.3
                // first. Example: playback 20000 becomes 26000, plus remote 10000 gives 36000,
                // which is clamped to 32767.
                double remix = playSamples[i * 2] * 1.3 + remoteSamples[i];
                remix = remix > 32767 ? 32767 : remix < -32768 ? -32768 : remix;
                micShorts[i * 2] = (short) remix;
                remix = playSamples[i * 2 + 1] * 1.3 + remoteSamples[i];
                remix = remix > 32767 ? 32767 : remix < -32768 ? -32768 : remix;
                micShorts[i * 2 + 1] = (short) remix;
            }
            return micShorts;
        } else {
            return  null;
        }
    }

    /**
     * Mono samples per frame. run() builds stereo frames twice this long, and the local buffers
     * are sized from it.
     */
    public int frameLength = 512;
    /**
     * When true, localSpeakerData zeroes the incoming data before buffering, so silence reaches
     * every downstream buffer.
     */
    public boolean muted = false;
    /**
     * When true and mixWithRemote is false, microphone samples are not mixed into local data.
     */
    public boolean localMixOnly = false;
    public short[] playSamples  = null;
    public short[] remoteSamples = null;

    /**
     * Processes each frameLength-sample local frame in place before it is stored in echoBuffer.
     */
    public JNISoundConsole soundConsole;

    /**
     * The engine comes from RtcEngineLoader for the given type and may be null; setConnectMode
     * checks for that.
     */
    public LiveBroadcastVoiceAudition(int rtctype) {
        this.rtcType = rtctype;
        AudioLogger.logError("LiveBroadcastVoiceAudition", "LiveBroadcastVoiceAudition rtcType = " + rtctype);
        rtcEngine = RtcEngineLoader.getEngine(rtctype);
        soundConsole = new JNISoundConsole();
    }

    /**
     * Returns 0 when outputBuffer is null, which makes mixOutput return null.
     */
    public int getPlayBufferedCount() {
        return outputBuffer != null ? outputBuffer.available() : 0;
    }

    public int getRemoteBufferedCount() {
        return remoteBuffer != null ? remoteBuffer.available() : 0;
    }

    /**
     * stereoData must hold 2*datalen shorts. For example, mono [5, -3] becomes [5, 5, -3, -3].
     */
    public final void duplicateToStereo(short[] data, short[] stereoData, int datalen) {
        for (int i = 0, j = 0;  i < datalen; i++) {
            stereoData[j++] = data[i];
            stereoData[j++] = data[i];
        }
    }

    /**
     * Returns null when outputBuffer is null or when read reports no samples.
     */
    public short[] readPlayData(int datalen) {
        short[] data = new short[datalen];
        if ( outputBuffer != null && outputBuffer.read(data, datalen) > 0) {
            return  data;
        }else {
            return null;
        }
    }

    public short[] readRemoteData(int datalen) {
        short[] data = new short[datalen];
        if (remoteBuffer != null && remoteBuffer.read(data, datalen) > 0) {
            return  data;
        }else {
            return null;
        }
    }


    /**
     * Forwards to the engine with a fixed false second argument, and does nothing when no engine
     * was loaded.
     */
    public void setConnectMode(boolean isTalkBack) {
        if (rtcEngine != null) {
            rtcEngine.setConnectMode(isTalkBack, false);
        }
    }

    /**
     * Like the other DefaultImpls calls below, this runs the interface's Kotlin default body.
     */
    @Override
    public String getSignal() {
        return IRtcEngineListener.DefaultImpls.getSignal(this);
    }

    /**
     * Buffers data, releases one processed frame when enough samples are queued, then overwrites
     * data in place from echoBuffer. The caller therefore receives the delayed, processed signal
     * plus any mixed microphone samples.
     */
    @Override
    public void localSpeakerData(int streamType, short[] data, int nWaveOutDataSize, byte[] extra, int[] ExtraCount) {
        // Until localBuffer is assigned, nothing is buffered and data is left unchanged.
        if (localBuffer == null) {
            return;
        }
        if (muted) {
            Arrays.fill(data, (short) 0);
        }
        if (data != null && nWaveOutDataSize > 0 ) {
            if (localFrameBuffer == null) {
                Log.e("VoiceAudition", "localSpeakerData buffer  = " + localFrameBuffer);
                // Both buffers hold two frames, for example 1024 samples when frameLength is 512.
                localFrameBuffer = new AudioMixBuffer(frameLength * 2);
                echoBuffer = new AudioMixBuffer(frameLength * 2);
                Log.e("VoiceAudition", "localSpeakerData buffer.getUnreadLen() = " + localFrameBuffer.getUnreadLen());
                // A fresh buffer is empty, so this priming always runs on creation and adds one
                // frame of silence as lead.
                if (localFrameBuffer.getUnreadLen() < frameLength) {
                    Log.e("VoiceAudition", "localSpeakerData datalen = " + nWaveOutDataSize);
                    Log.e("VoiceAudition", "localSpeakerData FRAMELEN = " + frameLength);
                    short[] zero = new short[frameLength];
                    localFrameBuffer.write(zero, frameLength);
                }
            }
            localFrameBuffer.write(data, nWaveOutDataSize);
        }
        short[] midData = new short[frameLength];
        // With 512-sample callbacks, the first call leaves 1024 unread and releases the silent
        // frame. Each later call then outputs the previous call's audio.
        if (localFrameBuffer.getUnreadLen() >= frameLength ) {
            localFrameBuffer.read(midData, frameLength);
            if (soundConsole != null) {
                soundConsole.processSC(midData, frameLength, null, null);
            }
            // Skips the write while more than one frame is still unread, which keeps echoBuffer
            // within its two-frame capacity.
            if (echoBuffer.getUnreadLen() <= frameLength){
                echoBuffer.write(midData, frameLength);
            }
        }

        // Overwrites the caller's array, so everything downstream sees the processed signal.
        echoBuffer.read(data, nWaveOutDataSize);
        // Uses the same class lock as the cleanup in run(), so this write cannot reach inputBuffer
        // while it is being released and set to null.
        synchronized (LiveBroadcastVoiceAudition.class) {
            if (inputBuffer != null) {
                inputBuffer.write(data, nWaveOutDataSize);
            }
        }
        // Both queued copies are taken before microphone mixing, so neither contains mic samples.
        localBuffer.write(data,  nWaveOutDataSize);

        if ((mixWithRemote || !localMixOnly) && micBuffer != null  && micEnabled) {
            short[] micShorts = new short[nWaveOutDataSize];
            int res = micBuffer.read(micShorts, nWaveOutDataSize);
            // Only res samples are mixed, so if the mic buffer held fewer, the rest of data is
            // unchanged. Sums are clamped; for example, 30000 + 5000 gives 32767.
            for (int i = 0; i < res; i++) {
                double remix = data[i] + micShorts[i] * 1.0;
                remix = remix > 32767 ? 32767 : remix < -32768 ? -32768 : remix;
                data[i] = (short) remix;
            }
        }
    }

    @Override
    public void localSpeakerZegoProcessData(short[] pcmBuffer, int bufferLength) {

    }

    @Override
    public void onAecLatencyPredictUpdate(int streamType) {
        IRtcEngineListener.DefaultImpls.onAecLatencyPredictUpdate(this, streamType);
    }

    @Override
    public void onAllUserNetworkQuality(long[] uids, String[] peerUids, int[] rtts, int[] lostRates) {
        IRtcEngineListener.DefaultImpls.onAllUserNetworkQuality(this, uids, peerUids, rtts, lostRates);
    }

    /**
     * The forwarding callbacks pass the event to the shared static listener only when one is set.
     */
    @Override
    public void onAudioEffectFinished() {
        if (connectListener != null) {
            connectListener.onAudioEffectFinished();
        }
    }

    @Override
    public void onAudioMixingStateChanged(int playStatus, int errorCode) {

    }

    @Override
    public void onAudioRecoderVolume(long l, int i, boolean b) {

    }

    @Override
    public void onAudioRouteChanged(int i) {

    }

    @Override
    public void onAudioVolumeIndication(AudioSpeakerInfo[] audioSpeakerInfos, int totalRemoteVolume) {
        if (connectListener != null) {
            connectListener.onAudioVolumeIndication(audioSpeakerInfos, totalRemoteVolume);
        }
    }

    @Override
    public void onConnectionInterrupt() {
        if (connectListener != null) {
            connectListener.onConnectionInterrupt();
        }
    }

    @Override
    public void onDispatchError(String s) {

    }

    @Override
    public void onEngineChannelError(int err) {
        if (connectListener != null) {
            connectListener.onEngineChannelError(err);
        }
    }

    @Override
    public void onError(int err) {
        if (connectListener != null) {
            connectListener.onError(err);
        }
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
    public void onJoinChannelSuccess(long l) {
        AudioLogger.logError("LiveBroadcastVoiceAudition", "onJoinChannelSuccess uid = " + l);
        if (connectListener != null) {
            connectListener.onJoinChannelSuccess(l);
        }
    }

    @Override
    public void onKTVLineScoreValue(long callid, String type, int score, int cumulativeScore, int totalScore) {
        IRtcEngineListener.DefaultImpls.onKTVLineScoreValue(this, callid, type, score, cumulativeScore, totalScore);
    }

    @Override
    public void onKTVMediaPlayerInfo(MediaPlayerInfo mediaPlayerInfo) {
        IRtcEngineListener.DefaultImpls.onKTVMediaPlayerInfo(this, mediaPlayerInfo);
    }

    @Override
    public void onKTVMediaPlayerStateUpdate(BaseAudioPlayerState baseAudioPlayerState, int i, String s) {
        IRtcEngineListener.DefaultImpls.onKTVMediaPlayerStateUpdate(this, baseAudioPlayerState, i, s);
    }

    @Override
    public void onKTVPitchValueUpdate(long uid, String content, int pitch, int index) {
        IRtcEngineListener.DefaultImpls.onKTVPitchValueUpdate(this, uid, content, pitch, index);
    }

    @Override
    public void onKTVRoleChanged(long oldLocalUid, long newLocalUid, BaseRoleType baseRoleType, BaseKTVRoleType baseKTVRoleType) {
        IRtcEngineListener.DefaultImpls.onKTVRoleChanged(this, oldLocalUid, newLocalUid, baseRoleType, baseKTVRoleType);
    }

    @Override
    public void onKTVSingerStatus(SingerStatus singerStatus) {
        IRtcEngineListener.DefaultImpls.onKTVSingerStatus(this, singerStatus);
    }

    @Override
    public void onLeaveChannelSuccess() {
        AudioLogger.logError("LiveBroadcastVoiceAudition", "onOtherJoinChannelSuccess");
        if (connectListener != null) {
            connectListener.onLeaveChannelSuccess();
        }
    }

    @Override
    public void onLocalAudioStats(IRtcEngineListener.LocalAudioStats2 localAudioStats2) {

    }

    @Override
    public void onLocalMediaChannelDestroyed(MediaStreamInfo mediaStreamInfo, MediaChannelDestroyReson mediaChannelDestroyReson) {

    }

    /**
     * clientRole is dropped, because the listener takes only uid and the two quality values.
     */
    @Override
    public void onNetworkQuality(long uid, String clientRole, int txQuality, int rxQuality) {
        if (connectListener != null) {
            connectListener.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onOtherJoinChannelSuccess(long l, String s) {
        AudioLogger.logError("LiveBroadcastVoiceAudition", "onOtherJoinChannelSuccess uid = " + l);
        if (connectListener != null) {
            connectListener.onOtherJoinChannelSuccess(l);
        }
    }

    @Override
    public void onOtherUserOffline(long l, String s) {
        if (connectListener != null) {
            connectListener.onOtherUserOffline(l);
        }
    }

    @Override
    public void onRPSAddFailure() {
        if (connectListener != null) {
            connectListener.onRPSAddFailure();
        }
    }

    @Override
    public void onRPSAddSuccess() {
        if (connectListener != null) {
            connectListener.onRPSAddSuccess();
        }
    }

    @Override
    public void onRPSError(int i) {
        if (connectListener != null) {
            connectListener.onRPSError(i);
        }
    }

    @Override
    public void onRPSRemoveSuccess() {
        if (connectListener != null) {
            connectListener.onRPSRemoveSuccess();
        }
    }

    @Override
    public void onReceiveSyncInfo(byte[] data) {

    }

    @Override
    public void onRecordPermissionProhibited() {
        if (connectListener != null) {
            connectListener.onRecordPermissionProhibited();
        }
    }

    @Override
    public void onRecvSideInfoDelay(int i) {
        if (connectListener != null) {
            connectListener.onRecvSideInfoDelay(i);
        }
    }

    @Override
    public void onRejoinChannelSuccess(long l) {

    }

    @Override
    public void onRemoteAudioStats(IRtcEngineListener.RemoteAudioStats2 remoteAudioStats2) {

    }

    @Override
    public void onRemoteMuteStateChange(long localUid, long dstUid, boolean isMute, int mask, int streamType) {
        IRtcEngineListener.DefaultImpls.onRemoteMuteStateChange(this, localUid, dstUid, isMute, mask, streamType);
    }

    @Override
    public void onRemoteRoleStateChange(long connectUid, BaseRoleType roleState) {
        IRtcEngineListener.DefaultImpls.onRemoteRoleStateChange(this, connectUid, roleState);
    }

    @Override
    public void onRenderVolumeWave(int wavePeak) {
        if (connectListener != null) {
            connectListener.onRenderVolumeWave(wavePeak);
        }
    }

    @Override
    public void onSetAiVoiceResult(String s, boolean b, int i) {
        IRtcEngineListener.DefaultImpls.onSetAiVoiceResult(this, s, b, i);
    }

    @Override
    public void onStreamidUpdate(String streamId) {

    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {

    }

    @Override
    public void onUsbRecording() {
        if (connectListener != null) {
            connectListener.onUsbRecording();
        }
    }

    @Override
    public void onUserMediaTrackUpdate(long peerId, MediaStreamInfo[] mediaStreamInfos) {

    }

    /**
     * The string argument is dropped when forwarding.
     */
    @Override
    public void onUserMuteAudio(long l, String s, boolean b) {
        if (connectListener != null) {
            connectListener.onUserMuteAudio(l, b);
        }
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {

    }

    /**
     * Both fields are static. remoteFrameCount counts remoteSpeakerData calls that pass the
     * remoteBuffer null check, across all instances.
     */
    public static boolean remoteReady = true;
    public static int remoteFrameCount = 0;

    /**
     * Post-increment compares the old value, so remoteReady is set from the fourth counted call
     * on. After the increment the count equals 3 only on the third call, so onConnectDataStarted
     * fires then, if a listener is set at that moment.
     */
    @Override
    public void remoteSpeakerData(short[] data, int nWaveOutDataSize, byte[] extra, int extraCount) {
        if (remoteBuffer == null) {
            return;
        }
        if (remoteFrameCount++ >= 3) {
            remoteReady = true;
        }
        remoteBuffer.write(data, nWaveOutDataSize);
        if (remoteFrameCount == 3) {
            if (connectListener != null) {
                AudioLogger.logError("LiveBroadcastVoiceAudition", "remoteSpeakerData timeCount = " + remoteFrameCount);
                connectListener.onConnectDataStarted();
            }
        }
    }

    @Override
    public void singEffectFinished() {

    }

    @Override
    public void singMixData(short[] data, int nWaveOutDataSize) {

    }

    @Override
    public void singMusicData(short[] data, int nWaveOutDataSize) {

    }

    /**
     * Sample rate of both AudioTracks created in run().
     */
    public static int samplerate = 44100;
    public static AudioTrack speakerTrack = null;
    public static AudioTrack monitorTrack = null;
    /**
     * volatile, so clearing it from another thread ends the run loop. run() sets it true only
     * after creating the tracks.
     */
    public static volatile boolean running = false;
    /**
     * Holds mono frames for the run loop. run() releases it and sets it to null under the class
     * lock when it exits.
     */
    public static ShortCycleBuffer inputBuffer = null;
    public static ShortCycleBuffer localBuffer = null;
    /**
     * remoteSpeakerData ignores frames while this is null, and mixOutput reads len/2 samples from
     * it.
     */
    public static ShortCycleBuffer remoteBuffer = null;
    /**
     * Stereo frames written by run() and consumed by mixOutput.
     */
    public static ShortCycleBuffer outputBuffer = null;
    public static boolean asmrEnabled = false;
    /**
     * asmr and asmrState are used only when asmrEnabled is true and asmr is non-null. asmrState is
     * passed as the first argument to process.
     */
    public static JNIAudioASMR asmr = null;
    public static long asmrState = 0;

    @Override
    public void OnRemotePeerMsg(long uid, String msg) {
        IRtcEngineListener.DefaultImpls.OnRemotePeerMsg(this, uid, msg);
    }


    @Override
    public void run() {
        // The assignment sits inside the condition, so a track is started only if the factory
        // returned one. Later code skips a null track.
        if ( (speakerTrack = AudioTrackFactory.newBuilder().setSampleRate(samplerate).setChannels(2).createAudioTrack()) != null) {
            speakerTrack.play();
        }
        if ( (monitorTrack = AudioTrackFactory.newBuilder().setSampleRate(samplerate).setChannels(2).createAudioTrack()) != null) {
            monitorTrack.play();
        }

        running = true;

        short[] monoFrame = new short[frameLength];
        short[] stereoFrame = new short[frameLength * 2];

        try {
            while (running) {

                int len = 0;
                // A missing inputBuffer counts as no data, so the loop idles in 5 ms sleeps
                // instead of ending.
                len = (inputBuffer != null) ? inputBuffer.read(monoFrame, frameLength) : 0;

                if (len <= 0) {
                    Thread.sleep(5);
                    continue;
                }

                // Converts the mono input frame into a stereo frame.
                if (asmrEnabled && asmr != null) {
                    // Writes the stereo result straight into stereoFrame in place of plain
                    // duplication.
                    asmr.process(asmrState, monoFrame, frameLength, stereoFrame);
                } else
                    duplicateToStereo(monoFrame, stereoFrame, frameLength);

                // Every converted frame goes to outputBuffer whatever the playback flags are, so
                // mixOutput can read it.
                outputBuffer.write(stereoFrame, stereoFrame.length);

                if (speakerTrack != null && playbackEnabled && mixWithRemote) {
                    speakerTrack.write(stereoFrame, 0, stereoFrame.length);
                }
            }
        } catch (Exception e) {
            // Any exception, including interruption of the sleep, ends the loop. The finally block
            // still runs.
            e.printStackTrace();
        } finally {

            AudioLogger.logError("LiveBroadcastVoiceAudition", "run finally  ");
            // Because release happens in finally, tracks and inputBuffer are freed whether the
            // loop ends through running or through an exception.
            if (speakerTrack != null) {
                speakerTrack.stop();
                speakerTrack.release();
                speakerTrack = null;
            }
            if (monitorTrack != null) {
                monitorTrack.stop();
                monitorTrack.release();
                monitorTrack = null;
            }

            synchronized (LiveBroadcastVoiceAudition.class) {
                if (inputBuffer != null) {
                    inputBuffer.clean();
                    inputBuffer.release();
                    inputBuffer = null;
                }
            }
        }
    }
}
