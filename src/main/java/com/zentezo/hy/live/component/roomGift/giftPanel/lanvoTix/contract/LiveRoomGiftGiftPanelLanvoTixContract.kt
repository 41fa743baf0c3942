/*
 * Declares the reporting calls the gift panel makes for exposures, clicks, view screens and send
 * results, keyed mostly by live id and gift id. It holds no state, and implementations decide how
 * each report is delivered.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.contract

import org.json.JSONException

interface LiveRoomGiftGiftPanelLanvoTixContract {

    fun interactGiftElementExposure(liveId: Long, isFree: Boolean, giftId: String)

    /**
     * Only this method declares JSONException, so Java callers must handle it while Kotlin callers
     * are not forced to.
     */
    @Throws(JSONException::class)
    fun interactGiftSendAppClick(
        liveId: Long,
        isFree: Boolean,
        giftId: String,
        toUserId: String
    )

    fun interactGiftViewScreen(liveId: Long)

    fun interactGiftAppClick(liveId: Long)

    /**
     * receiverUserIdList is nullable next to a single receiverUserId, so implementations must cope
     * with a missing list.
     */
    fun reportLiveGiftSuccessCustomEvent(
        groupId: Long,
        productId: Long,
        isSelectAllUser: Boolean,
        liveId: Long,
        price: Long,
        receiverUserIdList: List<Long>?,
        receiverUserId: Long,
        count: Int,
        result: Int,
        errorType: Int,
    )

    fun clearFillingGiftCache()

    fun reportSendBackGroundDecorationDialogViewScreen()

    fun reportBackGroundDecorationDialogSendAppClick()

    fun userGuideElementExposure(liveId: Long)

    fun userGuideAppClick(liveId: Long)

    fun reportFillingGiftEntryExposure(liveId: String, giftId: String)

    fun reportFillingGiftDialogExposure(liveId: String)

    fun reportFillingGiftRandomClickExposure(liveId: String)

    fun reportFillingGiftSendClickExposure(liveId: String)

    fun reportTacitGiftExposure(liveId: String)

    fun reportTacitGiftClick(liveId: String)

    fun reportAIGiftExposure(liveId: String)

    fun reportAIGiftClick(liveId: String)

    /**
     * 礼物详情点击
     */
    fun reportGiftDetailClick(liveId: String?, giftId: String?)

    /**
     * 礼物详情曝光
     */
    fun reportGiftDetailExposure(liveId: String, giftId: String)
    /**
     * 上报送礼接口数据
     */
    fun reportSendGiftAppClick(tabName: String, decorationType: Int?, giftId: Long)
}
