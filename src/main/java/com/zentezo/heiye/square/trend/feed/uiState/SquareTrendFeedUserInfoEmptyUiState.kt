/*
 * User-info empty state; its showEmptyHint defaults to true.
 */
package com.zentezo.heiye.square.trend.feed.uiState

class SquareTrendFeedUserInfoEmptyUiState : SquareTrendFeedEmptyBaseUiState() {
    var showEmptyHint: Boolean = true

    companion object
}
