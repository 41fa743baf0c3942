package com.zentezo.hy.common.video.listener

import android.os.Bundle

/**
 * Same callbacks as HYVideoPlayListener, but onVideoPlayEvent carries no player reference.
 */
interface HYVideoPlayInnerListener {
    /**
     * 通知进度
     * @param progressMs 当前进度
     * @param durationMs 总进度
     */
    fun onVideoPlayProcess(progressMs: Int, durationMs: Int)

    /**
     * @param event 事件
     * @param bundle 附加信息
     */
    fun onVideoPlayEvent(event: Int, bundle: Bundle?)

    /** 播放结束 */
    fun onVideoPlayEnd()
}
