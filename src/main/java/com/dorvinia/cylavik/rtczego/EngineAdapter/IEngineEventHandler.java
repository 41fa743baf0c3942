package com.dorvinia.cylavik.rtczego.EngineAdapter;

import ktv.engine2.KtvSingerStatus;
import ktv.engine2.MediaPlayerInfo;

/**
 * Callbacks raised by the engine adapter. In onAudioVolumeInfo the two arrays are read in
 * parallel, so volumes[i] belongs to uids[i]. The 0 to 5 player state codes listed for
 * onMediaPlayerStateUpdate follow the declaration order of EngineConstant.AudioPlayerState, so
 * reordering that enum would break the list. Room user ids arrive as int, while the pitch and line
 * score callbacks use long.
 */
public interface IEngineEventHandler {

    /**
     * 音量强度回调
     *
     * @param uids       : 收集的uid
     * @param volumes    : 收集的uid的音量强度
     */
    void onAudioVolumeInfo(int[] uids, int[] volumes);

    /**
     * 加入房间成功回调
     */
    void onJoinChannelSuccess(int roomId);

    /**
     * 离开房间回调
     *
     */
    void onLeaveChannelSuccess();

    /**
     * 回声延时预测更新
     *
     * @param delay 当前回声延时
     *
     */
    void onAecLatencyPredictUpdate(int delay);

    /**
     * 音高分数更新
     *
     * @param uid     : 用户UID
     * @param account : 用户UID account
     */
    void onPitchValueUpdate(long uid, String account, int score, int average);

    /**
     * 单句歌词分数回调
     *
     * @param uid     : 用户UID
     * @param account : 用户UID account
     */
    void onLineScoreValue(long uid, String account, int index, int score, int total);

    /**
     * 错误回调
     *
     */
    void onError(int err, String msg);

    /**
     * 用户加入
     *
     * @param uid : 收集的uid
     */
    void onUserJoin(int uid);

    /**
     * 用户离线
     *
     * @param uid : 收集的uid
     */
    void onUserOffline(int uid);

    /**
     * 媒体播放器播放进度变更
     *
     * @param positionFromStart 返回自开始的时长
     */
    void onMediaPlayerPlayingProgress(int positionFromStart);


    /**
     * 回调音乐播放器播放音量强度
     *
     */
    void onMediaPlayerSoundLevelUpdate(int soundLevel);


    /**
     * mediaPlayer状态的回调，记录生命周期
     * 0:初始化状态，未加载过播放资源
     * 1:正在载入播放资源
     * 2:正在播放
     * 3:暂停播放
     * 4:播放停止
     * 5:播放完毕
     *
     */
    void onMediaPlayerStateUpdate(EngineConstant.AudioPlayerState playerState, int err, String reason);

    /**
     * 媒体播放器信息回调
     *
     */
    void onMediaPlayerInfo(MediaPlayerInfo mediaPlayerInfo);


    /**
     * KTV身份切换回调
     *
     */
    void onKTVRoleChanged(long uid, long lastRole, EngineConstant.ClientRole oldRole, EngineConstant.KtvRole newRole);


    /**
     * 日志回调接口
     *
     */
    void onLog(EngineConstant.LogLevel logLevel, String tagAndMethod, String logContent);

    /**
     * KTV演唱者状态回调
     *
     */
    void onKtvSingerStatus(KtvSingerStatus info);


}
