package com.dorvinia.cylavik.rtczego.VelveRo.player;

import com.dorvinia.cylavik.rtczego.VelveRo.constants.MusicResourceType;

import java.nio.ByteBuffer;

import ktv.zego.player.KtvPlayerEventListener;
import ktv.zego.player.KtvPlayerInfo;

/**
 * Zego KTV 播放模块
 */
public interface IKTVMusicPlayer {

    /**
     * 从文件路径准备媒体文件（由 resourceType 指定加载方式）
     *
     * @param musicId：媒体文件 ID
     * @param resourcePath：要播放的媒体文件路径(如果是加载本地文件，传存储路径，如果是加载在线资源，传资源 url 地址）
     * @param position: 开始播放位置
     * @param resourceType：媒体文件加载类型
     */
    void load(String musicId, String resourcePath, long position,
            MusicResourceType resourceType);

    /**
     * 从内存读写准备媒体文件
     *
     * @param musicId:媒体文件 ID
     * @param resourceType：资源类型
     * @param musicBuffer：输入关于内存读写的 Buffer
     * @param position:开始播放位置
     * @param musicResourceType：媒体文件加载类型
     */
    void loadFromMemory(String musicId, String resourceType,
            ByteBuffer musicBuffer, long position, MusicResourceType musicResourceType);

    /**
     * 开始播放
     */
    void startPlay();

    /**
     * 停止播放
     */
    void stopPlay();

    /**
     * 设置是否重复播放
     * @param enable
     */
    void enableRepeat(boolean enable);

    /**
     * 设置播放进度间隔
     *
     * @param progressInterval
     */
    void setProcessInterval(long progressInterval);

    /**
     * 设置 publish 音量
     *
     * @param volume：音量大小
     */
    void setPublishVolume(int volume);

    /**
     * 拖动播放进度条
     *
     * @param timeStamp：时间戳
     */
    void seekTo(long timeStamp);

    /**
     * 暂停
     */
    void pause();

    /**
     * 恢复
     */
    void resume();

    /**
     * 获得当前音乐播放信息
     *
     * @param isMainTrack 是否获取主音轨数据
     * @return info 音乐播放数据
     */
    KtvPlayerInfo getCurrentInfo(boolean isMainTrack);

    /**
     * 监听播放进度回调, 回调的频率由 setProcessInterval 方法决定
     *
     * @param callback 回调函数
     */
    void setEventWithIndexCallback(KtvPlayerEventListener callback);

    /**
     * 启动或者停止 音量实时波形的回调--声音采集--音效音量
     *
     * @param interval 回调间隔
     */
    void setSoundLevelMonitorInterval(int interval);

    /**
     * 设置发布流音轨--原唱、伴唱
     *
     * @param audioTrackIndex:音轨类型，原唱、伴唱
     */
    void setAudioPublishTrackIndex(int audioTrackIndex);

    /**
     * 设置播放音量
     *
     * @param volume：音量大小
     */
    void setPlayVolume(int volume);

    /**
     * 设置音轨类型
     *
     * @param audioTrackIndex：音轨类型，原唱、伴唱
     */
    void setAudioTrackIndex(int audioTrackIndex);

    /**
     * 获取音乐的总时长
     */
    int getTotalDuration();
}
