package com.zentezo.hy.live.component.roomGift.giftPanelNew.util

import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean

/**
 * 礼物面板类型检查工具类
 * <p>
 * 提供礼物面板类型判断的工具方法，包括：
 * <p>
 * - 类型判断（类型1、6、7、9、10）
 * - 参数刷新判断
 * <p>
 */
object GiftPanelTypeChecker {

    /**
     * 判断是否为类型7
     * <p>
     * 检查传入的type值是否为7
     * <p>
     * @param type 要检查的type值，可为null
     * @return true表示类型为7，false表示不是类型7
     */
    fun isTypeSeven(type: Int?): Boolean {
        return type != null && 7 == type
    }

    /**
     * 判断是否为类型1
     * <p>
     * 检查传入的type值是否为1
     * <p>
     * @param type 要检查的type值，可为null
     * @return true表示类型为1，false表示不是类型1
     */
    fun isTypeOne(type: Int?): Boolean {
        return type != null && 1 == type
    }

    /**
     * 判断是否为类型10
     * <p>
     * 检查传入的type值是否为10
     * <p>
     * @param type 要检查的type值，可为null
     * @return true表示类型为10，false表示不是类型10
     */
    fun isTypeTen(type: Int?): Boolean {
        return type != null && 10 == type
    }

    /**
     * 判断是否需要刷新参数
     * <p>
     * 比较当前参数和上次参数，判断是否需要刷新；指定了分组时会将params的level设为1
     * <p>
     * @param lastParams 上次显示时保存的参数
     * @param params 当前要显示的参数
     * @return true表示需要刷新参数，false表示不需要刷新
     */
    fun shouldRefreshParams(
        lastParams: LiveRoomGiftGiftPanelShowPanelDataBean,
        params: LiveRoomGiftGiftPanelShowPanelDataBean
    ): Boolean {
        // This check runs first, so a live or source change refreshes without touching level.
        if (params.liveId != lastParams.liveId ||
            params.groupSource != lastParams.groupSource
        ) {
            return true
        }

        // 指定了分组下标或分组ID时，将level设为1
        if (params.groupIndex >= 0 || params.groupId > 0L) {
            // Writes into the caller's params as a side effect, although the function otherwise
            // only compares values.
            params.level = 1
            return true
        }

        // Reached only when groupIndex < 0 and groupId <= 0. For example, last groupIndex 0 with
        // productId 5 refreshes; groupIndex 0 with productId 0 falls through.
        if (params.groupIndex == -1) {
            if (lastParams.groupIndex > 0)
                return true
            if (lastParams.groupIndex == 0 && lastParams.productId > 0)
                return true
        }

        // Repeats the last-group checks for groupId 0; every remaining path ends on whether the
        // last display used level 1.
        if (params.groupId == 0L) {
            return if (lastParams.groupIndex > 0) {
                true
            } else if (lastParams.groupIndex == 0 && lastParams.productId > 0) {
                true
            } else {
                lastParams.level == 1
            }
        }

        return lastParams.level == 1
    }

    /**
     * 判断是否为类型9
     * <p>
     * 检查传入的type值是否为9
     * <p>
     * @param type 要检查的type值，可为null
     * @return true表示类型为9，false表示不是类型9
     */
    fun isTypeNine(type: Int?): Boolean {
        return type != null && 9 == type
    }

    /**
     * 判断是否为类型6
     * <p>
     * 检查传入的type值是否为6
     * <p>
     * @param type 要检查的type值，可为null
     * @return true表示类型为6，false表示不是类型6
     */
    fun isTypeSix(type: Int?): Boolean {
        return type != null && 6 == type
    }

    /**
     * 判断是否存在直播ID或礼物来源变化
     * <p>
     * 比较上次参数和当前参数中的直播ID和礼物来源，判断是否发生变化
     * <p>
     * @param lastParams 此前接收到的面板参数存储
     * @param params 监听到的最新参数
     * @return true表示存在直播ID或礼物来源变化，false表示未变化
     */
    fun isLiveOrSourceChanged(lastParams: LiveRoomGiftGiftPanelShowPanelDataBean?, params: LiveRoomGiftGiftPanelShowPanelDataBean): Boolean {
        // A null lastParams counts as changed.
        return lastParams == null ||
                lastParams.liveId != params.liveId ||
                lastParams.groupSource != params.groupSource
    }
}
