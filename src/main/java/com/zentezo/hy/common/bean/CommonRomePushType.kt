/*
 * Integer codes that select the push type: default, new version or old version.
 */
package com.zentezo.hy.common.bean

object CommonRomePushType {

    /**
     * 0:默认   1：新版本     2：老版本
     */
    const val COMMON_ROME_PUSH_TYPE_DEFAULT = 0
    const val COMMON_ROME_PUSH_TYPE_NEW = 1
    const val COMMON_ROME_PUSH_TYPE_OLD = 2


}
