/*
 * Subclasses the base log provider and only overrides getLogTag to return a fixed bracketed tag.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class GiftLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "【赠送礼物】"
    }
}
