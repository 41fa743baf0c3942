/*
 * Polls for gift float-screen items through a radar task and turns the results into broadcast
 * comments. Subclasses hold the task ID and the log tag, and pause, resume, stop and push updates
 * go to the radar task under that ID. requestLiveFloatScreen sends a request through the use case.
 * Its success path first gives the radar poller the next polling strategy. Then, only for an
 * accepted data flag, it removes duplicate items, converts them and passes them to the callback
 * set by setRequestCallback. The liveID and performanceID fields are shared between the caller and
 * the in-flight requests; a response whose live ID no longer matches liveID is thrown away.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.service.base

import app.common.MainThread2
import app.text.JsonUtils2
import app.radar.RadarPollRequestInfo
import app.radar.RadarPollingStrategyContextModel
import app.radar.RadarPushStrategyContextModel
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.bean.BroadcastComment
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveFloatScreenRespData
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveRoomGiftSmallEffectFloatScreenDebugConfigManager
import com.zentezo.hy.live.component.roomGift.smallEffect.network.model.LiveRoomGiftSmallGiftFloatScreenItemBizModel
import com.zentezo.hy.live.component.roomGift.smallEffect.network.model.LiveRoomGiftSmallGiftFloatScreenMultiContentItem
import com.zentezo.hy.live.component.roomGift.smallEffect.network.model.LiveRoomGiftSmallGiftFloatScreenResponseBizModel
import com.zentezo.hy.live.component.roomGift.smallEffect.service.contract.LiveRoomGiftSmallEffectFloatScreenContract
import com.zentezo.hy.live.component.roomGift.smallEffect.useCase.LiveRoomGiftSmallGiftFloatScreenUseCase
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectFloatScreenUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import com.zentezo.hy.radar.managers.RadarManager
import com.zentezo.hy.radar.protocol.RadarPollIRequestInfoProtocol
import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol
import com.zentezo.spider.toast.manager.toastLong
import com.dorvinia.cylavik.livebusiness.R
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

/**
 * Subclasses supply the log tag and store the radar task ID. An empty task ID means no task
 * exists, and every radar call here checks for that before it acts.
 */
abstract class LiveRoomGiftSmallEffectLiveFloatScreenBaseProvider : LiveRoomGiftSmallEffectFloatScreenContract {

    /**
     * Receives the converted comments. While it is null, responses are still filtered for
     * duplicates but nothing is delivered.
     */
    private var requestCallback: ((LiveFloatScreenRespData) -> Unit)? = null

    /**
     * Holds the current room. The success handler compares it with the live ID captured when the
     * request was sent, so a response from a room the user has left is not shown.
     */
    override var liveID: Long = 0L

    /**
     * Created on first use, so a provider that never sends a request never builds a use case.
     */
    private val mFloatScreenUseCase by lazy {
        LiveRoomGiftSmallGiftFloatScreenUseCase()
    }

    /**
     * Starts empty and is sent with every request. Only a non-empty performanceID in a response
     * replaces it.
     */
    override var performanceID: String? = ""

    abstract fun getLogTag(): String

    abstract fun getTaskID(): String

    abstract fun setTaskID(taskID: String)

    override fun setRequestCallback(callback: ((LiveFloatScreenRespData) -> Unit)?) {
        requestCallback = callback
    }

    override fun clear() {
    }

    /**
     * Does nothing on the radar side while the task ID is empty, so it is harmless to call before
     * a task exists or after stopPolling.
     */
    override fun pausePolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(getLogTag(), "pausePolling", "taskID = ${getTaskID()}")
        if (getTaskID().isNotEmpty()) {
            RadarManager.get().pauseTask(getTaskID())
        }
    }

    override fun resumePolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(getLogTag(), "resumePolling", "taskID = ${getTaskID()}")
        if (getTaskID().isNotEmpty()) {
            RadarManager.get().resumeTask(getTaskID())
        }
    }

    /**
     * Clears the task ID even when it was already empty. After this call, pausePolling,
     * resumePolling and updatePush do nothing until a subclass stores a new ID.
     */
    override fun stopPolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(getLogTag(), "stopPolling", "taskID = ${getTaskID()}")
        if (getTaskID().isNotEmpty()) {
            RadarManager.get().removeTask(getTaskID())
        }
        setTaskID("")
    }

    /**
     * Passes pushed version info to the running radar task so the poller can react early. Pushes
     * that arrive while no task is registered are logged and then dropped.
     */
    override fun updatePush(data: PushPollingDataVersionInfo) {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().info(getLogTag(), "updatePush") {
            "data = ${JsonUtils2.toJson(data)}, taskID = ${getTaskID()}"
        }
        if (getTaskID().isEmpty()) {
            return
        }
        // The scene ID only picks the label for the debug toast below; it does not affect the data
        // sent to the radar task.
        val streamName = if (data.sceneID == "LIVE_BROADCAST_ALL_ROOM") {
            getString(R.string.live_room_gift_small_effect_float_screen_all_live)
        } else {
            getString(R.string.live_room_gift_small_effect_float_screen_live)
        }
        // The update toast appears only while MainThread2.enabled is true.
        if (MainThread2.enabled) {
            toastLong(
                string(
                    R.string.live_room_gift_small_effect_float_screen_update_tips,
                    streamName,
                    data.dataVersion.toString()
                )
            )
        }
        // A null dataVersion or maxDelayRequestTime becomes 0, and traceID is turned into a
        // string. For example, dataVersion null with maxDelayRequestTime 300 gives (traceID, 0,
        // 300).
        RadarManager.get().updatePushInfoData(
            getTaskID(),
            RadarPushStrategyContextModel(data.traceID.toString(), data.dataVersion ?: 0, data.maxDelayRequestTime ?: 0)
        )
    }

    /**
     * Called by the radar poller with its request info. The response callback must get either a
     * new strategy or null so the poller can schedule its next round. floatScreenType 1 picks the
     * all-live label and is also sent to the use case as the request type. innerLiveID is captured
     * here so the success path can detect a change of room.
     */
    fun requestLiveFloatScreen(
        floatScreenType: Int,
        innerLiveID: Long,
        requestInfo: RadarPollIRequestInfoProtocol,
        responseCallback: (RadarPollingStrategyContextModelProtocol?) -> Unit
    ) {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().info(getLogTag(), "requestLiveFloatScreen - request") {
            "type = $floatScreenType, liveId = $innerLiveID, performanceId = $performanceID, requestInfo = ${JsonUtils2.toJson(requestInfo)}"
        }
        var streamName = if (floatScreenType == 1) {
            getString(R.string.live_room_gift_small_effect_float_screen_all_live)
        } else {
            getString(R.string.live_room_gift_small_effect_float_screen_live)
        }
        if (LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.get().isDebugToastEnabled()) {
            toastLong(
                string(
                    R.string.live_room_gift_small_effect_float_screen_request_tips,
                    streamName,
                    requestInfo.currentInterval.toString(),
                    requestInfo.triggerType
                )
            )
        }
        // Only RadarPollRequestInfo instances lead to a network call; any other implementation of
        // the protocol makes no request.
        if (requestInfo is RadarPollRequestInfo) {
            mFloatScreenUseCase.requestLiveFloatScreen(
                liveID = innerLiveID,
                performanceID = performanceID,
                type = floatScreenType,
                requestInfo = requestInfo,
                success = { response ->
                    // The room changed while the request was in flight
                    if (innerLiveID != this.liveID) {
                        // A stale response is reported to the poller as null, the same as a
                        // failure, and its items are never shown.
                        responseCallback.invoke(null)
                        return@requestLiveFloatScreen
                    }
                    LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().info(getLogTag(), "requestLiveFloatScreen - result") {
                        "type = $floatScreenType, liveId = $innerLiveID, performanceId = ${response.performanceID}, dataFlag = ${response.dataFlag}, requestInfo = ${JsonUtils2.toJson(
                            requestInfo
                        )}, dataVersion = ${JsonUtils2.toJson(
                            response.dataVersionBizModel
                        )}, floatScreenList size = ${response.floatScreenList.size}"
                    }
                    if (response.performanceID.isNotEmpty()) {
                        // Keeps the server's latest performance ID for the next request. For
                        // example, a previous value "p1" and a response value "" leave "p1" in
                        // place.
                        performanceID = response.performanceID
                    }
                    handleRequestFloatScreenSuccess(
                        floatScreenType = floatScreenType,
                        response = response,
                        requestInfo = requestInfo,
                        responseCallback = responseCallback
                    )
                },
                failed = { _, _ ->
                    responseCallback.invoke(null)
                }
            )
        }
    }

    /**
     * Hands the next polling strategy back to the poller, then delivers items only when the
     * response's data flag passes isTypeTwo.
     */
    private fun handleRequestFloatScreenSuccess(
        floatScreenType: Int,
        response: LiveRoomGiftSmallGiftFloatScreenResponseBizModel,
        requestInfo: RadarPollRequestInfo,
        responseCallback: (RadarPollingStrategyContextModelProtocol?) -> Unit
    ) {
        // Stays null when the response has no version block, and the poller then receives null.
        var poolingStrategy: RadarPollingStrategyContextModel? = null
        response.dataVersionBizModel?.let { dataVersionBizModel ->
            poolingStrategy = RadarPollingStrategyContextModel(
                dataVersionBizModel.traceID,
                dataVersionBizModel.dataVersion,
                dataVersionBizModel.nextInterval,
                requestInfo.triggerType
            )
        }
        // Runs before the data flag check, so the poller gets the server's interval and version
        // even when the response carries no items to show.
        responseCallback.invoke(poolingStrategy)
        if (LiveRoomGiftSmallEffectFloatScreenUtil.get().isTypeTwo(response.dataFlag)) {
            val floatScreenTypeTitle = if (floatScreenType == 1) {
                getString(R.string.live_room_gift_small_effect_float_screen_all_live)
            } else {
                getString(R.string.live_room_gift_small_effect_float_screen_live)
            }
            // The whole message is built inside the lazy log block, so the item ID list is only
            // assembled when that log prints it.
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenTestLog().logInfoLazy(getLogTag(), "handleRequestFloatScreenSuccess") {
                val builder = StringBuilder()
                builder.append("type = $floatScreenTypeTitle, network data size = ${response.floatScreenList.size}, itemList: ")
                builder.append("{")
                response.floatScreenList.forEachIndexed { index, item ->
                    builder.append("item${index + 1} = ${item.itemID},")
                }
                builder.append("}")
                builder.toString()
            }
            // Duplicates are removed by a separate manager; the raw list is used only in the log
            // above. The filtered list decides both the toast count and what gets converted.
            val floatScreenList = LiveRoomGiftSmallEffectFloatScreenDataDeduplicationManager.get().filterDuplicates(response.floatScreenList)
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenTestLog().e(
                getLogTag(),
                "handleRequestFloatScreenSuccess",
                "type = $floatScreenTypeTitle, filter data size = ${floatScreenList.size}"
            )
            // The debug toast shows the scene label, the trigger type and how many items are left
            // after filtering, for example 5 received with 2 duplicates gives 3.
            if (LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.get().isDebugToastEnabled()) {
                toastLong(
                    string(
                        R.string.live_room_gift_small_effect_float_screen_tips,
                        floatScreenTypeTitle,
                        requestInfo.triggerType,
                        floatScreenList.size
                    )
                )
            }
            // One response object collects all filtered items in their original order, and the
            // callback runs once per response. It still runs with an empty list when every item
            // was a duplicate.
            requestCallback?.let { callback ->
                val liveFloatScreenRespData = LiveFloatScreenRespData()
                floatScreenList.forEach { floatScreenItem ->
                    LiveRoomGiftSmallEffectLogUtil.getFloatScreenTestLog().logInfoLazy(getLogTag(), "handleRequestFloatScreenSuccess") {
                        val builder = StringBuilder()
                        builder.append("floatScreen detail: ")
                        builder.append("itemId = ${floatScreenItem.itemID}, ")
                        builder.append("content = ${floatScreenItem.content}, ")
                        builder.append("background = ${floatScreenItem.backgroundImageUrl}, ")
                        builder.append("multiContentItems = {")
                        floatScreenItem.multiContentItems.forEach {
                            builder.append(it.text)
                        }
                        builder.append("}").toString()
                    }
                    // Each item goes through convertToBroadcastComment, so any new field in the
                    // network model has to be added there before it reaches the UI.
                    liveFloatScreenRespData.broadcastComments.add(convertToBroadcastComment(floatScreenItem))
                }
                callback.invoke(liveFloatScreenRespData)
            }

            LiveRoomGiftSmallEffectLogUtil.getFloatScreenTestLog().e(
                getLogTag(),
                "handleRequestFloatScreenSuccess",
                "---------------------------------- 分割线 ----------------------------------------"
            )
        }
    }

    override fun onDestroy() {
    }

    /**
     * Copies the network item's fields one by one onto a new BroadcastComment.
     */
    private fun convertToBroadcastComment(model: LiveRoomGiftSmallGiftFloatScreenItemBizModel): BroadcastComment {
        val broadcastComment = BroadcastComment()
        broadcastComment.content = model.content
        broadcastComment.action = model.action
        broadcastComment.backgroundUrl = model.backgroundImageUrl
        broadcastComment.type = model.type
        broadcastComment.svgaUrl = model.svgaUrl
        broadcastComment.svgaDecoration = model.svgaDecoration
        broadcastComment.returnBtnDuration = model.returnBtnDuration
        broadcastComment.tag = model.tag
        broadcastComment.bizType = model.bizType
        broadcastComment.pagUrl = model.pagUrl
        broadcastComment.giftIconUrl = model.giftIconUrl
        // A new list is assigned before filling it, so contentList matches multiContentItems in
        // count and order; an empty source gives an empty list.
        broadcastComment.contentList = mutableListOf()
        model.multiContentItems.forEach {
            broadcastComment.contentList.add(convertMultiContentItem(it))
        }

        return broadcastComment
    }

    /**
     * Copies only the content type, image, text and text color of one rich-content segment.
     */
    private fun convertMultiContentItem(item: LiveRoomGiftSmallGiftFloatScreenMultiContentItem): BroadcastComment.MultiContentItem {
        val multiContentItem = BroadcastComment.MultiContentItem()
        multiContentItem.contentType = item.contentType
        multiContentItem.img = item.img
        multiContentItem.text = item.text
        multiContentItem.textColor = item.textColor
        return multiContentItem
    }
}
