/*
 * Serializable topic data for one topic card entry: an id plus optional title, cover and label
 * URLs, bubble and description.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import java.io.Serializable

public class SquareTrendFeedTopicCardDetailItemUiState : ItemBean, Serializable {
    public var topicID: Long = 0L
    public var topicTitle: String? = null
    public var topicCoverURL: String? = null
    public var topicLabelURL: String? = null
    /**
     * Defaults to false, so this stays false unless a caller explicitly sets it.
     */
    public var isValid: Boolean = false
    public var topicBubble: String? = null
    public var topicDescription: String? = null

    public companion object {
        const val TAG = "SquareTrendFeedTopicCardDetailItemUiState"
    }
}
