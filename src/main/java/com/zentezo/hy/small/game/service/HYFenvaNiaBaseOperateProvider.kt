/*
 * Loads a game through SealManager and then relays player and room actions to it. Each action
 * first goes through the operate use case. Only when that reports success does it call the
 * matching method on the SealCallManager held in managerRef. managerRef is filled only by
 * LoadGameCallback after a successful loadGame, so any action made before that, or after the
 * manager is collected, changes nothing in the game. The notification protocol and the contract
 * setter both use one lazily built notification provider.
 */
package com.zentezo.hy.small.game.service

import android.app.Activity
import android.view.ViewGroup
import app.seal.params.SealGameParams
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.small.game.contract.HYFenvaNiaNotificationContract
import com.zentezo.hy.small.game.network.request.HYFenvaNiaOperateRequest
import com.zentezo.hy.small.game.network.request.HYFenvaNiaSubmitDrawingToAuditRequest
import com.zentezo.hy.small.game.provider.HYFenvaNiaNotificationProvider
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaOperateContract
import com.zentezo.hy.small.game.useCase.HYFenvaNiaOperateUseCase
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.seal.SealManager
import com.zentezo.seal.callback.ISealCallback
import com.zentezo.seal.manager.SealCallManager
import com.zentezo.seal.protocol.SealNotificationProtocol
import org.json.JSONObject
import java.lang.ref.WeakReference

class HYFenvaNiaBaseOperateProvider : HYFenvaNiaOperateContract {
    /**
     * Weak, so this provider does not keep the manager alive. It stays null until a load succeeds,
     * and every `?.get()?.` call below is a no-op while it is null or cleared.
     */
    private var managerRef: WeakReference<SealCallManager>? = null

    /**
     * Both helpers are created on first use, and later reads return the same instance.
     */
    private val notificationProviderLazy = lazy { HYFenvaNiaNotificationProvider() }
    private val operateUseCaseLazy = lazy { HYFenvaNiaOperateUseCase() }

    private val notificationProvider get() = notificationProviderLazy.value
    private val operateUseCase get() = operateUseCaseLazy.value

    /**
     * The adapter comes from the same provider that setGameNotificationContract configures.
     */
    override val sealNotificationProtocol: SealNotificationProtocol get() = notificationProvider.notificationAdapter

    override fun setGameNotificationContract(contract: HYFenvaNiaNotificationContract) {
        notificationProvider.setContractReference(contract)
    }

    override fun loadGame(activity: Activity, gameParams: SealGameParams, container: ViewGroup, listener: ISealCallback.LoadGameListener?) {
        HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(TAG, "loadGame", "gameParams = ${JsonUtils2.toJson(gameParams)}")
        // The callback gets this provider so it can store the manager once loading succeeds.
        SealManager.loadGame(activity,
                gameParams,
                container,
                LoadGameCallback(listener, this))
    }

    /**
     * 进入
     */
    override fun userIn(request: HYFenvaNiaOperateRequest, json: String?, type: Int) {
        // -1 is kept only if parsing throws, for example when json is null, because it becomes the
        // text "null", which is not an object. A parsed object without seatIndex gives 0 from
        // optInt, while {"seatIndex":3} gives 3.
        var seatIndex = -1
        runCatching {
            val jsonObject = JSONObject(json.toString())
            seatIndex = jsonObject.optInt("seatIndex")
        }
        operateUseCase.operateSeatType1(request, seatIndex, type) {
            if (it) {
                // Joins with the same seat index that was sent to the use case.
                managerRef?.get()?.joinGame(hashMapOf("seatIndex" to seatIndex))
            }
        }
    }

    /**
     * 准备
     */
    override fun userPrepare(request: HYFenvaNiaOperateRequest, type: Int) {
        operateUseCase.operateWithUidType3(request, type) { isSuccess ->
            if (isSuccess) {
                managerRef?.get()?.prepare()
            }
        }
    }

    /**
     * 取消准备
     */
    override fun userCancelPrepare(request: HYFenvaNiaOperateRequest, type: Int) {
        operateUseCase.operateWithUidType4(request, type) { isSuccess ->
            if (isSuccess) {
                managerRef?.get()?.cancelPrepare()
            }
        }
    }

    /**
     * 退出
     */
    override fun userOut(request: HYFenvaNiaOperateRequest, isReady: Boolean, type: Int) {
        // isReady is passed only to the use case; the manager call does not depend on it.
        operateUseCase.operateCancelReadyType5(request, isReady, type) { success ->
            if (success) {
                managerRef?.get()?.cancelJoinGame()
            }
        }
    }

    /**
     * 游戏开始
     */
    override fun gameStart(request: HYFenvaNiaOperateRequest, type: Int) {
        operateUseCase.operateRoomType2(request, type) { isSuccess ->
            if (isSuccess) {
                managerRef?.get()?.startGame()
            }
        }
    }

    /**
     * 游戏结束
     */
    override fun gameEnd(request: HYFenvaNiaOperateRequest, type: Int) {
        operateUseCase.operateWithUidType6(request, type) {
            if (it) {
                managerRef?.get()?.stopGame()
            }
        }
    }

    /**
     * 踢出房间
     */
    override fun userKick(request: HYFenvaNiaOperateRequest, isReady: Boolean, type: Int) {
        operateUseCase.operateCancelReadyType7(request, isReady, type
        ) { success ->
            if (success) {
                // Removes the request's target user from the game, not the user making the
                // request.
                managerRef?.get()
                    ?.kickOut(userId = request.targetUserId)
            }
        }
    }


    /**
     * 用户上报逃跑信息
     */
    override fun userEscape(request: HYFenvaNiaOperateRequest, type: Int) {
        // The escape report has no follow-up game call, so its result is ignored.
        operateUseCase.operateWithUidType8(request, type) {}
    }

    /**
     * 提交作画
     */
    override fun submitDrawingToAudit(request: HYFenvaNiaSubmitDrawingToAuditRequest) {
        // Only the use case handles this; the game manager is not involved.
        operateUseCase.submitDrawingToAudit(request)
    }

    /**
     * A nested class, not an inner one, so it takes the provider explicitly. Being nested, it can
     * still assign the provider's private managerRef.
     */
    private class LoadGameCallback(
            private val listener: ISealCallback.LoadGameListener?,
            private val provider: HYFenvaNiaBaseOperateProvider) : ISealCallback.LoadGameListener {
        override fun onFail(code: Int, errMsg: String) {
            // A failed load leaves managerRef as it was, so any earlier manager is still used.
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(TAG, "loadGame", "onFail code = $code, errMsg = $errMsg")
            listener?.onFail(code, errMsg)
        }

        override fun onSuccess(manager: SealCallManager?) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "loadGame", "onSuccess")
            // Stored before the listener is told, so actions triggered from onSuccess already find
            // the manager. A null manager leaves all manager calls as no-ops.
            provider.managerRef = WeakReference<SealCallManager>(manager)
            listener?.onSuccess(manager)
        }
    }

    companion object {
        private const val TAG = "HYFenvaNiaBaseOperateProvider"
    }
}
