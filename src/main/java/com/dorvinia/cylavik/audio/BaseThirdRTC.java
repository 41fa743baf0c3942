package com.dorvinia.cylavik.audio;

import android.content.Context;
import android.content.Intent;
import android.view.TextureView;

import java.util.ArrayList;

/**
 * 第三方音视频引擎实例的基类 用于实现音视频底层
 */
@SuppressWarnings("unused")
public abstract class BaseThirdRTC {

	/**
	 * Static, so this one flag is shared by every engine subclass and instance. Nothing in this
	 * class reads or writes it.
	 */
	public static boolean isLeaveChannel = false;

    /***************************** 第三方音视频引擎事件回调监听 *********************************/

    public void setCallListener(IRtcEngineListener rtcEngineEventListener) {
    }
    /**
     * Every method here is either a no-op or returns a fixed value. A subclass overrides only the
     * calls its engine supports, and the rest silently do nothing.
     */
    public void setEngineListener(IRtcEngineListener rtcEngineEventListener) {}


    /***************************** 第三方音视频引擎调度 *********************************/

    /**
     * 设置第三方音视频引擎版本
     *
     * @param engineInfo 引擎版本信息
     */
    public void setEngineVersion(String engineInfo) {}


    /***************************** 第三方音视频引擎管理 *********************************/

    public void initEngine(Context context, boolean needInitLZCaller, boolean enableConnect, String engineAppId,
                           String engineAppKey,
                           long uid, byte[] waitingCallEncData, boolean autoReceiveCall, boolean enableRecord,
                           String dbPath, long setupApi, String srsUrl, int videoEncoderEmulatorW,
                           int videoEncoderEmulatorH, long sessionId, boolean needVideoProfile,
                           int handControlTimeoutSec, Intent captureIntent, int videoWidth, int videoHeight,
                           int videoFrameRate, boolean audioMixingOn, int audioSampleRate,
                           int logLevel, int hostParquetPacketSize,
                           int clientParquestPacketSize, String filePath) {
    }

    /**
     * The default reports 0 (success) without touching video, so a caller cannot tell an engine
     * that lacks video from a call that worked.
     */
    public int disableVideo() {
    return 0;
}

    public int enableVideo() {
    return 0;
}

    /**
     * 离开频道
     *
     * @param reason 离开原因
     */
    public void leaveLiveChannel(LeaveChannelReason reason) {
    }
    /**
     * 加入频道
     */
    public void joinLiveChannel(String token, int channelId) {}

    public void setDispatchAddress(ArrayList<String> dispatchAddress, int appKey) {
    }

    public void setDispatchRespond(String dispatchRespond) {
    }

    public void setQosTestIndex(String testIndex) {
    }

    public void liveEngineRelease() {
    }

    public void renewToken(String token) {
    }

    public int switchChannel(String newToken, String newChannelName) {
    return 0;
}

	/**
	 * 初始化音视频引擎
	 */
	public void initLZSoundConsole() {
	}

	/**
	 * 释放音视频引擎
	 */
	public void releaseLZSoundConsole() {
	}

    /**
     * Unlike the video toggles, this default returns -1, so an engine that doesn't override it
     * reports failure.
     */
    public int setBroadcastMode(boolean isBroadcaster) {
        return -1;
    }

    /**
     * 扬声器是否打开
     */
	public boolean isSpeakerMode() {
        // The default of false makes an engine without speaker support read as speaker off.
        return false;
    }

    /**
     * 设置人声伴奏的总音量
     *
     * @param volume 音量值
     */
	public void setVoiceVolume(float volume) {
    }

    /**
     * 启用耳返
     */
	public void setEarMonitor(boolean bEnabled) {
    }

    /**
     * 获取伴奏时长
     */
	public long getMusicLength() {
        // A result of 0 means no accompaniment length is known. An unloaded track and an engine
        // that doesn't override this look the same.
        return 0L;
    }

    /**
     * 是否正在播放伴奏
     */
	public boolean isMusicPlaying() {
        return false;
    }

    /**
     * 设置音乐播放位置
     *
     * @param seek_pos 播放位置
     */
	public void setMusicPosition(long seek_pos) {
    }

    /**
     * 设置音量大小
     *
     * @param volume 音量值
     */
	public void setMusicVolume(float volume) {
    }

    /**
     * 停止伴奏
     *
     * @param bStop true 停止伴奏
     */
	public void setMusicStatus(boolean bStop) {
    }

    /**
     * 设置在线K歌时是否是主唱
     *
     * @param isSinger true 主唱
     */
	public void setSingRoles(boolean isSinger) {

    }

    /**
     * 主播端：设置连麦模式
     *
     * @param isConnectModel is in Connect model
     */
	public void setConnectMode(boolean isConnectModel, boolean isMic) {

    }

    /**
     * 设置是否开启人声音调
     *
     * @param isMusicPitchOpen true 音调可调，false 音调不可调
     */
	public void setMusicPitchOpen(boolean isMusicPitchOpen) {
    }

    /**
     * 设置音调 （音调可调时有效）
     *
     * @param pitch 音调
     */
	public void setMusicPitch(int pitch) {
    }

    /**
     * 设置第三方引擎参数
     *
     * @param parameters 参数
     */
	public void setParameters(String parameters) {
    }

    /**
     * 设置截图的宽高
     */
	public void setScreenshotSize(int width, int height) {

    }

    /**
     * 设置低延迟模式
     *
     * @param isEnable 开启、关闭
     */
	public void setLowLatencyMode(boolean isEnable) {

    }

    /**
     * 设置音量回调的时间间隔
     */
	public void setConnectVolumeCallbcakTime(int volume) {

    }

    /**
     * 静音本地声音
     */
	public void muteSocoalLocalVoice(boolean volumeLessThan100) {

    }

    /**
     * 静音本地音频流
     */
	public void muteLocalAudioStream(boolean muted) {
    }

    /**
     * 发送同步数据
     */
	public void sendSynchroInfo(byte[] buffer) {
    }

    /**
     * 麦克风音量调节
     *
     * @param level 音量等级
     */
	public void setStrength(float level) {

    }

    /**
     * 开关演唱音效
     */
	public void setSingEffectOn(boolean isOn) {

    }

    // 设置本地文件模式
	public void setLocalFileMode(boolean bEnable) {

    }

    /**
     * 设置伴奏的解码方式
     */
	public void setMusicDecoder(String isMusicCompatibility) {

    }

    /**
     * 设置后台音乐的延迟时间
     *
     * @param count 延迟的帧数
     */
	public void setMusicDelaySlices(int count) {

    }

    /**
     * 音效解码格式
     */
	public void setSingEffectDecoder(String decoder) {

    }

    /**
     * 本地录音开启屏幕共享
     * @param quality          录屏的质量。
     * @param screenshotWidth  截屏宽度
     * @param screenshotHeight 截屏高度
     * @param screenshotRecod  截屏的帧率。
     */
	public void setupScreenShared(int quality, Intent data, int screenshotWidth, int screenshotHeight, int screenshotRecod) {

    }

    /**
     * 创建视频渲染视图
     */
	public TextureView CreateTextureView(Context context) {
    // The default is null, so callers must check the result before adding the view to a layout.
    return null;
}

    /**
     * 耳机状态变化通知
     */
	public void headsetStatusChanged(boolean bSpeeker) {

    }

    /**
     * 静音所有远端声音
     */
	public void muteALLRemoteVoice(boolean isPureMode) {
    }

    /**
     * 静音所有远端视频
     */
	public void muteALLRemoteVideo(boolean isPureMode) {

    }

    /**
     * 查看SDK版本
     */
	public String getSdkVersion() {
        // Both version getters return null by default, not an empty string.
        return null;
    }

    /**
     * 查看 第三引擎版本信息
     */
	public String getDoreVersion() {
        return null;
    }

    /**
     * 本地调整单个用户的音频播放信号音量。
     *
     * @param uid    远端用户的id
     * @param volume 单个远端用户的音量
     * @return <0失败，否则成功
     */
	public int adjustUserPlaybackSignalVolume(long uid, int volume) {
        // Under the <0 failure rule, this default of 0 reports success, while the mixing and
        // effect calls below default to -1 (failure).
        return 0;
    }

    /**
     * 调整混音音量。
     *
     * @param  volume 播放音量
     *
     * @return <0失败，否则成功
     */
	public int adjustAudioMixingVolume(int volume) {
        return -1;
    }

    /**
     * 设置混音文件的播放位置
     */
	public int setAudioMixingPosition(int position) {
        return -1;
    }

    /**
     * 播放音效文件。
     */
	public int startAudioEffectPlaying(String filePath) {
        return -1;
    }

    /**
     * @param filePath     播放音效路径
     * @param cycle        是否循环
     * @param publish      是否推流
     * @param pitch        音调
     * @param startTimeing 偏移开始播放时长
     */
	public int startAudioEffectPlaying(String filePath, boolean cycle, boolean publish, int pitch, int startTimeing) {
        return -1;
    }

    /**
     * 播放混音文件。
     */
	public int startAudioMixing(String filePath, boolean loop, boolean replace, int cycle, int startTimeing) {
        return -1;
    }

    /**
     * get music current play position
     */
	public int getAudioEffectCurrentPosition() {
        // A negative result here means no position is available. It is not a time value.
        return -1;
    }

    /**
     * 获取音乐总时长
     */
	public int getAudioEffectDuration() {
        return -1;
    }

	public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

	/**
	 * -1L means there is no native handle, and it must not be passed on as one.
	 */
	public long getEngineHandle() {
        return -1L;
    }

	public int getAudioMixingPlayoutVolume() {
        return -1;
    }

    /**
     * 暂停播放音效文件
     */
	public int pauseAudioEffectPlaying() {
        return -1;
    }

    /**
     * 恢复播放音效文件
     */
	public int resumeAudioEffectPlaying() {
        return -1;
    }

    /**
     * 停止播放当前在播放的全部音效文件。
     */
	public int stopAudioEffectPlaying() {
        return -1;
    }

    /**
     * 静音远端视频流
     */
    public int muteRemoteVideoStream(int uid, boolean muted) {
        // The mute and remote-view calls default to 0, reported as success even though nothing is
        // muted or bound.
        return 0;
    }


    /**
     * 静音本地视频流
     */
	public int muteLocalVideoStream(boolean bOn) {
        return 0;
    }

    /**
     * 静音远端音频流
     */
	public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    /**
     * 设置远端用户的视图。
     */
    public int setupRemoteVideo(long uid, TextureView view) {
        return 0;
    }


	/**************************** 新版引擎*********************/

	//获取音频混音音量
	public float getSingMusicVolume() {
		// A volume of 0 and ear monitoring off are the defaults for an engine that doesn't
		// override these.
		return 0;
	}
	public boolean isEarMonitoring() {
		return false;
	}
    /**
     * 音频模式 0:AudioMode_Communication, 1:AudioMode_Media
     */
    public enum AudioMode{
    	 /**
    	  * nativeIndex is set explicitly rather than taken from ordinal(). Reordering or inserting
    	  * constants therefore leaves the ints unchanged (0 communication, 1 media).
    	  */
    	 kAudioModeCommunication(0),
        kAudioModeMedia(1);

        public final int nativeIndex;

        AudioMode(int nativeIndex){
            this.nativeIndex = nativeIndex;
        }
    }


	//设置音频模式
	public int setAudioMode(AudioMode mAudioMode) {
		return 0;
	};

	/**
	 * 设置音质和音频场景
	 *
	 * @param prof 音质
	 * @param qualityAudioMixing 音频场景
	 */
	public int setAudioProfile(AudioEngineProfile prof,SoundScenario qualityAudioMixing){
		return 0;
	}

	//设置音频语音的模式
	public enum SoundScenario{
		/**
		 * Each index (0..2) is fixed per constant. A new scenario needs its own explicit index.
		 */
		kSoundScenarioDefault(0),
		kSoundScenarioChatRoom(1),
		kSoundScenarioMusicEntertainment(2);

		public final int nativeIndex;

		SoundScenario(int nativeIndex){
			this.nativeIndex = nativeIndex;
		}
	}



	//设置音质
	public enum AudioEngineProfile{
		/**
		 * Same rule as the other enums: indices 0..3 run from default to high quality, independent
		 * of declaration order.
		 */
		kAudioEngineProfileDefault(0),
		kAudioEngineProfileLowQuality(1),
		kAudioEngineProfileNormalQuality(2),
		kAudioEngineProfileHighQuality(3);

		public final int nativeIndex;

		AudioEngineProfile(int nativeIndex){
			this.nativeIndex = nativeIndex;
		}
	}



    public void setConnectSingMode(boolean isConnectModel){

    }

    /**
     * Local add single RTMP push stream URL
     *
     * @param url
     * 	RTMP push stream URL
     * @param width
     * 	Width of the push stream
     *
     * @param height
     * 	Height of the push stream
     *
     * @param bitrate
     * 	Video bit rate
     */
    public void addRtmpPushStreamUrl(String url, int width, int height, int bitrate) {

    }

    /**
     * Local add single RTMP push stream URL
     *
     * @param streamParams
     * 	Multi-stream parameters
     */
	public void addRtmpPushStreamUrl(RtmpPushConfig streamParams) {

    }

    /**
     * Local remove RTMP push streaming
     */
	public void removeRtmpPushStreamUrl() {

    }


}
