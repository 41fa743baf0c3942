/*
 * Mutable display data for one banner entry: optional title and subtitle, and a timestamp
 * defaulting to 0.
 */
package com.zentezo.heiye.square.trend.feed.uiState

public class SquareTrendFeedBannerCardItemUiState {
    public var title: String? = null
    public var subtitle: String? = null
    public var timestamp: Long = 0L

    companion object
}
