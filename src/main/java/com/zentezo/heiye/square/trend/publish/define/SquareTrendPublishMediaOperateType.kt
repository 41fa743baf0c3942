/*
 * Marks Int values as media operation codes, so lint accepts only UNKNOWN, ADD or DELETE; SOURCE
 * retention means the check exists only at compile time.
 */
package com.zentezo.heiye.square.trend.publish.define

import androidx.annotation.IntDef

/**
 * 用户对媒体的操作标识符
 */
@IntDef(
    SquareTrendPublishMediaOperateType.UNKNOWN,
    SquareTrendPublishMediaOperateType.ADD,
    SquareTrendPublishMediaOperateType.DELETE,
)
@Retention(AnnotationRetention.SOURCE)
annotation class SquareTrendPublishMediaOperateType {
    companion object {
        const val UNKNOWN = 0
        const val ADD = 1
        const val DELETE = 2
    }
}
