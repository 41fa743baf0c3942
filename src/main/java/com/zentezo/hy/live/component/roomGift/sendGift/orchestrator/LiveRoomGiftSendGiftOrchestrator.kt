/*
 * Sends a gift by passing the request to an executor chosen by the request's runtime class. While
 * the send runs it shows a progress dialog. The executor's outcome (success, failure or balance
 * lack) is forwarded to the caller's GiftSendResultCallback, and balance lack also opens a
 * recharge page. A successful execute that carries a double-hit config stores the hit state under
 * a lock on this instance: the special flag, whether hits are allowed, the transaction id and one
 * gift effect. Calls must follow that order: executeDoubleHit and the end request reuse the
 * executor and rdsModel saved by execute, recordHitClick and executeDoubleHitEnd read the stored
 * effect, and executeDoubleHitEnd clears the hit state.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.orchestrator

import android.app.Activity
import app.gift.send.GiftInfo
import app.gift.send.GiftResult
import com.zentezo.component.itnet.base.ext.toJson as asJson
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.sendGift.executor.LiveRoomGiftSendGiftBaseGiftExecutor
import com.zentezo.hy.live.component.roomGift.sendGift.executor.LiveRoomGiftSendGiftDecorationGiftExecutor
import com.zentezo.hy.live.component.roomGift.sendGift.executor.LiveRoomGiftSendGiftNormalGiftExecutor
import com.zentezo.hy.live.component.roomGift.sendGift.executor.LiveRoomGiftSendGiftParcelGiftExecutor
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftEffectManager
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftNormalGiftResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftUseParcelResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import live.analytics.RechargeDialogUtil
import java.lang.ref.WeakReference

/**
 * hitCallback runs only after a successful execute whose response has a doubleHitConfig and is
 * either double-hittable or special; its third argument is computed from the effect just stored.
 */
class LiveRoomGiftSendGiftOrchestrator(
    activity: Activity,
    private val hitCallback: ((doubleHitConfig : GiftResult.DoubleHitConfig, isSpecialGift : Boolean, hasTreaTreasureEffect: Boolean) -> Unit)? = null
) {

    /**
     * 礼物发送结果回调
     */
    interface GiftSendResultCallback {
        fun onSuccess(response: GiftResult.Success)
        fun onFailure(fail: GiftResult.Failure)
        /**
         * Only the wallet is passed on here; the orchestrator opens the recharge flow itself right
         * after calling this.
         */
        fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel)
    }

    companion object {}

    /**
     * The activity is held weakly. Progress, dismiss and recharge do nothing once it is gone, and
     * progress and dismiss also do nothing when it is not a BaseActivity.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    /**
     * Keyed by exact class and read with a plain map lookup, so a GiftInfo subclass not registered
     * here finds no executor.
     */
    private val executors: MutableMap<Class<*>, LiveRoomGiftSendGiftBaseGiftExecutor<*, *>> = mutableMapOf()

    /**
     * Set only after an executor is found and kept after the send, so double hits and
     * gotoRechargeForRequest reuse this request, executor and rdsModel.
     */
    private var request: GiftInfo? = null
    private var currentExecutor: LiveRoomGiftSendGiftBaseGiftExecutor<*, *>? = null
    private var rdsModel :LiveRoomGiftSendGiftRdsModel? = null

    /**
     * Taken from the last successful execute with a double-hit config. It chooses between 1 and 2
     * as the second argument of executeDoubleHit and skips the end request when true.
     */
    var isSpecialGift : Boolean = false
        private set
    private var canHit :Boolean = false
    /**
     * Written from the config's transactionId and cleared on reset of hit state; no code here
     * reads it.
     */
    private var effectId : Long = 0L
    private var pendingEffect: LiveGiftEffect? = null


    init {
        registerExecutor(GiftInfo.NormalGift::class.java, LiveRoomGiftSendGiftNormalGiftExecutor())
        registerExecutor(GiftInfo.ParcelUse::class.java, LiveRoomGiftSendGiftParcelGiftExecutor())
        registerExecutor(GiftInfo.DecorationGift::class.java, LiveRoomGiftSendGiftDecorationGiftExecutor())
    }

    /**
     * Releases and removes every executor. Registration happens only in init, so after this every
     * execute fails with -1001. isSpecialGift, canHit, pendingEffect and rdsModel keep their
     * values.
     */
    fun reset() {
        activityRef.clear()
        executors.forEach {
            it.value.release()
        }
        executors.clear()
        request = null
        currentExecutor = null
    }


    /**
     * 执行送礼操作
     */
    fun execute(request: GiftInfo, rdsModel: LiveRoomGiftSendGiftRdsModel, callback: GiftSendResultCallback?) {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
            "execute", "request = ${request.asJson()}")
        // Uses the runtime class: a GiftInfo.NormalGift instance maps to the normal executor
        // registered in init.
        val executor = findExecutor(request::class.java)
        if (executor == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logErrorWithArgs("LiveGiftOrchestrator",
                "execute", "No executor found for ${request::class.java.simpleName}")
            // On this path no field changes, and no progress dialog was shown, so none needs
            // dismissing.
            callback?.onFailure(GiftResult.Failure(code = -1001, message = "No executor found"))
            return
        }
        // Stored before the request goes out, so a double hit started during the send already sees
        // this executor.
        this.request = request
        this.currentExecutor = executor
        this.rdsModel = rdsModel
        showProgress()

        // Each outcome dismisses the progress dialog first, then delegates with the request
        // parameter captured here rather than the field.
        executor.execute(request, rdsModel, object : LiveRoomGiftSendGiftBaseGiftExecutor.GiftSendCallback {
            override fun onSuccess(response: GiftResult.Success) {
                dismissActivityProgress()
                handleSuccess(request, response, callback)
            }

            override fun onFailure(response: GiftResult.Failure) {
                dismissActivityProgress()
                handleFailure(request, response, callback)
            }

            override fun onBalanceLack(response: GiftResult.BalanceLack) {
                dismissActivityProgress()
                handleBalanceLack(request, response, callback)
            }
        })
    }

    /**
     * Needs a prior execute. No progress is shown. Success is only logged and forwarded, with no
     * panel hiding and no hit-state update. Failure and balance lack use the stored request field,
     * so balance lack here also opens recharge.
     */
    fun executeDoubleHit(hitCount: Int, callback: GiftSendResultCallback?) {
        val executor = currentExecutor
        if (executor == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logErrorWithArgs("LiveGiftOrchestrator",
                "executeDoubleHit", "No current executor")
            callback?.onFailure(GiftResult.Failure(code = -1001, message = "No current executor"))
            return
        }
        executor.executeDoubleHit(hitCount,if(isSpecialGift) 1 else 2,rdsModel, object : LiveRoomGiftSendGiftBaseGiftExecutor.GiftSendCallback {
            override fun onSuccess(response: GiftResult.Success) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
                    "executeDoubleHit", "double hit success isSpecial = ${response.isSpecialGift}")
                callback?.onSuccess(response)
            }

            override fun onFailure(response: GiftResult.Failure) {
                handleFailure(request, response, callback)
            }

            override fun onBalanceLack(response: GiftResult.BalanceLack) {
                handleBalanceLack(request, response, callback)
            }
        })

    }

    /**
     * The end animation gets totalHitCount and posts only when the last send allowed hits and
     * stored an effect. The end request is sent only for non-special gifts. Hit state is cleared
     * in every case, so a second call posts nothing.
     */
    fun executeDoubleHitEnd(totalHitCount: Int, hitCount: Int){
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
            "executeDoubleHitEnd", "totalHitCount = $totalHitCount, hitCount = $hitCount")
        if(canHit){
            pendingEffect?.let {
                LiveRoomGiftSendGiftEffectManager.get().postGiftEndAnimation(it,totalHitCount)
            }
        }
        if(!isSpecialGift){
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator","executeDoubleHitEnd","延迟2秒发送连击结束API请求")
            sendDoubleHitEndRequest(hitCount)
        }
        resetHitState()
    }

    fun findExecutor(clazz: Class<*>): LiveRoomGiftSendGiftBaseGiftExecutor<*, *>? {
        return executors[clazz]
    }

    /**
     * H5 recharge is tried first. Only when it returns false and the activity is a BaseActivity is
     * the native dialog shown; otherwise nothing happens.
     */
    fun gotoRecharge(price:Int, liveId: Long){
        val activity = activityRef.get()
        if (activity == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator","gotoRecharge","activity is null")
            return
        }

        val ret = RoomGiftRechargeUtils.goToH5Recharge(activity, true, price, liveId, "send_gift")
        if (!ret) {
            // 进入原生充值页.
            if (activity is BaseActivity) {
                RechargeDialogUtil.showRechargeDialog(activity, 0L, 7)
            }
        }
    }

    fun gotoRechargeForRequest(){
        // With no stored request it falls back to price 0 and liveId 0L.
        gotoRecharge(request?.price ?: 0, request?.liveId ?: 0L)
    }

    private fun handleBalanceLack(request: GiftInfo?, response: GiftResult.BalanceLack, callback: GiftSendResultCallback?) {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
            "handleBalanceLack", "wallet = ${response.wallet.asJson()}")
        callback?.onBalanceLack(response.wallet)
        // The caller hears about the lack before the recharge page opens.
        gotoRecharge(request?.price ?: 0, request?.liveId ?: 0L)
    }

    private fun handleFailure(request: GiftInfo?, response: GiftResult.Failure, callback: GiftSendResultCallback?) {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logErrorWithArgs("LiveGiftOrchestrator",
            "handleFailure","code = ${response.code}, message = ${response.message}")
        callback?.onFailure(response)
    }

    private fun handleSuccess(request: GiftInfo?, response: GiftResult.Success, callback: GiftSendResultCallback?) {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
            "handleSuccess","canHit = ${response.canDoubleHit}, isSpecialGift = ${response.isSpecialGift}")

        callback?.onSuccess(response)
        // The panel is hidden on every successful execute, even without a double-hit config.
        LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()
        // Without a config, hit state from an earlier send is left untouched.
        response.doubleHitConfig?.let { config ->
            synchronized(this@LiveRoomGiftSendGiftOrchestrator){
                isSpecialGift = response.isSpecialGift
                canHit = response.canDoubleHit
                effectId = config.transactionId
                updatePendingEffect(response)
            }

            // pendingEffect is read here outside the lock, right after the locked block set it.
            if(response.canDoubleHit || response.isSpecialGift){
                hitCallback?.invoke(config, response.isSpecialGift,hasTreasureEffect(pendingEffect))
            }
        }

    }

    private fun dismissActivityProgress(){
        (activityRef.get() as? BaseActivity)?.dismissProgressDialog()
    }

    /**
     * True only for a non-null effect whose resource reports a treasure JSON string that is not
     * null or blank.
     */
    fun hasTreasureEffect(effect : LiveGiftEffect?):Boolean{
       return effect?.takeIf {
           it.liveGiftEffectResource.hasTreasureJSONString() && !it.liveGiftEffectResource.treasureJSONString.isNullOrBlank()
       } != null
    }

    fun recordHitClick(hitCount: Int) {
        // Per-click animation runs only for non-special gifts that have an effect and a stored
        // request. It is posted with hitState 2 and not as a batch.
        if(!isSpecialGift && pendingEffect != null){
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator", "recordHitClick", "hitCount = $hitCount")
            request?.let {
                LiveRoomGiftSendGiftEffectManager.get().postGiftAnimation(
                    it.liveId,
                    mutableListOf(pendingEffect!!),
                    2,
                    false,
                    false,
                    hitCount
                )
            }
        }
    }


    private fun registerExecutor(clazz: Class<*>, executor: LiveRoomGiftSendGiftBaseGiftExecutor<*, *>) {
        executors[clazz] = executor
    }

    /**
     * Takes the same lock as the writes in handleSuccess, so these four fields change as one group
     * relative to them.
     */
    private fun resetHitState() {
        synchronized(this@LiveRoomGiftSendGiftOrchestrator) {
            isSpecialGift = false
            canHit = false
            effectId = 0L
            pendingEffect = null
        }
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator", "stopHitUI", "hit UI dismissed, reset all hit states")
    }


    /**
     * A normal response prefers its single giftEffect, then the first list entry. For example, no
     * single effect and a list [A, B] gives A. A parcel response gives its first entry. An empty
     * list or any other data type gives null.
     */
    private fun updatePendingEffect(response: GiftResult.Success) {
        pendingEffect = when (val data = response.data) {
            is LiveRoomGiftSendGiftNormalGiftResponseBizModel -> {
                when {
                    data.hasGiftEffect() -> data.giftEffect
                    data.giftEffects.isNotEmpty() -> data.giftEffects.first()
                    else -> null
                }
            }
            is LiveRoomGiftSendGiftUseParcelResponseBizModel -> {
                data.giftEffects.takeIf { it.isNotEmpty() }?.first()
            }

            else -> null
        }
    }

    /**
     * Passes 3 as the second argument. Outcomes are only logged; no caller callback is told.
     */
    private fun sendDoubleHitEndRequest(hitCount: Int) {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
            "sendDoubleHitEndRequest", "hitCount = $hitCount")
        val executor = currentExecutor
        if (executor == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logErrorWithArgs("LiveGiftOrchestrator",
                "sendDoubleHitEndRequest", "currentExecutor is null")
            return
        }
        executor.postDoubleHitEndRequest(hitCount,3, object : LiveRoomGiftSendGiftBaseGiftExecutor.GiftSendCallback {
            override fun onSuccess(response: GiftResult.Success) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
                    "sendDoubleHitEndRequest", "success")
            }

            override fun onFailure(response: GiftResult.Failure) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logErrorWithArgs("LiveGiftOrchestrator",
                    "sendDoubleHitEndRequest", "failure: ${response.message}")
            }

            override fun onBalanceLack(response: GiftResult.BalanceLack) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs("LiveGiftOrchestrator",
                    "sendDoubleHitEndRequest", "balance lack")
            }
        })
    }

    /**
     * Each of the three outcome paths in execute calls dismissActivityProgress to close this
     * dialog.
     */
    private fun showProgress() {
        (activityRef.get() as? BaseActivity)?.showProgressDialog("", true, null)
    }


}
