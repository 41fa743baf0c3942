package com.dorvinia.cylavik.dore;

import java.util.ArrayList;

/**
 * 直播相关的api
 */
public interface IRtcEngineInterface {

    /**
     * Takes a log file path plus an int level; this interface does not define which level values
     * exist.
     */
    void setLogFile(String path, int level);

    /**
     * Passes one configuration string to the engine; this interface does not define its format.
     */
    void setParameters(String config);

    /**
     * 设置dis服务器列表
     */
    void setDispatchAddress(ArrayList<String> disps, int dispPort);

    /**
     * 服务端应答
     */
    void setDispatchRespond(String disp);

    /**
     * Join a channel.
     *
     * @param channelName 频道名
     * @param uid         用户id
     * @return
     */
    int joinChannel(String channelName, long uid);

    /**
     * Make this is the audience in a live broadcast.
     *
     * @return 0：方法调用成功; < 0：方法调用失败
     *///audience 可以下麦
    int leaveChannel();

    /**
     * Addresses the remote user by the same long uid type that joinChannel takes.
     */
    int muteRemoteAudioStream(long uid, boolean muted);

    /**
     * 获取sdk 版本号
     *
     * @return sdk版本
     */
    String getSdkVersion();

    /**
     * Enables the audio volume indication.
     *
     * @param interval
     */
    int enableAudioVolumeIndication(int interval);

    /**
     * Sends  message to the co-streaming users.
     *
     * @param data
     */
    int sendSyncInfo(byte[] data);

    /**
     * 设置麦克风静哑
     *
     * @param mute
     */
    int muteLocalAudioStream(boolean mute);

    int setAudioProfile(int audioProfile);

    /**
     * 设置角色
     */
    int setClientRole(int role);

    /**
     * 取得扬声器状态
     *
     * @return 是否开启 true | false.
     */
    boolean isSpeakerphoneEnabled();

    /**
     * 设置扬声器开启/关闭状态
     *
     * @param enabled 是否开启 true | false.
     * @return 0：方法调用成功;  < 0：方法调用失败
     */
    int setEnabledSpeakerphone(boolean enabled);

    /**
     * 混流直播推流
     */
    int addPushRtmpStreamUrl(PushUrlParams params);

    /**
     * 移除混流直播推流
     */
    int removePushRtmpStreamUrl();

    /**
     * unregisterAudioFrameObserver takes no argument, so it cannot pick out one observer among
     * several.
     */
    int registerAudioFrameObserver(IAudioFrameObserver observer);

    /**
     * Returns the processor as a raw long handle rather than as a Java object.
     */
    long getNativeAudioProcessor();

    int unregisterAudioFrameObserver();

    /**
     * 混流推流的参数
     */
    int addPushRtmpStreamUrl(String url, int resolution, int framerate, int bitrate);

    /**
     * Adjusts the playback signal volume of a specified remote user.
     *
     * @param uid    Remote user ID.
     * @param volume
     */
    int adjustRemoteAudioVolume(long uid, int volume);
    /**
     * Stop/Resume sending all remote users' audio streams.
     *
     * @param mute
     */
    int muteAllRemoteAudioStreams(boolean mute);
}
