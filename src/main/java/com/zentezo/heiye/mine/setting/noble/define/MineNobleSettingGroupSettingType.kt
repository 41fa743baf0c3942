/*
 * Defines a source-only IntDef whose three Int constants mark how a settings group treats its
 * options: no handling (0), options that can coexist (1), or options that exclude each other (2).
 */
package com.zentezo.heiye.mine.setting.noble.define

import androidx.annotation.IntDef

/**
 * 分组配置互斥类型
 */
@IntDef(
    MineNobleSettingGroupSettingType.TYPE_STATUS_DEFAULT,
    MineNobleSettingGroupSettingType.TYPE_STATUS_NOT_MUTUAL_EXCLUSION,
    MineNobleSettingGroupSettingType.TYPE_STATUS_MUTUAL_EXCLUSION,
)
@Retention(AnnotationRetention.SOURCE)
annotation class MineNobleSettingGroupSettingType {
    companion object {
        /**
         * 默认不操作
         */
        const val TYPE_STATUS_DEFAULT: Int = 0

        /**
         * 该组配置间不互斥
         */
        const val TYPE_STATUS_NOT_MUTUAL_EXCLUSION: Int = 1

        /**
         * 该组配置间互斥
         */
        const val TYPE_STATUS_MUTUAL_EXCLUSION: Int = 2
    }
}
