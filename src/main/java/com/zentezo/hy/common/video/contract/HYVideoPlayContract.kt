/*
 * Defines the playback interface that a player implements for a view type T, covering start,
 * pause, resume, seek and stop along with settings such as mute, rate, loop, render mode and
 * hardware decoding. Playback progress, events and the end of playback come back through the one
 * HYVideoPlayInnerListener passed to setVideoPlayListener. Bitrate options are reported as
 * HYVideoBitrateItemBean items.
 */
package com.zentezo.hy.common.video.contract

import android.view.View
import com.zentezo.hy.common.video.bean.HYVideoBitrateItemBean
import com.zentezo.hy.common.video.listener.HYVideoPlayInnerListener

/**
 * Because T is bounded by View, bindingPlayerView accepts only Android views, and each
 * implementation fixes the concrete view class it draws into.
 */
interface HYVideoPlayContract<T : View> {

    /**
     * 开始播放视频
     * @param url 视频地址
     */
    fun startPlay(url: String)

    /**
     * 继续播放
     */
    fun resume()

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean

    /**
     * 设置是否静音
     */
    fun setMute(mute: Boolean)

    /**
     * 设置起播时间
     */
    fun setStartTime(startTime: Float)

    /**
     * 设置播放速度
     */
    fun setRate(rate: Float)

    /**
     * 设置是否循环
     */
    fun setLoop(loop: Boolean)

    /**
     * 跳转时间点
     * @param time 时间
     * @param isAccurateSeek 是否精确
     */
    fun seek(time: Float, isAccurateSeek: Boolean)

    /**
     * 停止播放
     */
    fun stopPlay(clearLastFrame: Boolean)

    /**
     * 切换码率
     */
    fun setBitrateIndex(index: Int)

    /**
     * 设置是否使用硬件加速
     */
    fun enableHardwareDecode(enable: Boolean)

    /**
     * 获取码率列表
     */
    fun getBitrateIndexList(): List<HYVideoBitrateItemBean>

    /**
     * 绑定播放view
     */
    fun bindingPlayerView(playerView: T)

    /**
     * 设置渲染模式
     */
    fun setRenderMode(mode: Int)

    /**
     * 设置播放监听事件
     */
    fun setVideoPlayListener(listener: HYVideoPlayInnerListener)
}
