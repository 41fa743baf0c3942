/*
 * Holds two lazily created log providers, one for the gift panel and one for its countdown. Each
 * is a BasicAbstractLogProvider subclass that differs only in the tag it returns.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 直播间礼物面板模块专用日志工具类
 * <p>
 * 提供礼物面板模块的日志记录功能，包括：
 * <p>
 * - 礼物面板主要模块日志
 * - 礼物倒计时模块日志
 * <p>
 */
object LiveRoomGiftGiftPanelLogUtil {

    // 懒加载的礼物面板主要模块日志提供者
    val giftPanelLazy = lazy {
        GiftPanelLogProvider()
    }

    // 懒加载的礼物倒计时模块日志提供者
    val giftCountDownLazy = lazy {
        GiftCountDownLogProvider()
    }

    /**
     * 礼物面板主要模块日志提供者
     * <p>
     * 用于记录礼物面板主要模块的日志
     * <p>
     */
    class GiftPanelLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【礼物面板】"
        }
    }

    /**
     * 礼物倒计时模块日志提供者
     * <p>
     * 用于记录礼物倒计时模块的日志
     * <p>
     */
    class GiftCountDownLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【礼物倒计时】"
        }
    }

    /**
     * 获取礼物倒计时日志提供者
     */
    fun getGiftCountDownLogProvider(): BasicAbstractLogProvider {
        // The first read of value creates the provider, and later reads return that same instance.
        // Kotlin's default lazy mode synchronizes the first creation.
        return giftCountDownLazy.value
    }

    /**
     * 获取礼物面板日志提供者
     */
    fun getGiftPanelLogProvider(): BasicAbstractLogProvider {
        return giftPanelLazy.value
    }

}
