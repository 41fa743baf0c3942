/*
 * Reports each step of sending a gift in a live room as an analytics event. Every track method
 * copies its arguments into a map whose keys match the parameter names, then posts that map
 * through RDSAgent under a fixed event name. The class keeps no state, so callers reach the one
 * shared instance through get() and may call its methods in any order. Every RDSAgent event here
 * except trackLiveGiftsUserSend carries bizTraceId along with the live, group, product and
 * receiver fields. dispatchAction and sendAction post nothing through RDSAgent and only forward
 * their string to LiveEnterTracker.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.manager.capability

import live.analytics.LiveEnterTracker
import com.zentezo.hy.live.service.lanmeBex.rds.LiveSendGiftScene
import com.dorvinia.cylavik.rds.RDSAgent

/**
 * The class has no fields, so the shared instance and any directly constructed one behave
 * identically, since the constructor is not private.
 */
class LiveRoomGiftSendGiftRDSManager {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first get() from any thread builds the
         * instance exactly once and later calls reuse it.
         */
        private val instance by lazy {
            LiveRoomGiftSendGiftRDSManager()
        }

        /**
         * Every call returns the same object, so callers may call get() inline at each tracking
         * point instead of holding a reference.
         */
        fun get(): LiveRoomGiftSendGiftRDSManager {
            return instance
        }
    }

    /**
     * Reports the outcome of a send request. It takes the fourteen fields of trackSendGiftRequest
     * in the same order, plus canDoubleHit, isSpecialGift, code and message. For example, a
     * failure is posted with its code and message next to the request fields it answers.
     */
    fun trackSendGiftRequestResult(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
        giftType: Int,
        giftSubType: Int,
        doubleHitState: Int,
        doubleHitCount: Int,
        textGiftContent: String,
        aiGenerateDetailId: Long,
        canDoubleHit: Int,
        isSpecialGift: Int,
        code: Int,
        message: String
    ) {
        // Ints and Longs are boxed into the map without conversion. mapOf with several pairs keeps
        // insertion order, so the keys reach RDSAgent in the order written here.
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_SEND_GIFT_REQUEST_RESULT_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
                "giftType" to giftType,
                "giftSubType" to giftSubType,
                "doubleHitState" to doubleHitState,
                "doubleHitCount" to doubleHitCount,
                "textGiftContent" to textGiftContent,
                "aiGenerateDetailId" to aiGenerateDetailId,
                "canDoubleHit" to canDoubleHit,
                "isSpecialGift" to isSpecialGift,
                "code" to code,
                "message" to message
            )
        )
    }

    /**
     * Posts the request event before the result is known. Its keys are exactly the first fourteen
     * of the result event, so the two events of one attempt share every request field and differ
     * only in the result keys.
     */
    fun trackSendGiftRequest(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
        giftType: Int,
        giftSubType: Int,
        doubleHitState: Int,
        doubleHitCount: Int,
        textGiftContent: String,
        aiGenerateDetailId: Long,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_SEND_GIFT_REQUEST_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
                "giftType" to giftType,
                "giftSubType" to giftSubType,
                "doubleHitState" to doubleHitState,
                "doubleHitCount" to doubleHitCount,
                "textGiftContent" to textGiftContent,
                "aiGenerateDetailId" to aiGenerateDetailId,
            )
        )
    }

    /**
     * Uses the eight common fields, from bizTraceId through source. The box gift dialog events,
     * the tacit page event and the filling dialog open event send this same key set under their
     * own event names.
     */
    fun trackPreProcessFinish(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_PRE_PROCESS_FINISH_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
            )
        )
    }

    /**
     * Same eight keys as trackPreProcessFinish. Only the event name marks a user-agreement click
     * inside the box gift dialog.
     */
    fun trackBoxGiftUserAgreementClick(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_BOX_GIFT_DIALOG_USER_AGREEMENT_CLICK_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
            )
        )
    }

    /**
     * Sends the same eight keys, with the event name recording a cancel click in the box gift
     * dialog.
     */
    fun trackBoxGiftCancelClick(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_BOX_GIFT_DIALOG_CANCEL_CLICK_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
            )
        )
    }

    /**
     * Sends the same eight keys, with the event name recording a confirm click in the box gift
     * dialog. Cancel and confirm therefore differ only in the event name.
     */
    fun trackBoxGiftConfirmClick(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_BOX_GIFT_DIALOG_CONFIRM_CLICK_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
            )
        )
    }


    /**
     * Sends the eight common keys when the box gift dialog opens. This lets its click events share
     * bizTraceId with the open event when the caller passes the same value.
     */
    fun trackBoxGiftDialogOpen(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_BOX_GIFT_DIALOG_OPEN_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
            )
        )
    }



    /**
     * Sends the eight common keys under the tacit gift page open event name.
     */
    fun trackTacitGiftPageOpen(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_TACIT_GIFT_PAGE_OPEN_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
            )
        )
    }

    /**
     * Sends nothing through RDSAgent. The action string is passed unchanged to
     * LiveEnterTracker.trackAiEnterClick.
     */
    fun dispatchAction(action: String) {
        LiveEnterTracker.trackAiEnterClick(action)
    }

    /**
     * Sends nothing through RDSAgent either. The action string is passed unchanged to
     * LiveEnterTracker.trackTacitEnterClick.
     */
    fun sendAction(action: String) {
        LiveEnterTracker.trackTacitEnterClick(action)
    }

    /**
     * Sends the eight common keys plus textGiftContent. It is the only dialog event in this class
     * that records the entered text.
     */
    fun trackFillingGiftConfirm(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
        textGiftContent: String
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_FILLING_GIFT_DIALOG_CONFIRM_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
                "textGiftContent" to textGiftContent
            )
        )
    }

    /**
     * Sends the eight common keys when the filling gift dialog opens. Unlike the confirm event, it
     * carries no text.
     */
    fun trackFillingGiftDialogOpen(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        source: Int,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_FILLING_GIFT_DIALOG_OPEN_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "source" to source,
            )
        )
    }

    /**
     * Uses a different key set from the other events: no bizTraceId, groupId, receiverIds or
     * countString. It sends giftName instead of productName, and the scene value comes from the
     * LiveSendGiftScene argument.
     */
    fun trackLiveGiftsUserSend(
        liveId: Long,
        targetUserIds: List<*>,
        productId: Long,
        giftType: Int,
        giftName: String,
        giftScene: LiveSendGiftScene,
    ) {

        // The list is flattened with List.toString, which calls toString on each element. For
        // example, listOf(12L, 34L) is sent as "[12, 34]", and an empty list is sent as "[]".
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_GIFTS_USER_SEND",
            mapOf(
                "liveId" to liveId,
                "targetUserIds" to targetUserIds.toString(),
                "productId" to productId,
                "giftType" to giftType,
                "giftName" to giftName,
                "scene" to giftScene.scene
            )
        )
    }

    /**
     * Sends seven keys, the eight common ones without source, since this method takes no source
     * parameter.
     */
    fun trackAiGiftPageOpen(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_SEND_GIFT_AI_GIFT_PAGE_OPEN_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
            )
        )
    }

    /**
     * Sends no source key but adds giftType and giftSubType after countString. Its event name
     * starts with the gift panel prefix instead of the send gift prefix used by most events here.
     */
    fun trackSendGiftClick(
        bizTraceId: String,
        liveId: Long,
        groupId: Long,
        productId: Long,
        productName: String,
        receiverIds: String,
        countString: String,
        giftType: Int,
        giftSubType: Int,
    ) {
        // The trailing comma after giftSubType is allowed in Kotlin argument lists and adds no
        // entry to the map.
        RDSAgent.postEvent(
            "EVENT_HEIYE_GIFT_PANEL_SEND_GIFT_CLICK_EVENT",
            mapOf(
                "bizTraceId" to bizTraceId,
                "liveId" to liveId,
                "groupId" to groupId,
                "productId" to productId,
                "productName" to productName,
                "receiverIds" to receiverIds,
                "countString" to countString,
                "giftType" to giftType,
                "giftSubType" to giftSubType,
            )
        )
    }
}
