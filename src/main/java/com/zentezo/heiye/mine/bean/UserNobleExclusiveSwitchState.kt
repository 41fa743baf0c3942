/*
 * Source-retained annotation grouping the integer states of the noble exclusive switch: default,
 * open shows it and close hides it.
 */
package com.zentezo.heiye.mine.bean

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class UserNobleExclusiveSwitchState {
    companion object {
        const val STATE_USER_NOBLE_EXCLUSIVE_DEFAULT = 0
        //展示专属
        const val STATE_USER_NOBLE_EXCLUSIVE_OPEN = 1
        //隐藏专属
        const val STATE_USER_NOBLE_EXCLUSIVE_CLOSE = 2
    }
}
