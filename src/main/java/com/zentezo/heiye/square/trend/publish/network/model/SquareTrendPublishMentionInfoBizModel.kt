package com.zentezo.heiye.square.trend.publish.network.model

import com.zentezo.heiye.square.trend.publish.define.SquareTrendPublishMentionSceneType
import fm.lizhi.hy.asset.protocol.SquareTrendAtInfo

/**
 * One @ mention sent with a trend or a comment.
 */
class SquareTrendPublishMentionInfoBizModel {

    /**
     * Display text of the mention.
     */
    var text: String? = null

    var userID: Long = 0L

    var action: String? = null

    var rule: String? = null

    @SquareTrendPublishMentionSceneType
    var sceneType: Int = SquareTrendPublishMentionSceneType.UNKNOWN

    fun toSquareTrendAtInfo(): SquareTrendAtInfo {
        return SquareTrendAtInfo(text, userID, action, rule, sceneType)
    }
}
