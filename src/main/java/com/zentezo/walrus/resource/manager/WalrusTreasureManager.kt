/*
 * Turns a treasure JSON description into resource download requests and reports the outcome to a
 * WalrusTreasureResourceListener. innerDownloadTreasure parses the JSON with a Gson that ignores
 * fields named view. One of two matchers then walks the base gift effects and relative gifts,
 * filling a WalrusTreasureResourceResult and a request list through collectGiftRequests. Each
 * matcher ends in one of two callbacks: the granted one hands the list to WalrusResourceManager
 * through a TreasureResourceListenerDelegate, and the fail one reports an APM event with a numeric
 * code and calls onResult with a null result. pendingRequests ties each caller listener to its
 * in-flight delegate, so a new request for the same listener first unregisters the old one.
 */
package com.zentezo.walrus.resource.manager

import android.text.TextUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceItem
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.resource.callback.WalrusResourceListListener
import com.zentezo.walrus.resource.callback.WalrusTreasureResourceListener
import com.zentezo.walrus.resource.model.RelativeGift
import com.zentezo.walrus.resource.model.TreasureStaticBean
import apm.ApmEventReporter
import app.avatar.effect.AvatarRequestBuilder
import walrus.treasure.TreasureResourceListenerDelegate
import java.util.concurrent.ConcurrentHashMap

class WalrusTreasureManager {

    private val tag = "WalrusTreasureManager"
    /**
     * Holds at most one delegate per caller listener. innerDownloadTreasure clears the old entry
     * first, the granted path adds one, and the success and failure handlers remove it through
     * cancelListListener.
     */
    private val pendingRequests = ConcurrentHashMap<WalrusTreasureResourceListener, WalrusResourceListListener>()
    /**
     * Built on first use of gson. The same rule for fields named view is registered for reading
     * and writing, so such a field is neither filled from JSON nor written when objects are
     * serialized.
     */
    private val gsonHolder = lazy {
        GsonBuilder().addDeserializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
            override fun shouldSkipField(f: FieldAttributes?): Boolean = f?.name == "view"
        }).addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
            override fun shouldSkipField(f: FieldAttributes?): Boolean = f?.name == "view"
        }).create()
    }

    val gson by gsonHolder

    /**
     * Every error path ends in onResult(null, message). Empty or unparsable JSON uses code
     * 183100701 and returns before any matching; later failures come from the matchers.
     */
    fun innerDownloadTreasure(
        treasureJson: String,
        targetGiftIds: List<String>,
        isUnlock: Boolean,
        priority: WalrusResourcePriority,
        walrusTreasureResourceListener: WalrusTreasureResourceListener
    ) {
        // 取消该 listener 之前未完成的下载监听
        cancelListListener(walrusTreasureResourceListener)
        // json 解析，并分解资源请求
        if (TextUtils.isEmpty(treasureJson)) {
            treasureJson.trackDownloadFail(
                targetGiftIds,
                183100701,
                "treasureJson is empty"
            )
            WalrusLogger.logError(tag, "treasureJson is empty")
            walrusTreasureResourceListener.onResult(null, "treasureJson is empty")
            return
        }
        // parseTreasure returns null both when Gson throws and when the JSON decodes to null, and
        // both cases are reported the same way.
        val treasure = parseTreasure(treasureJson)
        if (treasure == null) {
            "treasure parse fail".let {
                val errorMsg = "$it. treasureJson=$treasureJson"
                treasureJson.trackDownloadFail(
                    targetGiftIds,
                    183100701,
                    errorMsg
                )
                WalrusLogger.logError(tag, errorMsg)
                walrusTreasureResourceListener.onResult(null, errorMsg)
            }
            return
        }
        // The matchers only call this with a non-empty list; with an empty list it would do
        // nothing and the caller listener would not be notified.
        val onRequestListGranted: (WalrusTreasureResourceResult, List<WalrusResourceRequest>) -> Unit = { result, requests ->
            /**
             * 所有结果回调统一处理
             */
            fun handleDownloadFail(errorMsg: String) {
                WalrusLogger.logInfo(tag, "innerDownloadTreasure handleDownloadFail")
                // Removing the delegate before notifying means that a new innerDownloadTreasure
                // started from inside onResult is not wiped out by a later removal.
                cancelListListener(walrusTreasureResourceListener)
                WalrusLogger.logInfo(tag, "callback Result null")
                walrusTreasureResourceListener.onResult(null, errorMsg)
            }

            fun handleDownloadSuccess() {
                WalrusLogger.logInfo(tag, "callback Result")
                cancelListListener(walrusTreasureResourceListener)
                walrusTreasureResourceListener.onResult(result, null)
            }

            if (requests.isNotEmpty()) {
                val listener = { success: Boolean, errorMessage: String? ->
                    // The delegate reports success when no item of the list failed.
                    if (!success) {
                        handleDownloadFail(errorMessage ?: "resources is empty")
                    } else {
                        handleDownloadSuccess()
                    }
                }
                // Anything the delegate passes to logMessage is reported as a failure event with
                // code 183100704, alongside the JSON and target ids.
                val resourceListener = object : TreasureResourceListenerDelegate(result, listener) {
                    override fun logMessage(msg: String) {
                        treasureJson.trackDownloadFail(
                            targetGiftIds,
                            183100704,
                            msg
                        )
                    }
                }
                // Stored before downloadResources runs, so a result delivered during that call can
                // still remove this entry instead of leaving a stale one.
                pendingRequests[walrusTreasureResourceListener] = resourceListener // 记录 listener
                WalrusResourceManager.downloadResources(requests, priority, resourceListener)
            }
        }
        // Used for validation failures, before any delegate has been stored for this request, so
        // pendingRequests is not touched.
        val onRequestListFail: (Int, String) -> Unit = { errorCode, msg ->
            treasureJson.trackDownloadFail(targetGiftIds, errorCode, msg)
            WalrusLogger.logError(tag, "$msg json=$treasureJson targetGiftIds=${gson.toJson(targetGiftIds)}")
            walrusTreasureResourceListener.onResult(null, msg)
        }
        // Unlock picks the base effect by the number of target ids and takes only the listed
        // relative gifts. Otherwise every relative gift is taken, and the single base effect must
        // account for all of them.
        if (isUnlock) {
            this.matchTargetGiftRequests(
                treasure,
                targetGiftIds,
                onRequestListGranted,
                onRequestListFail
            )
        } else {
            this.matchBaseGiftRequests(
                treasure,
                onRequestListGranted,
                onRequestListFail
            )
        }
    }

    /**
     * 解析宝盒数据。
     */
    fun parseTreasure(treasureJson: String): TreasureStaticBean? {
        // Any exception from Gson, such as malformed JSON or a type mismatch, is logged and turned
        // into null rather than thrown.
        return try {
            gson.fromJson(treasureJson, TreasureStaticBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            WalrusLogger.logError(tag, "parseTreasureStaticBean exception ${e.message}")
            null
        }
    }

    fun cancelListListener(treasureResourceListener: WalrusTreasureResourceListener) {
        // Does nothing when no delegate is stored for the listener. Otherwise the map entry and
        // the manager registration are dropped together.
        val walrusListListenerDelegate = pendingRequests.remove(treasureResourceListener)
        if (walrusListListenerDelegate != null) {
            WalrusResourceManager.unregisterListListener(walrusListListenerDelegate)
        }
    }

    /**
     * 匹配基础礼物的资源请求
     */
    fun matchBaseGiftRequests(
        treasure: TreasureStaticBean,
        onRequestListGranted: (WalrusTreasureResourceResult, List<WalrusResourceRequest>) -> Unit,
        onRequestListFail: (Int, String) -> Unit
    ) {
        // Each early return below leaves matchBaseGiftRequests itself, because run, let and
        // forEach are inline, so at most one callback is called.
        val requestList = mutableListOf<WalrusResourceRequest>()
        val treasureResourceResult = WalrusTreasureResourceResult()
        // The base item carries the base gift id from the start but is attached to the result only
        // once an effect is found.
        val treasureResourceItem = WalrusTreasureResourceItem().apply { giftId = treasure.baseGift?.giftId }
        val targetGifts = mutableListOf<WalrusTreasureResourceItem>()

        treasureResourceResult.targetGifts = targetGifts

        run {
            val baseGift = treasure.baseGift
            // A missing base gift skips to the relative gifts; the base check after the loop then
            // fails with 183100702.
            if (baseGift == null) return@run
            baseGift.effect?.let { baseGiftInfo ->
                treasureResourceResult.baseGift = treasureResourceItem
                treasureResourceItem.effectId = baseGiftInfo.effectId
                treasureResourceItem.effectType = baseGiftInfo.effectType
                // The base effect needs an id, a URL and a giftCount equal to the number of
                // relative gifts. Example: giftCount 3 with three relative gifts passes. giftCount
                // 3 with two fails, and because the id and URL are present, the message names both
                // counts.
                if (baseGiftInfo.effectId.isNullOrEmpty() || baseGiftInfo.url.isNullOrEmpty() || baseGiftInfo.giftCount == 0 || baseGiftInfo.giftCount != treasure.relativeGifts?.size) {
                    onRequestListFail(
                        183100702,
                        if (!baseGiftInfo.effectId.isNullOrEmpty() && !baseGiftInfo.url.isNullOrEmpty()) {
                            "baseGift match fail, giftCount error: giftCount=${baseGiftInfo.giftCount}, " + "relativeGifts=${treasure.relativeGifts?.size}"
                        } else {
                            "baseGift match fail."
                        }
                    )
                    return
                }
                requestList.add(WalrusEffectRequest.createRequest(baseGiftInfo.url ?: "", baseGiftInfo.md5 ?: "", baseGiftInfo.effectId ?: ""))
            }
        }

        // Each relative gift needs an image URL. An effect, when present, needs both effectId and
        // effectUrl or an avatarEffect. A gift with no effect passes here and is only logged in
        // collectGiftRequests.
        treasure.relativeGifts?.forEach { relativeGift ->
            val imageUrl = relativeGift.imgUrl
            if (imageUrl.isNullOrEmpty()) {
                onRequestListFail(
                    183100703,
                    "imageUrl is empty, id=${relativeGift.giftId}"
                )
                return
            }
            relativeGift.effect?.let {
                if ((!it.effectId.isNullOrEmpty() && !it.effectUrl.isNullOrEmpty()).not() && it.avatarEffect == null) {
                    onRequestListFail(
                        183100703,
                        "effect match fail, effectId=${it.effectId} effectUrl=${it.effectUrl}, id=${relativeGift.giftId}"
                    )
                    return
                }
            }
            collectGiftRequests(relativeGift, targetGifts, requestList)
        }
        if (targetGifts.size != treasureResourceResult.targetGifts?.size) {
            onRequestListFail(183100703, "targetGifts match fail.")
            return
        }
        // Null when the base gift or its effect was missing.
        if (treasureResourceResult.baseGift == null) {
            onRequestListFail(183100702, "baseGift match fail.")
            return
        }
        if (requestList.isEmpty()) {
            onRequestListFail(183100700, "no any resource request found.")
        } else {
            WalrusLogger.logInfo(tag, "resource request size=${requestList.size}")
            onRequestListGranted(treasureResourceResult, requestList)
        }
    }

    /**
     * 匹配开箱礼物的资源请求。
     * 调用时机: 解析宝盒数据之后、执行资源下载请求之前。
     * 逻辑: 遍历宝盒数据,找到需要下载的资源,并创建对应的下载请求。
     */
    fun matchTargetGiftRequests(
        treasure: TreasureStaticBean,
        targetGiftIds: List<String>,
        onRequestListGranted: (WalrusTreasureResourceResult, List<WalrusResourceRequest>) -> Unit,
        onRequestListFail: (Int, String) -> Unit
    ) {
        // Same early-return rule as the base matcher: returns inside the inline lambdas leave
        // matchTargetGiftRequests directly.
        val requestList = mutableListOf<WalrusResourceRequest>()
        val treasureResourceResult = WalrusTreasureResourceResult()
        // A count of 0 means no ids were given, which switches every check below to
        // collect-everything mode.
        val targetCount = targetGiftIds.size
        val treasureResourceItem = WalrusTreasureResourceItem().apply { giftId = treasure.baseGift?.giftId }
        val targetGifts = mutableListOf<WalrusTreasureResourceItem>()

        treasureResourceResult.targetGifts = targetGifts

        val baseGift = treasure.baseGift
        // Only effects whose giftCount equals the number of ids are used. Example: two ids and
        // effects with giftCount 1, 2 and 3 yield one effect request, for giftCount 2, and that
        // effect becomes the base gift. If several effects share that count, each is requested,
        // and the item keeps the last one's id and type.
        baseGift?.effects?.let { effects ->
            effects.forEach { baseGiftInfo ->
                if (
                    targetCount != 0 && baseGiftInfo.giftCount != null && baseGiftInfo.giftCount == targetCount
                ) {
                    treasureResourceResult.baseGift = treasureResourceItem
                    treasureResourceItem.effectId = baseGiftInfo.effectId
                    treasureResourceItem.effectType = baseGiftInfo.effectType

                    // A matching effect lacking an id or URL fails the whole request, even if a
                    // later effect would also match.
                    if (baseGiftInfo.effectId.isNullOrEmpty() || baseGiftInfo.url.isNullOrEmpty()) {
                        onRequestListFail(
                            183100702,
                            "baseGift match fail."
                        )
                        return
                    }
                }
                // With no ids every effect is requested, but no base item is attached to the
                // result.
                if (targetCount == 0 || (baseGiftInfo.giftCount != null && baseGiftInfo.giftCount == targetCount)) {
                    requestList.add(
                        WalrusEffectRequest.createRequest(
                            baseGiftInfo.url ?: "",
                            baseGiftInfo.md5 ?: "",
                            baseGiftInfo.effectId ?: ""
                        )
                    )
                }
            }
        }

        if (targetCount == 0) {
            // targetGiftIds 为空时, 收集全部关联礼物的资源请求
            treasure.relativeGifts?.forEach {
                // Passing null for the item list keeps the result's targetGifts empty, and the
                // image and effect checks of the other branch are not applied.
                collectGiftRequests(it, null, requestList)
            }
        } else {
            // Ids are matched in the given order, so result items follow targetGiftIds. A repeated
            // id adds the same gift again, while an empty or unmatched id adds nothing, which the
            // size check below catches.
            targetGiftIds.forEach { targetId ->
                // 每个 targetId 只取第一个匹配的关联礼物
                for (relativeGift in treasure.relativeGifts ?: emptyList()) {
                    if (targetId.isEmpty() || relativeGift.giftId != targetId) continue
                    val imageUrl = relativeGift.imgUrl
                    if (imageUrl.isNullOrEmpty()) {
                        onRequestListFail(
                            183100703,
                            "imageUrl is empty, id=${relativeGift.giftId}"
                        )
                        return
                    }

                    relativeGift.effect?.let {
                        if ((!it.effectId.isNullOrEmpty() && !it.effectUrl.isNullOrEmpty()).not() && it.avatarEffect == null) {
                            onRequestListFail(
                                183100703,
                                "effect match fail, effectId=${it.effectId} effectUrl=${it.effectUrl}, id=${relativeGift.giftId}"
                            )
                            return
                        }
                    }
                    collectGiftRequests(relativeGift, targetGifts, requestList)
                    // break only leaves the inner loop and moves on to the next target id.
                    break
                }
            }
        }

        // Example: ids [a, b] where only a is present give one item against a count of two, so the
        // request fails with 183100703.
        if (targetCount != 0 && treasureResourceResult.targetGifts?.size != targetCount) {
            onRequestListFail(
                183100703,
                "targetGifts match fail."
            )
            return
        }

        // Passes only when some base effect had giftCount equal to the number of ids.
        if (targetCount != 0 && treasureResourceResult.baseGift == null) {
            onRequestListFail(
                183100702,
                "baseGift match fail."
            )
            return
        }

        // With no ids this is the only check, so it fails only when neither the base effects nor
        // the relative gifts yielded a request.
        if (requestList.isEmpty()) {
            onRequestListFail(
                183100700,
                "no any resource request found."
            )
        } else {
            WalrusLogger.logInfo(tag, "resource request size=${requestList.size}")
            onRequestListGranted(treasureResourceResult, requestList)
        }
    }

    fun collectGiftRequests(
        gift: RelativeGift,
        targetGiftItems: MutableList<WalrusTreasureResourceItem>?,
        requestList: MutableList<WalrusResourceRequest>
    ) {
        // Never fails: missing pieces are only logged. Effect requests are added before the image
        // request, and when targetGiftItems is given, one item is added per call even if the gift
        // produced no request.
        var imageId = ""
        gift.effect?.let { effectInfo ->
            if (effectInfo.avatarEffect != null) {
                // An avatarEffect takes precedence over effectId and effectUrl.
                // AvatarRequestBuilder is handed requestList to add its requests to.
                AvatarRequestBuilder
                    .buildRequests(effectInfo.avatarEffect, requestList)
            } else {
                if (effectInfo.effectId.isNullOrEmpty() || effectInfo.effectUrl.isNullOrEmpty()) {
                    WalrusLogger.logInfo(tag, "treasureStaticBean.relativeGifts?.forEach effect is null. giftId=${gift.giftId}")
                } else {
                    requestList.add(
                        WalrusEffectRequest.createRequest(
                            effectInfo.effectUrl ?: "",
                            effectInfo.md5 ?: "",
                            effectInfo.effectId ?: ""
                        )
                    )
                }
            }
        } ?: run {
            WalrusLogger.logError(tag, "treasureStaticBean.relativeGifts?.forEach effect is null. giftId=${gift.giftId}")
        }

        val imageUrl = gift.imgUrl
        if (imageUrl.isNullOrEmpty()) {
            WalrusLogger.logInfo(tag, "treasureStaticBean.relativeGifts?.forEach ImageUrl is null. imageUrl=${gift.imgUrl}")
        } else {
            // The image id comes from Md5Util.getMD5String of the URL and is also stored on the
            // result item, linking the item to its image request. Without a URL it stays empty.
            imageId = Md5Util.getMD5String(imageUrl)
            requestList.add(
                WalrusImageRequest.createRequest(
                    imageUrl,
                    imageId
                )
            )
        }

        targetGiftItems?.add(
            WalrusTreasureResourceItem().apply {
                // Copied from the effect directly, so a gift using an avatarEffect still carries
                // whatever effectId the effect had, or an empty string when it has no effect.
                effectId = gift.effect?.effectId ?: ""
                giftId = gift.giftId
                effectType = gift.effect?.effectType
                this.imageId = imageId
                avatarEffect = gift.effect?.avatarEffect
            }
        )
    }

    private fun String.trackDownloadFail(targetGiftIds: List<String>, errorCode: Int, errorMsg: String) {
        // The receiver is the treasure JSON itself. It is reported next to the ids serialized with
        // gson and the code and message as strings.
        val eventInfo = mutableMapOf<String, String>()
        eventInfo["treasureJson"] = this
        eventInfo["targetGifts"] = gson.toJson(targetGiftIds)
        eventInfo["errorCode"] = errorCode.toString()
        eventInfo["errorMsg"] = errorMsg
        ApmEventReporter.report("EVENT_WALRUS_DOWNLOAD_TREASURE_FAIL", eventInfo)
    }

    fun downloadTreasure(treasureJson: String, priority: WalrusResourcePriority, walrusTreasureResourceListener: WalrusTreasureResourceListener) {
        // No target ids and the non-unlock path, so all relative gifts are matched against the
        // single base effect.
        innerDownloadTreasure(treasureJson, listOf(), false, priority, walrusTreasureResourceListener)
    }

}
