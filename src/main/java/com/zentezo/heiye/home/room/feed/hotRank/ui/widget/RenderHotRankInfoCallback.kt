/*
 * Renders the entry at index needAnim-style for HomeRoomRankHotRankView after hiding its default
 * avatar placeholder.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import com.zentezo.hy.basic.ext.setGone

/**
 * 渲染热门榜单信息
 */
private class RenderHotRankInfoCallback(private val view: HomeRoomRankHotRankView) :
    (Int, Boolean) -> Unit {

    override fun invoke(index: Int, needAnim: Boolean) {
        // 隐藏默认占位
        view.binding.ivDefaultAvatar.setGone()
        view.renderHotRankInfo(index, needAnim)
    }

}
