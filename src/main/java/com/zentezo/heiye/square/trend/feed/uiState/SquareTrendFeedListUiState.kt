/*
 * Mutable state for one category's list. Items start empty, loaded starts false and position
 * starts at 0. The topic and musicClub models stay null until they are assigned.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedMusicClubDetailBizModel
import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel

public class SquareTrendFeedListUiState {
    /**
     * 品类标题
     */
    public var title: String? = null

    /**
     * 展示更多
     */
    public var moreAvailable: Boolean = false

    /**
     * The list is untyped, so it can hold any mix of row objects; the reference is fixed, so
     * refresh it by clearing and refilling it.
     */
    public val items: MutableList<Any> = mutableListOf()

    /**
     * 各品类数据是否加载
     */
    public var loaded: Boolean = false

    /**
     * 品类索引
     */
    public var position: Int = 0

    /**
     * 话题品类 topic
     */
    public var topic: SquareTrendTopicMainItemBizModel? = null

    /**
     * 团体品类 musicClub
     */
    public var musicClub: SquareTrendFeedMusicClubDetailBizModel? = null

    public companion object
}
