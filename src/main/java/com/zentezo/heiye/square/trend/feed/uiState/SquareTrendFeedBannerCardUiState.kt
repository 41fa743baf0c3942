/*
 * ItemBean row that holds banner entries in an untyped mutable list, with index defaulting to 1.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

public class SquareTrendFeedBannerCardUiState : ItemBean {
    public var index: Int = 1
    public val items: MutableList<Any> = mutableListOf()

    companion object
}
