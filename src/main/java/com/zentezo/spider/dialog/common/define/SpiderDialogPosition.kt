/*
 * Source-only int annotation that limits dialog position values to three constants, 0, 1 and 2,
 * checked by lint through IntDef and IntRange.
 */
package com.zentezo.spider.dialog.common.define

import androidx.annotation.IntDef
import androidx.annotation.IntRange

@IntDef(SpiderDialogPosition.POS_CENTER, SpiderDialogPosition.POS_BOTTOM, SpiderDialogPosition.POS_TOP)
@IntRange(from = SpiderDialogPosition.POS_CENTER.toLong(), to = SpiderDialogPosition.POS_TOP.toLong())
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE_PARAMETER
)
/**
 * SOURCE retention drops the annotation at compile time, so nothing checks the value at runtime.
 */
@Retention(value = AnnotationRetention.SOURCE)
annotation class SpiderDialogPosition {
    companion object {
        const val POS_CENTER = 0

        /**
         * 底部弹出
         */
        const val POS_BOTTOM = 1

        /**
         * 顶部弹出
         */
        const val POS_TOP = 2
    }
}
