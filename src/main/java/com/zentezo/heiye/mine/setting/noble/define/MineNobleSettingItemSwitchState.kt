/*
 * Declares a source-only IntDef for an option's switch state: 0 default, 1 open, 2 closed. The
 * view model reads these values to pick the opposite state when it toggles an option.
 */
package com.zentezo.heiye.mine.setting.noble.define

import androidx.annotation.IntDef

/**
 * 类型
 */
@IntDef(
    value = [
        MineNobleSettingItemSwitchState.STATE_USER_NOBLE_EXCLUSIVE_DEFAULT,
        MineNobleSettingItemSwitchState.STATE_USER_NOBLE_EXCLUSIVE_OPEN,
        MineNobleSettingItemSwitchState.STATE_USER_NOBLE_EXCLUSIVE_CLOSE,
    ],
)
@Retention(AnnotationRetention.SOURCE)
annotation class MineNobleSettingItemSwitchState {
    companion object {
        /**
         * TAG is a String constant and is not one of the IntDef values.
         */
        const val TAG: String = "MineNobleSettingItemSwitchState"
        const val STATE_USER_NOBLE_EXCLUSIVE_DEFAULT: Int = 0

        /** 开关打开 */
        const val STATE_USER_NOBLE_EXCLUSIVE_OPEN: Int = 1

        /** 开关关闭 */
        const val STATE_USER_NOBLE_EXCLUSIVE_CLOSE: Int = 2
    }
}
