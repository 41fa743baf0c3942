/*
 * Source-only int annotation allowing two dialog types, simple (0) and bottom sheet (1), checked
 * by lint.
 */
package com.zentezo.spider.dialog.common.define

import androidx.annotation.IntDef

@IntDef(SpiderDialogType.TYPE_DIALOG_SIMPLE, SpiderDialogType.TYPE_DIALOG_BOTTOM_SHEET)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE_PARAMETER
)
/**
 * Dropped after compilation, so no runtime enforcement.
 */
@Retention(value = AnnotationRetention.SOURCE)
annotation class SpiderDialogType {
    companion object {
        const val TYPE_DIALOG_SIMPLE = 0

        const val TYPE_DIALOG_BOTTOM_SHEET = 1
    }
}
