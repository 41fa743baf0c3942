/*
 * Square empty state; unlike the topic and user-info variants, its showEmptyHint defaults to
 * false.
 */
package com.zentezo.heiye.square.trend.feed.uiState

class SquareTrendFeedSquareEmptyUiState : SquareTrendFeedEmptyBaseUiState() {
    var showEmptyHint: Boolean = false

    companion object
}
