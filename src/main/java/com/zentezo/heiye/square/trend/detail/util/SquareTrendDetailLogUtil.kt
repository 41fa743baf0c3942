/*
 * Holds one lazily created detail log provider and one comment log provider. Both are returned as
 * the base type, so every caller shares the same instance and tag.
 */
package com.zentezo.heiye.square.trend.detail.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object SquareTrendDetailLogUtil {

    private val detailLogProvider by lazy { DetailLogProvider() }
    private val commentLogProvider by lazy { CommentLogProvider() }

    fun getDetailLogProvider(): BasicAbstractLogProvider {
        return detailLogProvider
    }

    fun getCommentLogProvider(): BasicAbstractLogProvider {
        return commentLogProvider
    }
}
