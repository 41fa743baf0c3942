/*
 * Takes a gift-send request from the gift panel, checks it, and dispatches it to the sender that
 * matches the gift kind. The public entry point handle validates the input, builds one tracking
 * model, records a click event, and checks login, balance and receiver. It then either lets the
 * pre-processor manager take over or routes the gift directly. Routing reports the send and picks
 * the normal, AI, parcel or decoration path, each of which calls LiveRoomGiftSendGiftEntryManager
 * or a decoration use case. The tracking model built in handle is passed along and filled in
 * further by the send paths. release tears down the pre-processors and the decoration use case.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.manager.entry

import android.app.Activity
import android.content.Context
import app.common.MainThread2
import app.manager.ActivityStack
import app.text.JsonUtils2
import com.zentezo.hy.basic.bean.LiveGiftSceneInfo
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelShowGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.manager.LiveRoomGiftSendGiftPreProcessorManager
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftLanvoTixManager
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftRDSManager
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.useCase.LiveRoomGiftSendGiftDecorationGiftUseCase
import com.zentezo.hy.live.component.roomGift.sendGift.useCase.LiveRoomGiftSendGiftDecorationResultUseCase
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager
import com.zentezo.hy.live.service.lanmeBex.rds.LiveSendGiftScene
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import live.analytics.RechargeDialogUtil
import live.util.LiveUtils

/**
 * Bound to the context given at construction: recharge dialogs need it to be a BaseActivity, and
 * routing stops unless it is an Activity.
 */
class LiveRoomGiftSendGiftGiftPanelEntryManager(private val context: Context) {

    companion object {
        private const val TAG = "LiveRoomGiftSendGiftNewArchitectureChain"
    }

    /**
     * Obtained eagerly. Its processGift decides whether a send is deferred to a callback or
     * continues at once in handle.
     */
    private val preProcessorManager = LiveRoomGiftSendGiftPreProcessorManager.get()
    /**
     * Lazily resolved; it is used for the button event in handle, for the reports before sending,
     * and for the report after a failed balance check.
     */
    private val lanvoTixManager by lazy { LiveRoomGiftSendGiftLanvoTixManager.get() }
    private val mSendDecorationUseCase by lazy { LiveRoomGiftSendGiftDecorationGiftUseCase() }
    private val mSendDecorationResultUseCase by lazy { LiveRoomGiftSendGiftDecorationResultUseCase() }
    /**
     * Holds the activity whose progress dialog was opened by showProgressDialog2, so dismissal
     * reaches that same activity even if another one is on top by then.
     */
    private var mProgressActivity: BaseActivity? = null

    /**
     * Returns false when the coins remaining after this send would be negative, and it has side
     * effects in that case. The amount counts at least one receiver, so 3 gifts to an empty
     * receiver list give an amount of 3. The same 3 gifts to 2 receivers give 6, and at a price of
     * 10 the logged need is 60.
     */
    private fun checkBalance(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams
    ): Boolean {
        // An empty receiver list still counts as one receiver, so a self-targeted parcel gift is
        // priced once instead of at zero.
        val receiverCount = requestParams.receiverUserIds.size.coerceAtLeast(1)
        // totalPrice is used only in the log message. The actual check passes amount and unit
        // price to getRemainingCoins separately.
        val amount = requestParams.giftCount * receiverCount
        val totalPrice = amount * selectItem.getGiftPrice()
        if (RechargeDialogUtil.getRemainingCoins(amount, selectItem.getGiftPrice()) < 0) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "checkBalance", "余额不足: need=$totalPrice")
            // The recharge flow is triggered here, before handle looks at isSpecialGiftSubType, so
            // a special subtype can still show recharge UI even though the send goes on.
            handleInsufficientBalance(params, selectItem)
            return false
        }
        return true
    }

    /**
     * An empty receiver list is accepted only for a parcel gift whose target type is
     * LiveParcelProduct.TARGET_TYPE_SELF. In any other case it posts the guide-tips event so the
     * panel can prompt the user to pick a receiver, and returns false.
     */
    private fun checkReceiver(
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams
    ): Boolean {
        if (requestParams.receiverUserIds.isEmpty()) {
            val isSelf = selectItem.isParcelGift() &&
                    selectItem.parcelGiftProductBizModel?.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF

            if (!isSelf) {
                LiveRoomGiftGiftPanelShowGiftGuideTipsEvent.post()
                return false
            }
        }
        return true
    }

    /**
     * Creates the tracking model used through the whole send. The countString field gets a new
     * effect trace id from the effect service on each call. The receiver ids are stored as a JSON
     * string, and the remaining fields are copied from params and the selected item as assigned.
     */
    private fun buildRdsModel(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams
    ): LiveRoomGiftSendGiftRdsModel {
        val model = LiveRoomGiftSendGiftRdsModel()
        model.countString = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId()
        model.targetUserId = params.liveId
        model.liveId = selectItem.groupId
        model.productId = selectItem.getProductId()
        model.message = selectItem.getGiftName()
        model.description = JsonUtils2.toJson(requestParams.receiverUserIds)
        model.title = requestParams.giftCountString
        model.giftReceiveStatus = params.source
        model.quantity = selectItem.giftType
        model.repeatCount = selectItem.getGiftSubType()
        return model
    }

    /**
     * Does nothing if requestParams is null. The H5 recharge page is tried first; the native
     * recharge dialog is shown only when that returns false and the context is a BaseActivity. The
     * lanvoTix report at the end runs whichever recharge path was taken.
     */
    private fun handleInsufficientBalance(params: LiveRoomGiftSendGiftParams, selectItem: LiveRoomGiftGiftPanelSelectedGiftBean) {
        val giftPrice = selectItem.getGiftPrice()
        val requestParams = params.requestParams ?: return
        val isGoToRecharge = RoomGiftRechargeUtils.goToH5Recharge(context, true, giftPrice, params.liveId, "send_gift")
        if (!isGoToRecharge) {
            if (context is BaseActivity) {
                // Same amount formula as in checkBalance, so the tip text matches the quantity
                // that failed the check.
                val amount = requestParams.giftCount * requestParams.receiverUserIds.size.coerceAtLeast(1)
                val rechargeTipString = RechargeDialogUtil.getRechargeTipText(context, amount, selectItem.getGiftName(), -1)
                RechargeDialogUtil.showRechargeDialogWithSource(context, selectItem.getProductId(), rechargeTipString, 3)
            }
        }
        lanvoTixManager.reportGiftSuccess(
            selectItem.groupId,
            selectItem.getProductId(),
            requestParams.isAllAwardFull,
            params.liveId,
            selectItem.getGiftPrice(),
            requestParams.receiverUserIds,
            requestParams.receiverUserId,
            requestParams.giftCountString,
            false,
            1
        )
    }

    /**
     * Runs once per routed send, before dispatch. It therefore reports even when the send path
     * later stops on missing gift data or an unknown type.
     */
    private fun reportBeforeSend(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel
    ) {
        // The send-out and give-click reports fire only when groupSource is 1.
        if (params.groupSource == 1) {
            lanvoTixManager.reportSendOut()
            lanvoTixManager.reportGiveClick(params.liveId)
        }

        // Parcel gifts are reported with type 2 and all other kinds with type 1. The scene is AI
        // only when GiftPanelTypeChecker treats the subtype as type seven.
        val giftType = if (selectItem.isParcelGift()) 2 else 1

        var scene = LiveSendGiftScene.NATIVE

        if (GiftPanelTypeChecker.isTypeSeven(selectItem.getGiftSubType())) {
            scene = LiveSendGiftScene.AI
        }

        LiveRoomGiftSendGiftRDSManager.get().trackLiveGiftsUserSend(
            params.liveId,
            requestParams.receiverUserIds,
            selectItem.getProductId(),
            giftType,
            selectItem.getGiftName(),
            scene
        )

        lanvoTixManager.reportRoomEvent(params.liveId, requestParams.receiverUserId)
        LiveRoomGiftSendGiftRDSManager.get().trackPreProcessFinish(
            model.countString,
            model.targetUserId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.giftReceiveStatus
        )
    }

    /**
     * Returns true only when the item has giftType 1, a non-null normal product model, and a
     * subtype of 6, 7 or 9. A null item or a missing model gives false. In handle this lets those
     * gifts pass both the balance check and the receiver check.
     */
    private fun isSpecialGiftSubType(params: LiveRoomGiftSendGiftParams):Boolean{

        val item = params.selectedGiftItem

        val normalProductModel = item?.normalGiftProductBizModel

        if (item?.giftType == 1 && normalProductModel != null) {

            return normalProductModel.giftSubType == 6 ||
                    normalProductModel.giftSubType == 7 ||
                    normalProductModel.giftSubType == 9
        }

        return false

    }

    /**
     * Serves as the common tail for both the direct path and the pre-processor callback, so the
     * reporting and dispatch here run once per send on either path.
     */
    private fun routeGiftByType(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel,
        extra: Any?
    ) {
        // A non-Activity context ends the send before any report is made.
        if (context !is Activity) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendGift", "Context 不是 Activity")
            return
        }

        reportBeforeSend(params, selectItem, requestParams, model)

        when {
            selectItem.isNormalGift() -> {
                params.groupSource
                // A normal gift whose subtype is type seven goes to sendAiGift, and every other
                // normal gift goes to sendNormalGift. Both receive the scene value 3.
                val isSubType7 = GiftPanelTypeChecker.isTypeSeven(selectItem.normalGiftProductBizModel?.giftSubType)
                if (isSubType7) {
                    // sendAiGift needs extra to be a LiveGiftSceneInfo. When routeGiftByType is
                    // called directly from handle, extra is null, so AI gifts are only sent if a
                    // pre-processor supplies that object through the callback.
                    sendAiGift(params, selectItem, 3, model, extra)
                } else {
                    sendNormalGift(params, selectItem, requestParams, 3, model, extra)
                }
            }

            selectItem.isParcelGift() -> {
                sendParcelGift(params, selectItem, requestParams, model)
            }

            selectItem.isDecorationGift() -> {
                sendGiftByConfig(params, selectItem, requestParams, model)
            }

            else -> {
                // Unknown kinds are only logged. The reports from reportBeforeSend have already
                // been made.
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendGift", "未知礼物类型: ${selectItem.giftType}")
            }
        }
    }

    /**
     * Public entry point. The order of the steps matters: the click tracking and the lanvoTix
     * event happen before the login, balance and receiver checks, so they are recorded even for
     * sends that are rejected. A null selected item or null request params stops the send before
     * anything is recorded.
     */
    fun handle(params: LiveRoomGiftSendGiftParams) {
        val selectItem = params.selectedGiftItem
        val requestParams = params.requestParams
        if (selectItem == null || requestParams == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().e("LiveRoomGiftSendGiftNewArchitectureChain", "handle", "礼物或请求参数为空")
            return
        }


        // Receives the raw params before any validation beyond the null check.
        lanvoTixManager.onPostLivePresentLizhiPresentButtonEvent(params)

        // Built once per call and shared by the click tracking, the pre-process tracking, and the
        // send request. The send paths mutate it further through rawData and amount.
        val model = buildRdsModel(params, selectItem, requestParams)
        LiveRoomGiftSendGiftRDSManager.get().trackSendGiftClick(
            model.countString,
            model.targetUserId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.quantity,
            model.repeatCount
        )

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            TAG, "sendGift",
            "giftId = ${selectItem.getProductId()}, giftType = ${selectItem.giftType}, receiverUserIds = ${JsonUtils2.toJson(requestParams.receiverUserIds)}"
        )

        if (!LiveUtils.hasSession()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendGift", "用户未登录")
            return
        }

        // The balance check is evaluated first. It may open recharge UI before
        // isSpecialGiftSubType is consulted.
        if (!checkBalance(params, selectItem, requestParams) && !isSpecialGiftSubType(params)) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendGift", "余额不足")
            return
        }

        // As with the balance check, a special subtype lets the send continue even with no
        // receiver selected.
        if (!checkReceiver(selectItem, requestParams) && !isSpecialGiftSubType(params)) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendGift", "未选中收礼人")
            return
        }

        // true means a pre-processor took over; it sends later through the callback
        if (preProcessorManager.processGift(context, selectItem, requestParams, model, params.liveId) { extra ->
                routeGiftByType(params, selectItem, requestParams, model, extra)
            }
        ) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().e("LiveRoomGiftSendGiftNewArchitectureChain", "handle", "礼物被前置处理器处理")
            return
        }

        // When no pre-processor takes over, the gift is routed right away with a null extra.
        routeGiftByType(params, selectItem, requestParams, model, null)
    }

    /**
     * Sends a gift from the normal product model. extra is stringified into both model.rawData and
     * textGiftContent, and a null extra becomes an empty string in both.
     */
    private fun sendNormalGift(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams,
        giftScene: Int,
        model: LiveRoomGiftSendGiftRdsModel,
        extra: Any?
    ) {
        val normalProductModel = selectItem.normalGiftProductBizModel
        if (normalProductModel == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendNormalGift", "普通礼物数据为空")
            return
        }
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendNormalGift", "发送普通礼物: giftId = ${normalProductModel.productId}")
        model.rawData = extra?.toString() ?: ""

        LiveRoomGiftSendGiftEntryManager.get().sendNormalProductGift(
            liveId = params.liveId,
            receiverId = requestParams.receiverUserId,
            receiverIds = requestParams.receiverUserIds,
            product = normalProductModel,
            groupId = selectItem.groupId,
            giftId = selectItem.getProductId(),
            giftValue = selectItem.getGiftPrice(),
            source = params.source,
            scene = giftScene,
            countString = requestParams.giftCountString.toString(),
            isAllAwardFull = requestParams.isAllAwardFull,
            giftReceiveStatus = params.giftReceiveStatus,
            textGiftContent = extra?.toString() ?: "",
            model = model
        )
    }

    /**
     * Sends an AI gift only when extra is a LiveGiftSceneInfo. Its aiGenerateDetailId is written
     * into model.amount before the send, so the tracking sent with the request carries it.
     */
    private fun sendAiGift(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        giftScene: Int,
        model: LiveRoomGiftSendGiftRdsModel,
        extra: Any?
    ) {
        val giftSceneInfo = extra as? LiveGiftSceneInfo
        if (giftSceneInfo == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendAiGift", "giftScene is null")
            return
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            TAG, "sendAiGift",
            "发送 AI 礼物，productId = ${giftSceneInfo.giftId}"
        )

        model.amount = giftSceneInfo.aiGenerateDetailId

        LiveRoomGiftSendGiftEntryManager.get().sendSceneGift(
            groupIntentId = selectItem.groupId,
            giftSceneInfo = giftSceneInfo,
            model = model
        )
    }

    /**
     * Unlike the normal path, this one does not pass params.source or the scene. It sends source
     * 1, and the value and multi-count come from the parcel model.
     */
    private fun sendParcelGift(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel
    ) {
        val parcelModel = selectItem.parcelGiftProductBizModel
        if (parcelModel == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendParcelGift", "包裹礼物数据为空")
            return
        }
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendParcelGift", "发送包裹礼物: itemId = ${parcelModel.itemId}")

        // The gift id and count come from the parcel model, not from requestParams.giftCount.
        // source is fixed at 1.
        LiveRoomGiftSendGiftEntryManager.get().sendMultiCountGift(
            liveId = params.liveId,
            receiverId = requestParams.receiverUserId,
            receiverIds = requestParams.receiverUserIds,
            groupId = selectItem.groupId,
            productId = parcelModel.itemId,
            giftValue = parcelModel.value,
            multiCount = parcelModel.count,
            countString = requestParams.giftCountString.toString(),
            source = 1,
            isAllAwardFull = requestParams.isAllAwardFull,
            giftReceiveStatus = params.giftReceiveStatus,
            isH5CallNative = false,
            model = model
        )
    }

    /**
     * Chooses between the two decoration flows using a cloud config flag. Toasts are shown only
     * when MainThread2.isEnabled. On the hit path, the toast is also suppressed while
     * round-singing round info is active.
     */
    private fun sendGiftByConfig(
        params: LiveRoomGiftSendGiftParams,
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel
    ) {
        val isHit = LiveMiddlewareCloudConfigManager.get().isHitSendGiftOpt()
        if (isHit) {
            if (MainThread2.isEnabled && !LiveLanmeBexRoundSingingManager.get().isRoundInfoActive()) {
                toastShort(R.string.live_room_gift_send_gift_hit_tips)
            }
            sendDecorationGift(selectItem, params, requestParams, model)
        } else {
            if (MainThread2.isEnabled) {
                toastShort(R.string.live_room_gift_send_gift_normal_tips)
            }
            setDecorationGift(selectItem, params, requestParams)
        }
    }

    /**
     * Sends through the shared entry manager, which takes the tracking model. The decoration type
     * is passed as the scene.
     */
    private fun sendDecorationGift(
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftParams,
        requestParams: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel
    ) {
        val decorationItem = selectItem.decorationGiftItemUiState
        if (decorationItem == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendDecorationGift", "装扮礼物数据为空")
            return
        }
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "sendDecorationGift", "发送装扮礼物: giftId=${decorationItem.productId}")

        LiveRoomGiftSendGiftEntryManager.get().sendGiftToReceivers(
            liveId = params.liveId,
            groupId = selectItem.groupId,
            productId = decorationItem.productId,
            scene = decorationItem.type,
            receiverUserIds = requestParams.receiverUserIds,
            model = model
        )
    }

    /**
     * Sends through the decoration use case instead of the entry manager, under a progress dialog.
     * Both callbacks dismiss that dialog. Only success hides the gift panel and posts the effects.
     */
    private fun setDecorationGift(
        selectItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftParams,
        requestParams: LiveRoomGiftSendGiftRequestParams
    ) {
        val decorationItem = selectItem.decorationGiftItemUiState
        if (decorationItem == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().e(TAG, "setDecorationGift", "装扮礼物数据为空")
            return
        }

        showProgressDialog2()

        mSendDecorationUseCase.sendDecorationGift(
            liveId = params.liveId,
            productId = decorationItem.productId,
            type = decorationItem.type,
            receiverUserIds = requestParams.receiverUserIds,
            success = { states ->
                dismissProgressDialog2()
                LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()
                mSendDecorationResultUseCase.postGiftEffects(params.liveId, states)
            },
            onError = { error ->
                dismissProgressDialog2()
                mSendDecorationResultUseCase.handleSendResult(
                    params.liveId,
                    error,
                    selectItem.decorationGiftItemUiState?.productId ?: 0L,
                    selectItem.decorationGiftItemUiState?.value ?: 0,
                )
            }
        )
    }

    /**
     * Shows the dialog only when the current activity is a BaseActivity; otherwise nothing is
     * stored and the later dismissal does nothing.
     */
    private fun showProgressDialog2() {
        val activity = ActivityStack.getInstance().currentActivity
        if (activity is BaseActivity) {
            mProgressActivity = activity
            activity.showProgressDialog("", true, null)
        }
    }

    /**
     * Clears the stored activity before dismissing, so a second call, such as from both callbacks,
     * is a no-op.
     */
    private fun dismissProgressDialog2() {
        val activity = mProgressActivity
        mProgressActivity = null
        activity?.dismissProgressDialog()
    }

    /**
     * Calling release also creates the decoration use case if it was never used, because it is
     * held in a lazy delegate.
     */
    fun release() {
        preProcessorManager.destroyProcessors()
        mSendDecorationUseCase.dispose()
    }
}
