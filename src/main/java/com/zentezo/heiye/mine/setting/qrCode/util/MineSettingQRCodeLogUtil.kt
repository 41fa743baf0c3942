/*
 * Hands out one QrCodeLogProvider, created lazily on first use and shared afterward.
 */
package com.zentezo.heiye.mine.setting.qrCode.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object MineSettingQRCodeLogUtil {
    private val main: BasicAbstractLogProvider by lazy { QrCodeLogProvider() }
    fun getLogProvider(): BasicAbstractLogProvider {
        return main
    }
}
