/*
 * Declares a source-only IntDef limiting an Int to three item display styles: default (0), switch
 * (1) and single-select (2). At runtime these are plain Ints.
 */
package com.zentezo.heiye.mine.setting.noble.define

import androidx.annotation.IntDef

/**
 * 类型
 */
@IntDef(
    MineNobleSettingItemStyleType.TYPE_STYLE_DEFAULT,
    MineNobleSettingItemStyleType.TYPE_STYLE_SWITCH,
    MineNobleSettingItemStyleType.TYPE_STYLE_SINGLE_SELECT,
)
@Retention(AnnotationRetention.SOURCE)
annotation class MineNobleSettingItemStyleType {
    companion object {
        const val TYPE_STYLE_DEFAULT: Int = 0
        const val TYPE_STYLE_SWITCH: Int = 1
        const val TYPE_STYLE_SINGLE_SELECT: Int = 2
    }
}
