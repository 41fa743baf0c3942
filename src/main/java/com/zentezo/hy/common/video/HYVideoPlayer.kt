/*
 * A facade over one video-on-demand backend, stored in a map under playerId. The constructor
 * creates the backend, and every control method looks it up by that same id, doing nothing when it
 * is absent. attachPlayView gives the backend to a view. setVideoPlayListener installs a
 * ListenerAdapter that records progress and duration on this object before passing events on to
 * the caller's listener. Progress and duration read 0 until the first progress callback arrives.
 */
package com.zentezo.hy.common.video

import android.content.Context
import android.os.Bundle
import com.zentezo.hy.common.video.contract.HYVideoPlayContract
import com.zentezo.hy.common.video.listener.HYVideoPlayInnerListener
import com.zentezo.hy.common.video.listener.HYVideoPlayListener
import com.zentezo.hy.common.video.ui.widget.HYVideoPlayView
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 视频播放器
 * @property playerId Int 播放器ID
 * @property progress Int 播放进度（毫秒）
 * @property duration Int 视频时长（毫秒）
 * @constructor
 */
class HYVideoPlayer constructor(context: Context, private val playerId: Int = 1) {

    companion object {}

    /**
     * 播放器Map
     */
    private val players by lazy { mutableMapOf<Int, HYVideoPlayContract<TXCloudVideoView>>() }

    /**
     * 播放进度（毫秒）
     */
    var progress: Int = 0
        private set

    /**
     * 视频时长（毫秒）
     */
    var duration: Int = 0
        private set

    /**
     * 视频播放视图
     */
    private var videoPlayView: HYVideoPlayView? = null

    /**
     * init
     */
    init {
        // 初始化播放器
        players[playerId] = HYVideoVodPlayProvider(context)
    }

    /**
     * 绑定视频播放视图
     * @param videoPlayView HYVideoPlayView
     */
    fun attachPlayView(videoPlayView: HYVideoPlayView) {
        // Only the most recently attached view is remembered, so release() reaches that view
        // alone.
        this.videoPlayView = videoPlayView

        players[playerId]?.let { videoPlayView.updateVideoView(playerId, it) }
    }

    /**
     * 设置视频播放监听器
     * @param listener HYVideoPlayListener
     */
    fun setVideoPlayListener(listener: HYVideoPlayListener) {
        // A new adapter is built on each call. The provider keeps only the latest listener it was
        // given, so an earlier listener stops receiving events.
        players[playerId]?.setVideoPlayListener(ListenerAdapter(listener, this))
    }

    /**
     * 开始播放
     * @param url String
     */
    fun startPlay(url: String) {
        players[playerId]?.startPlay(url)
    }

    /**
     * 停止播放
     * @param isNeedClear Boolean
     */
    @Suppress("SameParameterValue")
    fun stopPlay(isNeedClear: Boolean) {
        players[playerId]?.stopPlay(isNeedClear)
    }

    fun seek(seekTime: Float, isOptimization: Boolean = true) {
        // Takes milliseconds, matching progress and duration, and hands seconds to the backend.
        // For example, seek(15000f) passes 15.0. isOptimization is forwarded unchanged.
        players[playerId]?.seek(seekTime / 1000f, isOptimization)
    }

    /**
     * 恢复播放
     */
    fun resume() {
        players[playerId]?.resume()
    }

    /**
     * 暂停播放
     */
    fun pause() {
        players[playerId]?.pause()
    }

    /**
     * 是否在播放中
     * @return Boolean，true：在播放中、false：停止播放
     */
    fun isPlaying(): Boolean {
        // Returns false, rather than throwing, when no backend is stored for playerId.
        return players[playerId]?.isPlaying() ?: false
    }

    /**
     * 设置视频渲染模式
     * @param mode Int 视频渲染模式 HYVideoPlayContract.RENDER_MODE_FULL_FILL_SCREEN：铺满屏幕，可能有部分被裁减显示
     *             HYVideoPlayContract.RENDER_MODE_ADJUST_RESOLUTION：不裁减保持视频原比例
     */
    fun setRenderMode(mode: Int) {
        players[playerId]?.setRenderMode(mode)
    }

    /**
     * 设置是否循环播放
     * @param loop Boolean，true：循环播放、false：不循环播放
     */
    fun setLoop(loop: Boolean) {
        players[playerId]?.setLoop(loop)
    }

    /**
     * 设置是否静音
     * @param mute Boolean
     */
    fun setMute(mute: Boolean) {
        players[playerId]?.setMute(mute)
    }

    /**
     * 销毁当前实例
     */
    fun release() {
        // Calls nothing on the backend itself. It only forwards to the attached view and does
        // nothing if no view was ever attached.
        videoPlayView?.onDestroy()
    }

    /**
     * 监听适配
     * @property listener HYVideoPlayListener
     * @property player HYVideoPlayer
     * @constructor
     */
    class ListenerAdapter(
        private val listener: HYVideoPlayListener,
        private val player: HYVideoPlayer
    ) : HYVideoPlayInnerListener {
        override fun onVideoPlayEvent(
            eventId: Int,
            bundle: Bundle?
        ) {
            // Adds the owning HYVideoPlayer as the first argument, so one listener shared by
            // several players can tell them apart.
            listener.onVideoPlayEvent(player, eventId, bundle)
        }

        override fun onVideoPlayProcess(
            progressMs: Int,
            durationMs: Int
        ) {
            // Both values are stored before the caller's listener runs. A listener that reads
            // player.progress or player.duration inside this callback therefore sees the numbers
            // of this same event.
            player.duration = durationMs
            player.progress = progressMs

            listener.onVideoPlayProcess(progressMs, durationMs)
        }

        override fun onVideoPlayEnd() {
            this@ListenerAdapter.listener.onVideoPlayEnd()
        }
    }

}
