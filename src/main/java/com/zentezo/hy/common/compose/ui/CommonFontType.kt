/*
 * Defines a source-only integer annotation that limits font-type values to six constants, 0
 * through 5.
 */
package com.zentezo.hy.common.compose.ui

import androidx.annotation.IntDef

@IntDef(CommonFontType.FONT_TYPE_LIZHI, CommonFontType.FONT_TYPE_PP, CommonFontType.FONT_TYPE_ZALNERA,
    CommonFontType.FONT_TYPE_PB, CommonFontType.FONT_SANS,
    CommonFontType.FONT_SANS_BOLD
)
/**
 * With SOURCE retention, only lint and compile-time checks see this annotation, so nothing checks
 * the values at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CommonFontType {

    companion object {
        const val FONT_TYPE_LIZHI = 0

        const val FONT_TYPE_ZALNERA = 1

        const val FONT_TYPE_PP = 2

        const val FONT_TYPE_PB = 3

        const val FONT_SANS = 4

        const val FONT_SANS_BOLD = 5
    }
}
