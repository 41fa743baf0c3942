/*
 * Upgrade dialog types: 0 is an optional update, 1 a forced one; Type is a source-only marker
 * annotation.
 */
package com.zentezo.hy.common.service.upgradeDialog.define

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object CommonUpgradeType {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
    const val TYPE_NORMAL = 0  //非强制更新
    const val TYPE_FORCE  = 1  //强制更新
}
