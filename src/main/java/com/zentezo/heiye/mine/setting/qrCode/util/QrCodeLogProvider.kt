/*
 * A log provider whose only customization is a fixed tag for QR-code recognition logs.
 */
package com.zentezo.heiye.mine.setting.qrCode.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class QrCodeLogProvider:BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【二维码识别】"
    }

}
