/*
 * Declares the callbacks a square trend feed card uses to reach its host: report clicks, map
 * adapter positions to list positions, report voice listens, get the nine-grid animation
 * controller, and ask about exposure entry type and permission.
 */
package com.zentezo.heiye.square.trend.feed.listener

import com.zentezo.heiye.square.trend.feed.controller.SquareTrendFeedCardItemAnimStateController
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState

/**
 * Each card calls back through one implementation, so position mapping and exposure checks depend
 * on the host's list state.
 */
interface SquareTrendFeedCardOnItemEventListener {

    /// 卡片点击事件
    fun onItemClick(data: SquareTrendFeedCardItemUiState, position: Int)

    /// 获取数据在列表的的实际位置
    fun getTrendRealPosition(position: Int): Int

    /// 上报语音收听
    fun reportVoiceListen(trendID: Long, duration: Int, trendUserID: Long)

    /// 获取九宫格item的动画控制器
    fun getNineGridItemViewAnimController(): SquareTrendFeedCardItemAnimStateController?

    /// 获取曝光动作的入口类型
    fun getLanvoTixEntryType(): String

    /// 控件是否允许曝光
    fun itemViewCanExpose(tag: String): Boolean
}
