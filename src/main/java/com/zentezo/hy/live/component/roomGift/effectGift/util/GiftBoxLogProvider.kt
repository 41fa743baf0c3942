/*
 * Subclasses the shared log provider and overrides only getLogTag, returning a fixed tag.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class GiftBoxLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "【福袋礼盒】"
    }
}
