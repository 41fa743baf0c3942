/*
 * Topic card row with an optional title and an untyped item list; position defaults to 1 and
 * displayType to 2.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

public class SquareTrendFeedTopicCardUiState : ItemBean {
    public var title: String? = null
    public var position: Int = 1
    public var displayType: Int = 2
    public val items: MutableList<Any> = mutableListOf()

    public companion object
}
