/*
 * Declares three int constants for the rating-guide operation type, plus an IntDef annotation that
 * restricts annotated ints to them; source retention keeps the annotation out of compiled classes.
 */
package com.zentezo.hy.common.appMarketScore.define

import androidx.annotation.IntDef

/**
 * Desc:好评弹窗
 */

@IntDef(
    CommonAppMarketScoreOperateType.TYPE_UNKNOWN,
    CommonAppMarketScoreOperateType.TYPE_COMPLAINT,
    CommonAppMarketScoreOperateType.TYPE_PRAISE,
)
@Retention(AnnotationRetention.SOURCE)
annotation class CommonAppMarketScoreOperateType {
    companion object {
        const val TYPE_UNKNOWN = 0//未知
        const val TYPE_COMPLAINT = 1//投诉
        const val TYPE_PRAISE = 2//好评
    }
}
