/*
 * Groups an optional topic card and an optional banner card into one ItemBean row; either card may
 * be null.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

public class SquareTrendFeedHeadGroupUiState : ItemBean {
    public var topicCard: SquareTrendFeedTopicCardUiState? = null
    public var bannerCard: SquareTrendFeedBannerCardUiState? = null

    public companion object
}
