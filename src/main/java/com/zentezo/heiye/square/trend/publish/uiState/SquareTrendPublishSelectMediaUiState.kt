/*
 * Holds one selection of media for a trend post: a type code, the selected paths, the image paths
 * and optional video details.
 */
package com.zentezo.heiye.square.trend.publish.uiState

import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVideoInfoBizModel

class SquareTrendPublishSelectMediaUiState {
    var mediaType = 0
    var selectedMedia: List<String>? = null
    var imageList: List<String>? = null
    var videoInfo: SquareTrendFeedVideoInfoBizModel? = null

    companion object
}
