/*
 * Groups integer status codes as companion constants; the class holds no state and callers compare
 * plain Int values against them.
 */
package com.zentezo.hy.basic.common.bean

class BaseUserNobleStatus {
    companion object {

        /**
         * 默认
         */
        const val DEFAULT = 0

        /**
         * 未开启
         */
        const val NotOpened = 1

        /**
         * 有效期
         */
        const val ValidityPeriod = 2

        /**
         * 保护期
         */
        const val ProtectedPeriod = 3

        /**
         * 体验期
         */
        const val ExperiencePeriod = 4
    }
}
