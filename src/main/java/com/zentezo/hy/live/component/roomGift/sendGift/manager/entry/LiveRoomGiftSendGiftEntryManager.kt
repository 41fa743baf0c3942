/*
 * Sends live-room gifts through one process-wide instance. Each public send checks login, builds
 * one GiftInfo variant (NormalGift, ParcelUse or DecorationGift) from its arguments, attaches the
 * caller's reporting model or a generated one, and passes both to the orchestrator, which reports
 * the outcome to an optional SendGiftCallback. initialize must run before any send: it creates the
 * orchestrator with a hit callback that shows the double-hit layout, and binds that layout's
 * listener so click, loop, end and balance-lack events go back into the orchestrator. destroy
 * resets and drops the orchestrator, so later sends fail with code -1001 until initialize runs
 * again.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.manager.entry

import android.app.Activity
import app.session.SessionUserChecker
import app.gift.send.GiftInfo
import app.gift.send.GiftResult
import app.manager.ActivityStack
import layout.LayoutType
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.LiveGiftSceneInfo
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomGift.common.bean.LiveSingingGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveSendGiftMultipleCountBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.orchestrator.LiveRoomGiftSendGiftOrchestrator
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import navigation.LoginNavigator

class LiveRoomGiftSendGiftEntryManager {

    /**
     * Receives the outcome of one send. executeSendGift passes each orchestrator result to the
     * method of the same name. Sends that stop at the login check, at a null bean or at an empty
     * receiver list return without calling any method here.
     */
    interface SendGiftCallback {
        fun onSuccess(response: GiftResult.Success)
        fun onFailure(response: GiftResult.Failure)
        fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel)
    }

    /**
     * Null before initialize and after destroy. The double-hit listener closures read this field
     * when each event arrives, not when they are bound, so they act on the current orchestrator,
     * or do nothing once it is null.
     */
    private var orchestrator: LiveRoomGiftSendGiftOrchestrator? = null

    companion object {
        @Volatile
        private var INSTANCE: LiveRoomGiftSendGiftEntryManager? = null

        private const val LOG_TAG = "LiveRoomGiftSendGiftEntryManager"

        // Scene gift source that marks a special gift
        private const val SPECIAL_SOURCE = 8

        /**
         * Creates the instance lazily on first use and returns the same one on every later call.
         */
        fun get(): LiveRoomGiftSendGiftEntryManager {
            MethodTracer.i(2289)
            val instance = INSTANCE ?: synchronized(this) {
                INSTANCE ?: LiveRoomGiftSendGiftEntryManager().also { INSTANCE = it }
            }
            MethodTracer.o(2289)
            return instance
        }
    }

    /**
     * Initialize the manager with the activity and a provider of the double-hit layout
     */
    fun initialize(
        activity: Activity,
        doubleHitLayoutProvider: () -> LiveRoomGiftSendGiftDoubleHitLayout?
    ) {
        MethodTracer.i(2302)
        // The hit callback asks the provider for the layout on every call instead of caching it,
        // so a layout created after initialize is still used; when the provider returns null, the
        // callback only logs.
        orchestrator = LiveRoomGiftSendGiftOrchestrator(activity,
            hitCallback = { config, useOptions, needContinueDoubleHit ->
                val hitLayout = doubleHitLayoutProvider()
                if (hitLayout != null) {
                    showHitUI(hitLayout, config, useOptions, needContinueDoubleHit)
                } else {
                    getSendGiftLogProvider().logInfoWithArgs(
                        LOG_TAG, "showHitUI", "hitLayout is null"
                    )
                }
            }
        )
        // The provider is called once here. If it returns null at this point, no listener is
        // attached, and hit events from a layout created later never reach the orchestrator.
        bindDoubleHitListener(doubleHitLayoutProvider)
        getSendGiftLogProvider().logInfoWithArgs(
            LOG_TAG,
            "initialize",
            "initialize success",
        )
        MethodTracer.o(2302)
    }

    /**
     * Destroy the manager and cleanup resources
     */
    fun destroy() {
        MethodTracer.i(2315)
        // reset runs on the old orchestrator before the reference is cleared; from then on
        // executeSendGift takes its not-initialized path.
        orchestrator?.reset()
        orchestrator = null
        Logz.tag(LOG_TAG).i("destroy")
        MethodTracer.o(2315)
    }

    /**
     * Execute a gift send
     *
     * @param giftInfo Gift information
     * @param model Reporting model containing tracking data
     * @param callback Optional callback for result
     */
    private fun executeSendGift(giftInfo: GiftInfo, model: LiveRoomGiftSendGiftRdsModel, callback: SendGiftCallback? = null) {
        MethodTracer.i(2316)
        // With no orchestrator, the caller gets failure code -1001 through its callback; with a
        // null callback, the error is only logged.
        if (orchestrator == null) {
            getSendGiftLogProvider().logErrorWithArgs(
                className = LOG_TAG,
                methodName = "execute",
                message = "Orchestrator not initialized"
            )
            callback?.onFailure(GiftResult.Failure(-1001, "Orchestrator not initialized"))
            MethodTracer.o(2316)
            return
        }
        // Wraps the optional caller callback in the orchestrator's interface, and each method
        // passes its argument on unchanged; with a null callback the outcome is dropped after the
        // orchestrator handles it.
        orchestrator?.execute(giftInfo, model, object : LiveRoomGiftSendGiftOrchestrator.GiftSendResultCallback {
            override fun onSuccess(response: GiftResult.Success) {
                MethodTracer.i(2290)
                callback?.onSuccess(response)
                MethodTracer.o(2290)
            }

            override fun onFailure(fail: GiftResult.Failure) {
                MethodTracer.i(2292)
                callback?.onFailure(fail)
                MethodTracer.o(2292)
            }

            override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
                MethodTracer.i(2291)
                callback?.onBalanceLack(wallet)
                MethodTracer.o(2291)
            }
        })
        MethodTracer.o(2316)
    }

    /**
     * A model passed by the caller is used as given; otherwise a new one is built from the gift.
     * sendSingleGift and sendSongGift always pass null, so they always get a generated model.
     */
    private fun resolveRdsModel(model: LiveRoomGiftSendGiftRdsModel?, giftInfo: GiftInfo): LiveRoomGiftSendGiftRdsModel {
        MethodTracer.i(2321)
        if (model != null) {
            MethodTracer.o(2321)
            return model
        }
        val createModel = createRdsModel(giftInfo)
        MethodTracer.o(2321)
        return createModel
    }

    /**
     * Copies ids, product, receivers and count string from the gift into a new reporting model,
     * and asks the effect service for a new trace id on each call.
     */
    private fun createRdsModel(giftInfo: GiftInfo): LiveRoomGiftSendGiftRdsModel {
        MethodTracer.i(2322)
        val rdsModel = LiveRoomGiftSendGiftRdsModel().apply {
            countString = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId()
            targetUserId = giftInfo.liveId
            liveId = giftInfo.groupId
            productId = giftInfo.productId
            // The text form of the receiver list, for example [1001, 1002] for two receivers.
            description = giftInfo.receiverIds.toString()
            title = giftInfo.countString
            // Only NormalGift fills source, text content and AI detail id; ParcelUse and
            // DecorationGift leave these fields at the model's defaults.
            if (giftInfo is GiftInfo.NormalGift) {
                giftReceiveStatus = giftInfo.source
                rawData = giftInfo.textGiftContent
                amount = giftInfo.aiGenerateDetailId
            }
        }
        MethodTracer.o(2322)
        return rdsModel

    }

    /**
     * Check if user is logged in, navigate to login page if not
     *
     * @return true if user is logged in, false otherwise
     */
    private fun checkLogin(): Boolean {
        MethodTracer.i(2319)
        // When the user is not logged in, the login page opens over the current activity, if there
        // is one. The caller then returns silently, so no SendGiftCallback method is called.
        if (SessionUserChecker.isSessionLoggedIn()) {
            MethodTracer.o(2319)
            return true
        }
        ActivityStack.getInstance().currentActivity?.let {
            LoginNavigator.openLogin(it)
        }
        MethodTracer.o(2319)
        return false
    }

    /**
     * Send a normal product gift
     *
     * @param liveId Live ID
     * @param receiverId Receiver user ID
     * @param receiverIds List of receiver user IDs
     * @param product Product information
     * @param groupId Room/group ID (defaults to 0)
     * @param giftId Gift ID
     * @param giftValue Gift value
     * @param source Gift source
     * @param scene Scene (defaults to 3)
     * @param countString Count string
     * @param isAllAwardFull Whether to use mult button
     * @param giftReceiveStatus Gift receive status
     * @param aiGenerateDetailId AI generated detail ID
     * @param textGiftContent Text gift content
     * @param model Reporting model (optional)
     * @param callback Optional callback for result
     */
    fun sendNormalProductGift(
        liveId: Long,
        receiverId: Long,
        receiverIds: List<Long>,
        product: LiveRoomGiftGiftPanelNormalGiftProductBizModel,
        groupId: Long = 0L,
        giftId: Long = 0,
        giftValue: Int = 0,
        source: Int = 0,
        scene: Int = 3,
        countString: String = "",
        isAllAwardFull: Boolean = false,
        giftReceiveStatus: Int = 0,
        aiGenerateDetailId: Long = 0L,
        textGiftContent: String? = null,
        model: LiveRoomGiftSendGiftRdsModel? = null,
        callback: SendGiftCallback? = null
    ) {
        MethodTracer.i(2303)
        if (!checkLogin()) {
            MethodTracer.o(2303)
            return
        }
        // A null text becomes an empty string so that NormalGift always gets a non-null value.
        val textContent = textGiftContent ?: ""
        // productIdCount takes productId and rawData from product, with count 1. GiftInfo's own
        // productId below comes from giftId instead, so it is 0 when giftId is left at its
        // default.
        val productId = ProductIdCount().apply {
            this.productId = product.productId
            this.rawData = product.rawData
            count = 1
        }
        val giftInfo = GiftInfo.NormalGift(
            liveId = liveId,
            receiverId = receiverId,
            receiverIds = receiverIds,
            groupId = groupId,
            productId = giftId,
            price = giftValue,
            countString = countString,
            isAllAwardFull = isAllAwardFull,
            giftReceiveStatus = giftReceiveStatus,
            source = source,
            scene = scene,
            aiGenerateDetailId = aiGenerateDetailId,
            textGiftContent = textContent,
            productIdCount = productId
        )
        // The caller's model is used if one is given; otherwise one is built from giftInfo.
        executeSendGift(giftInfo, resolveRdsModel(model, giftInfo), callback)

        MethodTracer.o(2303)
    }

    /**
     * Send multiple count gift
     *
     * @param liveId Live ID
     * @param receiverId Receiver user ID
     * @param receiverIds List of receiver user IDs
     * @param groupId Room/group ID (defaults to -10086)
     * @param productId Product ID
     * @param giftValue Gift value
     * @param source Gift source
     * @param countString Count string
     * @param multiCount Multiplier count
     * @param isAllAwardFull Whether to use mult button
     * @param giftReceiveStatus Gift receive status
     * @param isH5CallNative Whether this gift is called from H5 (defaults to false)
     * @param model Reporting model (optional)
     * @param callback Optional callback for result
     */
    fun sendMultiCountGift(
        liveId: Long,
        receiverId: Long,
        receiverIds: List<Long>,
        groupId: Long = -10086L,
        productId: Long,
        giftValue: Int,
        source: Int,
        countString: String = "",
        multiCount: Int,
        isAllAwardFull: Boolean = false,
        giftReceiveStatus: Int = 0,
        isH5CallNative: Boolean = false,
        model: LiveRoomGiftSendGiftRdsModel? = null,
        callback: SendGiftCallback? = null
    ) {
        MethodTracer.i(2305)
        if (!checkLogin()) {
            MethodTracer.o(2305)
            return
        }
        // ParcelUse is built from positional arguments, so this order must match its constructor.
        // Swapping two arguments of the same type, such as liveId and receiverId or giftValue and
        // multiCount, still compiles but sends wrong data.
        val giftInfo = GiftInfo.ParcelUse(
            liveId,
            receiverId,
            receiverIds,
            groupId,
            productId,
            giftValue,
            countString,
            isAllAwardFull,
            giftReceiveStatus,
            multiCount,
            isH5CallNative,
            source
        )
        executeSendGift(giftInfo, resolveRdsModel(model, giftInfo), callback)
        MethodTracer.o(2305)
    }

    /**
     * Send a single gift
     *
     * @param liveId Live ID
     * @param receiverIds List of receiver user IDs
     * @param groupId Room/group ID (defaults to 0)
     * @param productId Product ID
     * @param price price
     * @param isDoubleHit Whether this is a double-hit gift
     * @param scene Scene (defaults to 3)
     * @param source Gift source (defaults to 1)
     * @param giftReceiveStatus Gift receive status
     * @param callback Optional callback for result
     */
    fun sendSingleGift(
        liveId: Long,
        receiverIds: List<Long>,
        groupId: Long = 0L,
        productId: Long,
        price: Long,
        isDoubleHit: Boolean = false,
        scene: Int = 3,
        source:Int = 1,
        giftReceiveStatus:Int = 0,
        callback: SendGiftCallback? = null
    ) {
        MethodTracer.i(2307)
        // Both an unfinished login and an empty receiver list return without a callback; the empty
        // check also keeps first() below from throwing.
        if (!checkLogin() || receiverIds.isEmpty()) {
            MethodTracer.o(2307)
            return
        }
        // The first receiver becomes the primary receiver, and the full list is still passed as
        // receiverIds.
        val receiverId = receiverIds.first()
        // The new local shadows the productId parameter from here on, so NormalGift reads the id
        // back through productIdCount.productId; count is fixed at 1.
        val productId = ProductIdCount().apply {
            this.productId = productId
            count = 1
        }
        // price is converted with toInt, which truncates: a Long above Int.MAX_VALUE wraps, for
        // example 2147483648 becomes -2147483648.
        val giftInfo = GiftInfo.NormalGift(
            liveId = liveId,
            receiverId = receiverId,
            receiverIds = receiverIds,
            groupId = groupId,
            productId = productId.productId,
            price = price.toInt(),
            source = source,
            giftReceiveStatus = giftReceiveStatus,
            scene = scene,
            isCanDoubleHit = isDoubleHit,
            productIdCount = productId
        )
        // No model parameter exists here, so a reporting model is always generated.
        executeSendGift(giftInfo, resolveRdsModel(null, giftInfo), callback)
        MethodTracer.o(2307)
    }

    /**
     * Send a scene gift
     *
     * @param groupIntentId Group ID
     * @param giftSceneInfo Scene gift information
     * @param model Reporting model (optional)
     * @param callback Optional callback for result
     */
    fun sendSceneGift(
        groupIntentId: Long = 0,
        giftSceneInfo: LiveGiftSceneInfo,
        model: LiveRoomGiftSendGiftRdsModel? = null,
        callback: SendGiftCallback? = null
    ) {
        MethodTracer.i(2311)
        if (!checkLogin()) {
            MethodTracer.o(2311)
            return
        }

        // An empty target list still sends the gift, with receiverId 0 and an empty receiverIds.
        val receiverId = giftSceneInfo.targetUserIds.firstOrNull() ?: 0L
        // Copies the targets into a new ArrayList rather than passing the scene info's own list
        // on.
        val receiverIds = ArrayList<Long>()
        receiverIds.addAll(giftSceneInfo.targetUserIds)
        val source = (giftSceneInfo.source)

        val liveSendGiftMultipleCountBean = LiveSendGiftMultipleCountBean()
        liveSendGiftMultipleCountBean.id = giftSceneInfo.giftId
        liveSendGiftMultipleCountBean.multiple = giftSceneInfo.giftCount
        // The multiple-count type is 2 for SPECIAL_SOURCE and 1 for any other source.
        when (source) {
            SPECIAL_SOURCE -> liveSendGiftMultipleCountBean.type = 2
            else -> liveSendGiftMultipleCountBean.type = 1
        }

        // Uses the literal 8, the same value as SPECIAL_SOURCE, so isAllAwardFull is true exactly
        // when the type above is 2.
        val isAllAwardFull: Boolean = (source == 8)
        // Only counts other than 1 produce JSON. For example, giftCount 5 serializes id, multiple
        // 5 and type, while giftCount 1 gives an empty string; a count of 0 also produces JSON.
        val countString = if (giftSceneInfo.giftCount != 1) {
            JsonUtils2.toJson(liveSendGiftMultipleCountBean)
        } else {
            ""
        }

        // scene is fixed at 3 here, whatever the scene info holds, and groupIntentId, which
        // defaults to 0, is used as groupId.
        val giftInfo = GiftInfo.NormalGift(
            liveId = giftSceneInfo.liveId,
            receiverId = receiverId,
            receiverIds = receiverIds,
            groupId = groupIntentId,
            productId = giftSceneInfo.giftId,
            price = giftSceneInfo.giftValue,
            countString = countString,
            source = source,
            isAllAwardFull = isAllAwardFull,
            scene = 3,
            aiGenerateDetailId = giftSceneInfo.aiGenerateDetailId,
            productIdCount = ProductIdCount().apply {
                productId = giftSceneInfo.giftId
                count = 1
            }
        )
        executeSendGift(giftInfo, resolveRdsModel(model, giftInfo), callback)
        MethodTracer.o(2311)
    }

    /**
     * Send song gift
     *
     * @param giftBean Gift bean containing gift information
     * @param callback Optional callback for result
     */
    fun sendSongGift(
        liveId: Long,
        giftBean: LiveSingingGiftBean?,
        callback: SendGiftCallback? = null
    ) {
        MethodTracer.i(2309)
        // Three silent exits, each without a callback: user not logged in, null bean, and null or
        // empty userIds.
        if (!checkLogin()) {
            MethodTracer.o(2309)
            return
        }
        val bean = giftBean ?: run {
            MethodTracer.o(2309)
            return
        }
        val receivers = bean.userIds.takeIf { !it.isNullOrEmpty() } ?: run {
            MethodTracer.o(2309)
            return
        }
        val receiverIds = ArrayList<Long>()
        receiverIds.addAll(receivers)

        // chooseType 2 maps to source 8 and any other value to 7; isAllAwardFull below is then
        // true only for source 8, matching the scene-gift rule.
        val source = if (2 == bean.chooseType) {
            8
        } else {
            7
        }

        // receiverId is 0 and the recipients go only in receiverIds; groupId is not passed, so
        // NormalGift's default applies.
        val giftInfo = GiftInfo.NormalGift(
            liveId = liveId,
            receiverId = 0L,
            productId = bean.giftId,
            price = bean.price,
            receiverIds = receiverIds,
            source = source,
            isAllAwardFull = (source == 8),
            songId = bean.songId,
            songName = bean.songName,
            chooseType = bean.chooseType,
            productIdCount = ProductIdCount().apply {
                productId = bean.giftId
                count = 1
            }
        )
        // Song gifts take no model argument, so the reporting model is always generated.
        executeSendGift(giftInfo, resolveRdsModel(null, giftInfo), callback)
        MethodTracer.o(2309)
    }

    /**
     * Send gift to specified receivers
     *
     * @param liveId Live ID
     * @param groupId group id
     * @param productId productId
     * @param scene scene
     * @param receiverUserIds receivers user ids
     * @param model Reporting model (optional)
     * @param callback Optional callback for result
     */
    fun sendGiftToReceivers(
        liveId: Long,
        groupId: Long,
        productId: Long,
        scene: Int,
        receiverUserIds: List<Long>,
        model: LiveRoomGiftSendGiftRdsModel? = null,
        callback: SendGiftCallback? = null
    ) {
        MethodTracer.i(2313)
        if (!checkLogin()) {
            MethodTracer.o(2313)
            return
        }

        // An empty receiver list returns without a callback, just as a failed login check does.
        if (receiverUserIds.isEmpty()) {
            MethodTracer.o(2313)
            return
        }

        // Sent as a decoration gift with price 0, and the scene argument is passed as its type;
        // receiverId is 0, so only receiverIds names the recipients.
        val giftInfo = GiftInfo.DecorationGift(
            liveId = liveId,
            receiverId = 0L,
            groupId = groupId,
            receiverIds = receiverUserIds,
            productId = productId,
            price = 0,
            type = scene
        )
        executeSendGift(giftInfo, resolveRdsModel(model, giftInfo), callback)
        MethodTracer.o(2313)
    }

    /**
     * Attaches one listener to the layout that the provider returns at initialize time. Each
     * handler reads the orchestrator field when its event arrives.
     */
    private fun bindDoubleHitListener(doubleHitLayoutProvider: () -> LiveRoomGiftSendGiftDoubleHitLayout?) {
        MethodTracer.i(2317)
        doubleHitLayoutProvider()?.setOnDoubleHitStatusListener(
            object : LiveRoomGiftSendGiftDoubleHitLayout.OnDoubleHitStatusListener {
                override fun onDoubleHitClick(totalHitCount: Int) {
                    MethodTracer.i(2298)
                    getSendGiftLogProvider().logInfoWithArgs(
                        LOG_TAG,
                        "onHitClick",
                        "totalHitCount = $totalHitCount, isSpecialGift = ${orchestrator?.isSpecialGift}"
                    )
                    // The hint toast shows only when the landscape layout is open and no
                    // round-singing round is active.
                    if (LayoutType.isLandscapeOpened && !LiveLanmeBexRoundSingingManager.get().isRoundInfoActive()) {
                        R.string.live_room_gift_send_gift_hit_tips.toastShort()
                    }
                    // A special gift sends one hit per click right away. A normal gift only
                    // records the running click total here, and onDoubleHitLoop sends the hits in
                    // batches. A null orchestrator makes the test false, and the else branch then
                    // does nothing.
                    if (orchestrator?.isSpecialGift == true) {
                        registerHitCallback(count = 1, orchestrator = orchestrator)
                    } else {
                        getSendGiftLogProvider().logInfoWithArgs(
                            LOG_TAG,
                            "onHitClick",
                            "Normal gift hit click, waiting for onHitLoop"
                        )
                        orchestrator?.recordHitClick(totalHitCount)
                    }
                    MethodTracer.o(2298)
                }

                override fun onDoubleHitLoop(totalHitCount: Int, hitCount: Int) {
                    MethodTracer.i(2299)
                    getSendGiftLogProvider().logInfoWithArgs(
                        LOG_TAG,
                        "onHitLoop",
                        "totalHitCount = $totalHitCount, loopCount = $hitCount, isSpecialGift = ${orchestrator?.isSpecialGift}"
                    )
                    // Only normal gifts send here, with hitCount as the batch size. The comparison
                    // with false also skips sending when the orchestrator is null, because a null
                    // isSpecialGift does not equal false.
                    if (orchestrator?.isSpecialGift == false) {
                        registerHitCallback(count = hitCount, orchestrator = orchestrator)
                    }
                    MethodTracer.o(2299)
                }

                override fun onDoubleHitEnd(totalHitCount: Int, hitCount: Int) {
                    MethodTracer.i(2300)
                    getSendGiftLogProvider().logInfoWithArgs(
                        LOG_TAG,
                        "onHitEnd",
                        "totalHitCount = $totalHitCount, hitCount = $hitCount"
                    )
                    // Both counts go to the orchestrator for every gift type; the listener keeps
                    // no count of its own.
                    orchestrator?.executeDoubleHitEnd(totalHitCount, hitCount)
                    MethodTracer.o(2300)
                }

                override fun onNoEnoughMoney(balance: Long) {
                    MethodTracer.i(2301)
                    getSendGiftLogProvider().logInfoWithArgs(
                        LOG_TAG,
                        "onNoEnoughMoney",
                        "Balance lack, stopping hit UI"
                    )
                    // The balance argument is not read here; the orchestrator alone decides how
                    // recharge is reached.
                    orchestrator?.gotoRechargeForRequest()
                    MethodTracer.o(2301)
                }
            }
        )
        MethodTracer.o(2317)
    }

    /**
     * Receives the orchestrator as it is at event time. Hit results are only logged and never
     * reach any SendGiftCallback.
     */
    private fun registerHitCallback(count: Int, orchestrator: LiveRoomGiftSendGiftOrchestrator?) {
        MethodTracer.i(2318)
        orchestrator?.executeDoubleHit(count, object : LiveRoomGiftSendGiftOrchestrator.GiftSendResultCallback {
            override fun onSuccess(response: GiftResult.Success) {
                MethodTracer.i(2295)
                getSendGiftLogProvider().logInfoWithArgs(
                    LOG_TAG,
                    "onHitClick",
                    "Hit success"
                )
                MethodTracer.o(2295)
            }

            override fun onFailure(fail: GiftResult.Failure) {
                MethodTracer.i(2297)
                getSendGiftLogProvider().logErrorWithArgs(
                    LOG_TAG,
                    "onHitClick",
                    "Hit failure: ${fail.message}"
                )
                MethodTracer.o(2297)
            }

            override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
                MethodTracer.i(2296)
                getSendGiftLogProvider().logInfoWithArgs(
                    LOG_TAG,
                    "onHitClick",
                    "Hit balance lack, stopping hit UI"
                )
                MethodTracer.o(2296)
            }
        })
        MethodTracer.o(2318)
    }

    private fun showHitUI(hitLayout: LiveRoomGiftSendGiftDoubleHitLayout, config: GiftResult.DoubleHitConfig, useOptions: Boolean, needContinueDoubleHit: Boolean) {
        MethodTracer.i(2320)
        // The product id is set on the layout before it is shown, so the shown layout already has
        // the current gift.
        hitLayout.setDoubleHitProductId(config.productId)
        // isDismiss is false on both paths. With options, config.max becomes totalCount, and
        // base and step are not used.
        if (useOptions) {
            hitLayout.showWithOptions(needContinueDoubleHit, false, config.max)
        } else {
            hitLayout.show(
                config.base,
                config.step,
                config.max,
                false
            )
        }
        // Logs base and step even on the options path, where the layout does not use them.
        getSendGiftLogProvider().logInfoWithArgs(
            LOG_TAG,
            "showHitUI",
            "productId = ${config.productId}, base = ${config.base}, step = ${config.step}, max = ${config.max}"
        )
        MethodTracer.o(2320)
    }
}
