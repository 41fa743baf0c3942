/*
 * Implements the playback contract on a TXVodPlayer that the init block configures before any
 * other call. Control methods pass straight through to the player. startPlay also records the url
 * and reports a start event. Player events flow into handlePlayerEvent, which first forwards every
 * raw event to the inner listener. It then turns selected event ids into progress and end
 * callbacks, or into cache-hit and first-packet reports tagged with the last started url. Network
 * status callbacks are received but ignored.
 */
package com.zentezo.hy.common.video

import android.content.Context
import android.os.Bundle
import com.zentezo.hy.common.video.bean.HYVideoBitrateItemBean
import com.zentezo.hy.common.video.contract.HYVideoPlayContract
import com.zentezo.hy.common.video.listener.HYVideoPlayInnerListener
import com.zentezo.hy.common.video.util.HYVideoPlayerLogUtil
import com.zentezo.hy.common.video.util.HYVideoPlayerRdsUtil
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 视频点播播放服务商
 * @property context Context
 * @constructor
 */
class HYVideoVodPlayProvider constructor(private val context: Context) : HYVideoPlayContract<TXCloudVideoView> {

    companion object {}

    /**
     * 视频点播播放器
     */
    private val vodPlayer by lazy { TXVodPlayer(context) }

    /**
     * 监听器
     */
    private var listener: HYVideoPlayInnerListener? = null

    /**
     * 当前播放url
     */
    private var currentUrl: String? = null

    /**
     * init
     */
    init {
        // 初始化监听器
        vodPlayer.setVodListener(object : ITXVodPlayListener {
            // Reached for every player event. It passes them all to handlePlayerEvent, so a
            // listener registered later still gets whatever the player raises after that point.
            override fun onPlayEvent(
                player: TXVodPlayer?,
                eventId: Int,
                bundle: Bundle?
            ) {
                handlePlayerEvent(player, eventId, bundle)
            }

            override fun onNetStatus(
                player: TXVodPlayer?,
                bundle: Bundle?
            ) {
                handleNetStatus(bundle)
            }
        })

        // 初始化播放器配置
        val playerConfig = TXVodPlayConfig()
        // The config is built and applied once, during construction. No other method here changes
        // it.
        playerConfig.setEnableAccurateSeek(true)
        playerConfig.setSmoothSwitchBitrate(true)
        playerConfig.setMaxBufferSize(20f)
        vodPlayer.setConfig(playerConfig)
    }

    override fun enableHardwareDecode(
        // 是否开启硬解
        enable: Boolean
    ) {
        vodPlayer.enableHardwareDecode(enable)
    }

    /**
     * 设置开始位置
     * @param startTime: 单位: s
     */
    override fun setStartTime(startTime: Float) {
        // The unit is seconds, unlike the millisecond values HYVideoPlayer exposes, and nothing in
        // this method converts.
        vodPlayer.setStartTime(startTime)
    }

    /**
     * 设置监听器
     * @param listener HYVideoPlayInnerListener
     */
    override fun setVideoPlayListener(listener: HYVideoPlayInnerListener) {
        this.listener = listener
    }

    /**
     * 获取清晰度列表
     * @return List<HYVideoBitrateItemBean>
     */
    override fun getBitrateIndexList(): List<HYVideoBitrateItemBean> {
        // Builds a new list on each call, with one bean per bitrate the player currently reports.
        // Each bean copies index, width, height and bitrate.
        return java.util.ArrayList<HYVideoBitrateItemBean>().apply {
            for (item in vodPlayer.supportedBitrates) {
                add(HYVideoBitrateItemBean(item.index, item.width, item.height, item.bitrate))
            }
        }
    }

    /**
     * 设置清晰度
     * @param index Int
     */
    override fun setBitrateIndex(index: Int) {
        vodPlayer.setBitrateIndex(index)
    }

    /**
     * 设置是否循环播放
     * @param loop Boolean
     */
    override fun setLoop(loop: Boolean) {
        vodPlayer.setLoop(loop)
    }

    /**
     * 设置是否静音
     * @param mute Boolean
     */
    override fun setMute(mute: Boolean) {
        vodPlayer.setMute(mute)
    }

    /**
     * 设置播放速率
     * @param rate Float
     */
    override fun setRate(rate: Float) {
        vodPlayer.setRate(rate)
    }

    /**
     * 设置渲染模式
     * @param mode Int
     */
    override fun setRenderMode(mode: Int) {
        // Maps the contract's mode values onto the player's own values. Any mode other than 1 or 2
        // matches no branch and leaves the render mode unchanged.
        when(mode) {
            // 不裁减保持视频原比例
            2 -> vodPlayer.setRenderMode(1)

            // 铺满屏幕
            1 -> vodPlayer.setRenderMode(0)
        }
    }

    /**
     * 跳转指定位置
     * @param time Float 目标时间
     * @param isOptimization Boolean 是否优化跳转
     */
    override fun seek(time: Float, isOptimization: Boolean) {
        // time is passed on as given. HYVideoPlayer.seek has already divided its millisecond input
        // by 1000, so 15000 arrives here as 15.0.
        vodPlayer.seek(time, isOptimization)
    }

    /**
     * 停止播放
     * @param isNeedClear Boolean
     */
    override fun stopPlay(isNeedClear: Boolean) {
        vodPlayer.stopPlay(isNeedClear)
    }

    /**
     * 恢复播放
     */
    override fun resume() {
        vodPlayer.resume()
    }

    /**
     * 是否在播放中
     * @return Boolean true 在播放中、false 未播放
     */
    override fun isPlaying(): Boolean {
        return vodPlayer.isPlaying
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        vodPlayer.pause()
    }

    /**
     * 开始播放
     * @param url String 视频url
     */
    override fun startPlay(url: String) {
        // An empty url is ignored entirely. currentUrl keeps its old value, nothing is reported or
        // logged, and the player is not started.
        if (url.isNotEmpty()) {
            currentUrl = url

            // 埋点
            HYVideoPlayerRdsUtil.get().reportVideoStartPlayEvent(url)
            HYVideoPlayerLogUtil.e("HYVideoVodPlayProvider", "startPlay", "playVideo: start play video, url: $url")

            vodPlayer.startVodPlay(url)
        }
    }

    /**
     * 绑定播放视图
     * @param playerView TXCloudVideoView
     */
    override fun bindingPlayerView(playerView: TXCloudVideoView) {
        // Hands the view straight to the player. Nothing here records which view is bound, so a
        // later call just passes a new one.
        vodPlayer.setPlayerView(playerView)
    }

    /**
     * 处理播放器事件
     * @param player TXVodPlayer?
     * @param eventId Int
     * @param bundle Bundle?
     */
    private fun handlePlayerEvent(
        player: TXVodPlayer?,
        eventId: Int,
        bundle: Bundle?
    ) {
        HYVideoPlayerLogUtil.e("HYVideoVodPlayProvider", "handlePlayerEvent", "event = $eventId, bundle = $bundle")

        // Every event reaches the listener as a raw event before the handling below. An end event
        // therefore produces onVideoPlayEvent and then onVideoPlayEnd, in that order.
        listener?.onVideoPlayEvent(eventId, bundle)

        when(eventId) {
            // 监听实时进度
            2005 -> {
                // A progress event without a bundle is skipped. A bundle that lacks either key
                // reads 0 for it through Bundle.getInt, so the listener would see progress 0 or
                // duration 0.
                bundle?.let {
                    val progress = it.getInt("EVT_PLAY_PROGRESS_MS")
                    val duration = it.getInt("EVT_PLAY_DURATION_MS")

                    // 回调播放进度与时长
                    listener?.onVideoPlayProcess(progress, duration)
                }
            }

            // 监听播放结束
            6001,
            2006 -> {
                // 回调播放结束
                listener?.onVideoPlayEnd()
            }

            // 命中本地缓存，打点上报
            2002 -> {
                // The report uses the url of the latest startPlay, not anything taken from the
                // callback. If no start has happened yet, toString() on the null url yields the
                // text "null".
                HYVideoPlayerRdsUtil.get().reportVideoPlayHitCacheEvent(currentUrl.toString())
                HYVideoPlayerLogUtil.e("HYVideoVodPlayProvider", "handlePlayerEvent", "playVideo: hit video cache")
            }

            // 首包加载完成，打点上报
            2017 -> {
                HYVideoPlayerRdsUtil.get().reportVideoFirstPacketEvent(currentUrl.toString())
                HYVideoPlayerLogUtil.e("HYVideoVodPlayProvider", "handlePlayerEvent", "playVideo: first packet load finish")
            }
        }
    }

    /**
     * 处理网络状态
     * @param bundle Bundle?
     */
    private fun handleNetStatus(bundle: Bundle?) {
        // 不处理网络状态
    }

}
