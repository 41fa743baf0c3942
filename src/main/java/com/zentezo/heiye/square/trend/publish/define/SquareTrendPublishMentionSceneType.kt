/*
 * Marks Int values as the scene type for the publish hint text; lint accepts only the three
 * companion constants, and the annotation is dropped after compilation.
 */
package com.zentezo.heiye.square.trend.publish.define

import androidx.annotation.IntDef

/**
 * 发布动态提示文案所用到的场景类型
 */
@IntDef(
    SquareTrendPublishMentionSceneType.UNKNOWN,
    SquareTrendPublishMentionSceneType.USER,
    SquareTrendPublishMentionSceneType.SYSTEM,
)
@Retention(AnnotationRetention.SOURCE)
annotation class SquareTrendPublishMentionSceneType {
    companion object {
        const val UNKNOWN = 0
        const val USER = 1
        const val SYSTEM = 2
    }
}
