/*
 * Overrides getLogTag to return a fixed tag for the quick-send-gift pendant's logs.
 */
package com.zentezo.hy.live.component.roomPendant.quickSendGift.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

internal class QuickSendGiftLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【轮唱快捷送礼挂件】"
    }
}
