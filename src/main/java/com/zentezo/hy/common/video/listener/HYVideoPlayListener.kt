package com.zentezo.hy.common.video.listener

import android.os.Bundle
import com.zentezo.hy.common.video.HYVideoPlayer

/**
 * Same callbacks as HYVideoPlayInnerListener, except onVideoPlayEvent also receives the
 * HYVideoPlayer, which may be null.
 */
interface HYVideoPlayListener {
    /**
     * 通知进度
     * @param progressMs 当前进度
     * @param durationMs 总进度
     */
    fun onVideoPlayProcess(progressMs: Int, durationMs: Int)

    /**
     * @param player 视频播放器
     * @param event 视频事件
     * @param bundle 视频相关参数
     */
    fun onVideoPlayEvent(player: HYVideoPlayer?, event: Int, bundle: Bundle?)

    /** 播放结束 */
    fun onVideoPlayEnd()
}
