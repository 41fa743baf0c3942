package com.dorvinia.cylavik.rtczego.EngineAdapter;

import ktv.engine2.MediaPlayerInfo;

/**
 * Music player callbacks. The 0 to 5 state codes follow the declaration order of
 * EngineConstant.AudioPlayerState. The finished flag in onPlayerProgress marks the end of
 * playback.
 */
public interface IMusicPlayerEventHandler {

    /**
     * 回调音乐播放器播放音量强度
     */
    void onPlayerSoundLevelUpdate(int soundLevel);

    /**
     * 媒体播放器播放进度变更
     *
     * @param dur      返回自开始的时长
     * @param finished 是否播放结束
     */
    void onPlayerProgress(int dur, boolean finished, String id);

    /**
     * 播放器的播放状态回调
     * 0:初始化状态，未加载过播放资源
     * 1:正在载入播放资源
     * 2:正在播放
     * 3:暂停播放
     * 4:播放停止
     * 5:播放完毕
     *
     * @param playerState 播放器状态
     * @param err         错误码
     */
    void onPlayerStateUpdate(EngineConstant.AudioPlayerState playerState, int err);

    /**
     * 播放器信息回调
     *
     * @param mediaPlayerInfo 播放器信息
     */
    void onPlayerInfo(MediaPlayerInfo mediaPlayerInfo);


}
