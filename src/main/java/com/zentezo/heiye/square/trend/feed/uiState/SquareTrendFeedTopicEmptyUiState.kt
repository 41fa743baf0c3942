/*
 * Topic empty state; its showEmptyHint is on by default, unlike the square variant.
 */
package com.zentezo.heiye.square.trend.feed.uiState

class SquareTrendFeedTopicEmptyUiState : SquareTrendFeedEmptyBaseUiState() {
    var showEmptyHint: Boolean = true

    companion object
}
