/*
 * Supplies the fixed tag 【弹幕】 for bullet-screen logging built on the shared log provider base.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 弹幕日志提供器
 */
class BulletScreenLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【弹幕】"
    }
}
