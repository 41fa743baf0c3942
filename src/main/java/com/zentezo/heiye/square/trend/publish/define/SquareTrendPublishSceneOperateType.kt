/*
 * Tags Int values that choose between publishing an original post and sending a comment, with 0
 * meaning UNKNOWN; as a SOURCE-retained IntDef it only drives lint checks.
 */
package com.zentezo.heiye.square.trend.publish.define

import androidx.annotation.IntDef

/**
 * 原创动态发布和消息评论的场景标识符
 */
@IntDef(
    SquareTrendPublishSceneOperateType.UNKNOWN,
    SquareTrendPublishSceneOperateType.PUBLISH_TREND,
    SquareTrendPublishSceneOperateType.SEND_COMMENT,
)
@Retention(AnnotationRetention.SOURCE)
annotation class SquareTrendPublishSceneOperateType {
    companion object {
        const val UNKNOWN = 0
        const val PUBLISH_TREND = 1
        const val SEND_COMMENT = 2
    }
}
