package com.zentezo.heiye.home.livehome.mvp.ui.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Feed 卡片 RecycledViewPool 提供者
 *
 */
interface HomeRoomMainFeedRecycledViewPoolProvider {

    /**
     * 获取 视图缓存池
     */
    fun getFeedRecycledViewPool(): RecyclerView.RecycledViewPool

}
