/*
 * Limits an Int parameter or field to seven font type constants, 0 to 6, with TYPE_INVALID as 0.
 * With SOURCE retention the annotation only drives compile-time and lint checks and is not kept at
 * runtime.
 */
package com.zentezo.hy.basic.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [
        BasicFontType.TYPE_INVALID,
        BasicFontType.TYPE_PING_FANG_SC_REGULAR,
        BasicFontType.TYPE_PING_FANG_SC_MEDIUM,
        BasicFontType.TYPE_PING_FANG_SC_BOLD,
        BasicFontType.TYPE_PRODUCT_SAN_REGULAR,
        BasicFontType.TYPE_PRODUCT_SAN_BOLD,
        BasicFontType.TYPE_PRODUCT_SAN_BOLD_ITALIC,
    ]
)
annotation class BasicFontType {
    companion object {
        const val TYPE_INVALID = 0
        const val TYPE_PING_FANG_SC_REGULAR = 1
        const val TYPE_PING_FANG_SC_MEDIUM = 2
        const val TYPE_PING_FANG_SC_BOLD = 3
        const val TYPE_PRODUCT_SAN_REGULAR = 4
        const val TYPE_PRODUCT_SAN_BOLD = 5
        const val TYPE_PRODUCT_SAN_BOLD_ITALIC = 6
    }
}
