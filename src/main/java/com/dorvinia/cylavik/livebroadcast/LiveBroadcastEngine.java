/*
 * The top-level engine: loading the class runs RtcEngineLoader.loadAll once, before any
 * constructor, and each engine builds a LiveBroadcastController for its RTC type. It declares the
 * callback interfaces used across the broadcast code. LiveBroadcastAudioData reports through the
 * audio listener, and the controller forwards RTMP events through the stream-push listener. The
 * file-save and voice-connect listeners group callbacks for recording to file and for a
 * voice-connect session. Parcelling keeps only the ready flag, so an engine rebuilt from a Parcel
 * has a null controller and the default rtcType.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;

public class LiveBroadcastEngine implements Parcelable {

    public LiveBroadcastController controller = null;
    public boolean ready = false;
    public int rtcType = RtcEngineLoader.AGORA_TYPE;

	public static int PUSH_ERROR_CODE = 10000;
	public static int PUSH_STATUS_CODE = 10001;
	
    static {
        RtcEngineLoader.loadAll();
    }

    public LiveBroadcastEngine(int type) {
        this.rtcType = type;
        controller = new LiveBroadcastController(type);

        new StringBuilder().append("LiveBroadcastEngine").append(" rtcType = ").append(rtcType);
	}

    /**
     * LiveBroadcastAudioData calls the finish callbacks from inside its read methods while holding
     * musicLock or effectLock. It sends a position update on every 20th music read.
     */
    public interface LiveBroadcastAudioListener {

        public abstract void onEffectPlayFinished();

        public abstract void onMusicPlayFinished();

        public abstract void onUpdataMusicPosition(long position);

        public abstract void onAudioVolumeChanged(float volume);

    }

	/**
	 * LiveBroadcastController forwards onInitSuccess, with the pusher's result and code, and
	 * onNetworkInterrupt to this listener.
	 */
	public interface LiveBroadcastStreamPushListener {
		abstract void onInitSuccess(boolean isSuc, int retcode);

		abstract void onNetworkJitter(int errorCode);

		abstract void onStreamPushZero(int errorCode);

		abstract void onStreamPushRunStatus(int runStatus);

		abstract void reportData(long totalSendBytesLength, long totalSendFrames, int sendTS, long totalDiscardFrames);

		abstract void onAudioDataNULL(int type);

		abstract void onRtmpInitStart(String rtmpUrl);

		abstract void onNetworkInterrupt(String rtmpUrl);
	}
    
    /**
     * File-save callbacks take the file path, plus a length on error or the pushed AudioInfo for
     * the size-limit and finished events.
     */
    public interface LiveBroadcastFileSaveListener {
		abstract void onWriteError(String fils, long flen);

		abstract void onWriteLenMAXComing(String path, LiveBroadcastStreamPushModule.AudioInfo audio);

		abstract void onWriteLenMAX(String path, LiveBroadcastStreamPushModule.AudioInfo audio);

		abstract void onWriteFinished(String path, LiveBroadcastStreamPushModule.AudioInfo audio);
	}

	/**
	 * Voice-connect callbacks cover channel join and leave, other users' presence and mute, volume
	 * and network quality, errors, and the rps add and remove results.
	 */
	public interface LiveVoiceConnectListener {
		abstract void onAudioVolumeIndication(AudioSpeakerInfo[] speakers, int totalVolume);

		abstract void onError(int code);

		abstract void onJoinChannelSuccess(long channel);

		abstract void onNetworkQuality(long uid, int txQuality, int rxQuality);

		abstract void onRenderVolumeWave(int wave);

		abstract void onUsbRecording();

		abstract void onTokenWillExpire();

		abstract void onRecordPermissionProhibited();

		abstract void onRecvSideInfoDelay(int delaySide);

		abstract void onAudioEffectFinished();

		abstract void onVoiceConnectStatus(int status);

		abstract void onConnectionInterrupt();

		abstract void onEngineChannelError(int error);

		public abstract void onLeaveChannelSuccess();

		public abstract void onUserMuteAudio(long uid, boolean muted);

		public abstract void onOtherUserOffline(long uid);

		public abstract void onOtherJoinChannelSuccess(long uid);

		// rps
		public abstract void onRPSAddSuccess();

		public abstract void onRPSAddFailure();

		public abstract void onRPSRemoveSuccess();

		public abstract void onRPSError(int error);

		public abstract void onConnectDataStarted();

	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(66963);
        dest.writeByte((byte) (ready ? 1 : 0));
        MethodTracer.o(66963);
    }

    public static final Parcelable.Creator<LiveBroadcastEngine> CREATOR = new Creator<LiveBroadcastEngine>() {

        @Override
        public LiveBroadcastEngine createFromParcel(Parcel inputParcel) {
            MethodTracer.i(66962);
            LiveBroadcastEngine engine = readEngine(inputParcel);
            MethodTracer.o(66962);
            return engine;
        }

        @Override
        public LiveBroadcastEngine[] newArray(int outParcel) {
            MethodTracer.i(66961);
            LiveBroadcastEngine[] engines = newEngineArray(outParcel);
            MethodTracer.o(66961);
            return engines;
        }

        public LiveBroadcastEngine readEngine(Parcel inputParcel) {
            MethodTracer.i(66960);
            LiveBroadcastEngine engine = new LiveBroadcastEngine(inputParcel);
            MethodTracer.o(66960);
            return engine;
        }

        public LiveBroadcastEngine[] newEngineArray(int outParcel) {
            return new LiveBroadcastEngine[outParcel];
        }
        
    };

    /**
     * Creates no controller; rtcType keeps its AGORA_TYPE initializer.
     */
    public LiveBroadcastEngine(Parcel inputParcel) {
        ready = inputParcel.readByte() != 0;
    }

}
