/*
 * Serializable video data for a feed card: optional cover and video URLs, with width and height
 * defaulting to 0.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import java.io.Serializable

class SquareTrendFeedVideoInfoUiState : Serializable {
    var coverURL: String? = null
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var videoURL: String? = null

    companion object {
        const val TAG = "SquareTrendFeedVideoInfoUiState"
    }
}
