/*
 * Defines the network-state codes 0 to 4 as a source-only IntDef annotation; its companion holds
 * the constants and helpers that classify a code or turn it into a display label.
 */
package com.zentezo.hy.common.architecture.network.define

import androidx.annotation.IntDef

/**
 * 网络状态常量标志
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    CommonArchitectureNetworkStatus.UNKNOWN,
    CommonArchitectureNetworkStatus.NONE,
    CommonArchitectureNetworkStatus.WIFI,
    CommonArchitectureNetworkStatus.MOBILE,
    CommonArchitectureNetworkStatus.ETHERNET
)
annotation class CommonArchitectureNetworkStatus {

    companion object {
        /** 未知网络 */
        const val UNKNOWN = 0
        /** 无网络 */
        const val NONE = 1
        /** Wi-Fi 网络 */
        const val WIFI = 2
        /** 移动网络 (2G/3G/4G/5G) */
        const val MOBILE = 3
        /** 以太网 */
        const val ETHERNET = 4

        /**
         * Anything other than NONE or UNKNOWN counts as connected, so an out-of-range code such as
         * 7 also returns true.
         */
        fun isConnected(status: Int): Boolean {
            return status != NONE && status != UNKNOWN
        }

        fun isWIFI(status: Int): Boolean {
            return status == WIFI
        }

        fun isMobile(status: Int): Boolean {
            return status == MOBILE
        }

        fun isEthernet(status: Int): Boolean {
            return status == ETHERNET
        }

        /**
         * Codes outside 1..4, UNKNOWN included, fall to the else branch and give the unknown
         * label.
         */
        fun getName(status: Int): String {
            return when (status) {
                NONE -> "无网络"
                WIFI -> "WIFI"
                MOBILE -> "移动网络"
                ETHERNET -> "以太网"
                else -> "未知"
            }
        }
    }
}
