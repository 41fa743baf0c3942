/*
 * Owns the stream-push, voice-connect and mixer modules, creating them in the constructor for the
 * given RTC type. It receives callbacks from the mixer module and the RTMP pusher. RTMP init start
 * and finish go to the push module, and the init result is fanned out to the push module, the
 * mixer and streamPushListener. Voice-connect audio and the high-quality flag are pulled from the
 * voice-connect module. Through Parcelable, only three ints and eight flags survive; a
 * parcel-built instance has no modules, so the null-guarded callbacks do nothing on it.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.soundconsole.LZSoundConsole;
import audiodelay.ShortCycleBuffer;

public class LiveBroadcastController implements LiveBroadcastMixerModule.MixerModuleListener,
		LiveBroadcastRtmpPusher.RtmpPusherListener, Parcelable {

	public LiveBroadcastStreamPushModule streamPushModule = null;

	public ShortCycleBuffer audioSource = null;

	public int bufferSize = 2048;
	public int sampleRate = 44100;
	public int channelCount = 2;
	public boolean usbMicRecording = false;
	public boolean usbMicConnected = false;
	public boolean pendingFlag = false;

	public boolean usbMicPresent = false;
	/**
	 * Static, so every controller shares it; rewritten on each mic plug or unplug event.
	 */
	public static boolean usbMicAvailable = false;
	public boolean loopbackEnabled = false;

	public LiveBroadcastMixerModule mixerModule = null;
	public LiveBroadcastVoiceConnectModule voiceConnectModule = null;

	public boolean pusherStarted = false;
	public boolean streamReady = false;
	public LiveBroadcastEngine.LiveBroadcastStreamPushListener streamPushListener;
	public LZSoundConsole.LZSoundConsoleType soundConsoleType = LZSoundConsole.LZSoundConsoleType.Default;
	public boolean echoCancelEnabled = false;
	public int controllerType = RtcEngineLoader.AGORA_TYPE;

	public boolean highQualityEnabled;
	public boolean muted = false;

	public boolean paused = false;
	public boolean recordingStarted = false;
	public int volumeLevel = 0;

	public float gain = 0;

	/**
	 * Raises the priority of whichever thread runs this constructor to urgent audio, not of any
	 * thread the modules start.
	 */
	public LiveBroadcastController(int type) {
		AudioLogger.logError("LiveBroadcastController", "LiveBroadcastEngine LiveBroadcastController type = " + type);
		this.controllerType = type;
		streamPushModule = new LiveBroadcastStreamPushModule();
		voiceConnectModule = new LiveBroadcastVoiceConnectModule(type);
		mixerModule = new LiveBroadcastMixerModule();
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void onInitRtmpStart(String rtmpUrl) {
		MethodTracer.i(66897);
		if (streamPushModule != null) {
			streamPushModule.startRtmpInit(rtmpUrl);
		}
		MethodTracer.o(66897);
	}

	@Override
	public void onInitRtmpfinished() {
		MethodTracer.i(66898);
		if (streamPushModule != null) {
			streamPushModule.requestStop();
		}
		MethodTracer.o(66898);
	}

	/**
	 * Starts the push module at most once, on the first successful init. The mixer, the listener
	 * and the push module then get the result on every call, success or not.
	 */
	@Override
	public void onInitRtmpSuccess(boolean isSuc, int code) {
		MethodTracer.i(66899);
		AudioLogger.logError("LiveBroadcastController", "LiveBroadcastController onInitRtmpSuccess isSuc = " + isSuc);
		AudioLogger.logError("LiveBroadcastController",
				"LiveBroadcastController onInitRtmpSuccess isPusherStart = " + pusherStarted);
		if (!pusherStarted) {
			if (isSuc) {
				if (streamPushModule != null) {
					streamPushModule.start();
					// Stays false after a failed init or with no push module, so a later success
					// can still start pushing.
					pusherStarted = true;
				}
			}
		}
		if (mixerModule != null) {
			mixerModule.onHeadsetStatusChanged(isSuc);
		}

		if (streamPushListener != null) {
			streamPushListener.onInitSuccess(isSuc, code);
		}
		if (streamPushModule != null) {
			streamPushModule.onRtmpInitResult(isSuc);
		}
		MethodTracer.o(66899);
	}

	@Override
	public boolean getEnableHighQuality() {
		MethodTracer.i(66902);
		if (voiceConnectModule != null) {
			boolean connected = voiceConnectModule.isConnected();
			MethodTracer.o(66902);
			return connected;
		}
		MethodTracer.o(66902);
		return false;
	}

	// ///////////////////////////////// 获取在线连麦音频数据

	@Override
	public short[] getVoiceConnectData(int size) {
		MethodTracer.i(66901);
		if (voiceConnectModule != null) {
			short[] data = voiceConnectModule.getAuditionAudio(size);
			MethodTracer.o(66901);
			return data;
		}
		MethodTracer.o(66901);
		return null;
	}

	// 话筒插拔
	@Override
	public void onUsbMicStatusChanged(boolean hasplugged) {
		MethodTracer.i(66903);
		if (usbMicPresent && !usbMicRecording && !hasplugged) {
			usbMicAvailable = true;
		} else {
			usbMicAvailable = false;
		}

		usbMicConnected = hasplugged;
		// 正在使用 usb 话筒采集时被拔出，通知连麦模块
		if (usbMicRecording) {
			if (!hasplugged) {
				if (voiceConnectModule != null) {
					// usbMicRecording is true here, so this always passes false.
					voiceConnectModule.setConnectMode(!usbMicRecording);
				}
			}
		}
		MethodTracer.o(66903);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		MethodTracer.i(66954);
		dest.writeInt(bufferSize);
		dest.writeInt(sampleRate);
		dest.writeInt(channelCount);
		dest.writeByte((byte) (usbMicRecording ? 1 : 0));
		dest.writeByte((byte) (usbMicConnected ? 1 : 0));
		dest.writeByte((byte) (pendingFlag ? 1 : 0));
		dest.writeByte((byte) (usbMicPresent ? 1 : 0));
		dest.writeByte((byte) (loopbackEnabled ? 1 : 0));
		dest.writeByte((byte) (pusherStarted ? 1 : 0));
		dest.writeByte((byte) (streamReady ? 1 : 0));
		dest.writeByte((byte) (highQualityEnabled ? 1 : 0));
		MethodTracer.o(66954);
	}

	public static final Parcelable.Creator<LiveBroadcastController> CREATOR = new Creator<LiveBroadcastController>() {

		@Override
		public LiveBroadcastController createFromParcel(Parcel inputParcel) {
			MethodTracer.i(66890);
			LiveBroadcastController controller = readController(inputParcel);
			MethodTracer.o(66890);
			return controller;
		}

		@Override
		public LiveBroadcastController[] newArray(int outParcel) {
			MethodTracer.i(66889);
			LiveBroadcastController[] controllers = newControllerArray(outParcel);
			MethodTracer.o(66889);
			return controllers;
		}

		public LiveBroadcastController readController(Parcel inputParcel) {
			MethodTracer.i(66888);
			LiveBroadcastController controller = new LiveBroadcastController(inputParcel);
			MethodTracer.o(66888);
			return controller;
		}

		public LiveBroadcastController[] newControllerArray(int outParcel) {
			return new LiveBroadcastController[outParcel];
		}

	};

	/**
	 * Restores only the parcelled fields; other fields keep their initializers, so the modules
	 * stay null and thread priority is unchanged.
	 */
	public LiveBroadcastController(Parcel inputParcel) {
		bufferSize = inputParcel.readInt();
		sampleRate = inputParcel.readInt();
		channelCount = inputParcel.readInt();
		usbMicRecording = inputParcel.readByte() != 0;
		usbMicConnected = inputParcel.readByte() != 0;
		pendingFlag = inputParcel.readByte() != 0;
		usbMicPresent = inputParcel.readByte() != 0;
		loopbackEnabled = inputParcel.readByte() != 0;
		pusherStarted = inputParcel.readByte() != 0;
		streamReady = inputParcel.readByte() != 0;
		highQualityEnabled = inputParcel.readByte() != 0;
	}

	@Override
	public void onNetworkInterrupt(String rtmpUrl) {
		MethodTracer.i(66900);
		AudioLogger.logError("LiveBroadcastController",
				"LiveBroadcastController onNetworkInterrupt, maybe the network is intterrupt ! rtmpUrl = " + rtmpUrl);

		if (streamPushListener != null) {
			streamPushListener.onNetworkInterrupt(rtmpUrl);
		}
		MethodTracer.o(66900);
	}

}
