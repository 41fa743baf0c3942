/*
 * Wraps the publish response, reading only the new trend's id.
 */
package com.zentezo.heiye.square.trend.publish.network.model

import fm.lizhi.hy.social.protocol.service.PublishTrendResponse

/**
 * Result of publishing a trend.
 */
class SquareTrendPublishMainBizModel {

    var trendID: Long = 0L

    companion object {

        fun from(response: PublishTrendResponse): SquareTrendPublishMainBizModel {
            return SquareTrendPublishMainBizModel().apply {
                // 0 when the response has no trendID.
                trendID = response.trendID ?: 0L
            }
        }
    }
}
