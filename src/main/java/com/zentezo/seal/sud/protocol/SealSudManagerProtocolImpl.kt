/*
 * Drives the SudGIP game SDK on behalf of the seal context. initSDK starts the SDK and reports the
 * outcome back to the context. loadGame builds a game instance into a caller's container and
 * stores it on the current sealInfo. destroyGame tears down whatever instance sits in that
 * sealInfo's extraData. One lazily created notification manager is passed as the game listener and
 * is reset on destroy.
 */
package com.zentezo.seal.sud.protocol

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.zentezo.seal.SealContext
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.protocol.SealManagerProtocol
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.sud.notification.SealSudNotificationManager
import com.zentezo.seal.utils.SealErrorException

import app.seal.params.ChannelErrorInfo
import app.seal.params.SealInnerParams

import tech.renlefen.gip.core.ISudCfg
import tech.renlefen.gip.core.ISudFSTAPP
import tech.renlefen.gip.core.ISudListenerInitSDK
import tech.renlefen.gip.core.SudGIP
import tech.renlefen.gip.core.SudInitSDKParamModel
import tech.renlefen.gip.core.SudLoadMGParamModel

class SealSudManagerProtocolImpl(
    private val sealContext: SealContext
) : SealManagerProtocol {

    companion object {
        private const val TAG = "SudMGP_Manager"
    }

    /**
     * Built on first use and shared by every game loaded through this object.
     */
    private val notificationManager by lazy {
        SealSudNotificationManager(sealContext)
    }

    override fun initSDK(
        context: Context,
        channelAppID: String?,
        channelAppKey: String?,
        channelAppChannel: String?
    ) {
        val model = SudInitSDKParamModel()
        // Hands the SDK the application context rather than the caller's context, which may be an
        // activity.
        model.context = context.applicationContext
        model.appId = channelAppID
        model.appKey = channelAppKey
        model.isTestEnv = false
        model.userId = sealContext.userId
        SudGIP.initSDK(
            model, object : ISudListenerInitSDK {
                override fun onSuccess() {
                    // Reports success under the "sud" key, so the context can tell when every
                    // channel is ready.
                    sealContext.checkAllInitSuccess("sud")
                    logI(TAG, "initSudSDK Success")
                }

                override fun onFailure(retCode: Int, retMsg: String) {
                    val errorMessage = "retCode=$retCode, retMsg=$retMsg"
                    // Failure is reported as code 200001 together with the SDK's own code and
                    // message.
                    sealContext.handleInitSDKFail(
                        200001,
                        ChannelErrorInfo("sud", errorMessage),
                        SealErrorException(errorMessage)
                    )
                }
            })
    }

    override fun loadGame(
        activity: Activity,
        gameParams: SealInnerParams,
        container: ViewGroup,
        traceId: String,
        successBlock: () -> Unit
    ) {
        logI(TAG, "loadGame gameParams:$gameParams")
        val currentGameParams = sealContext.sealInfo

        /* 如果当前的游戏参数发生改变，则return */
        if (currentGameParams?.gameParams !== gameParams) {
            logI(TAG, "loadGame-> gameParams发生改变，had SealInfo=${sealContext.sealInfo != null}")
            return
        }
        val resultSudFSTAPP = runCatching {
            val sudCfg: ISudCfg = SudGIP.getCfg()
            sudCfg.isShowLoadingGameBg = gameParams.shouldShowLoadingGameBackground
            val advancedConfigMap = sudCfg.advancedConfigMap
            advancedConfigMap["disable_audio_focus"] = gameParams.disableAudioFocus.toString()
            val mgParamModel = SudLoadMGParamModel()
            mgParamModel.activity = activity
            mgParamModel.userId = sealContext.userId
            mgParamModel.roomId = gameParams.groupId
            mgParamModel.code = sealContext.sealInfo?.gameToken
            // A null ID becomes 0. A non-numeric ID throws inside runCatching and is reported as
            // error 200002.
            mgParamModel.mgId = gameParams.channelGameId?.toLong() ?: 0L
            mgParamModel.language = gameParams.language
            val iSudFSTAPP = SudGIP.loadMG(
                mgParamModel,
                notificationManager
            ) ?: run {
                sealContext.handleLoadGameError(
                    200002,
                    SealErrorException("iSudFSTAPP为null")
                )
                // This return exits loadGame itself, so neither onSuccess nor the exception
                // handler runs after this error is reported.
                return
            }
            // Clears the container before adding the game view; -1 for both sizes makes it match
            // the parent.
            container.removeAllViewsInLayout()
            container.addView(
                iSudFSTAPP.gameView,
                -1,
                -1
            )
            iSudFSTAPP
        }
        resultSudFSTAPP.onSuccess { iSudFSTAPP ->
            val sealInfo = sealContext.sealInfo
            // If sealInfo was cleared meanwhile, nothing is stored, but successBlock still runs.
            if (sealInfo != null) {
                gameParams.view = iSudFSTAPP.gameView
                sealInfo.extraData = iSudFSTAPP
            }
            successBlock.invoke()
        }
        // Any exception thrown while configuring, loading or attaching is reported as 200002 with
        // the cause attached.
        resultSudFSTAPP.exceptionOrNull()?.let {
            sealContext.handleLoadGameError(200002, SealErrorException("SUD加载过程中出现异常", it))
        }
    }

    override fun destroyGame(): Boolean {
        try {
            notificationManager.resetPlayerStatusConverter()
            val sealInfo = sealContext.sealInfo
            // With no sealInfo, or with extraData of another type, the safe cast yields null and
            // the result is false.
            val iSudFSTAPP: ISudFSTAPP? = sealInfo?.extraData as? ISudFSTAPP
            val destroyMG = iSudFSTAPP?.destroyMG() ?: false
            // The success event is posted even when no game was destroyed.
            SealRdsUtils.postEvent("EVENT_SEAL_DESTROY_GAME_SUCCESS")
            return destroyMG
        } catch (e: Exception) {
            logE(TAG, e)
            // Exceptions are logged and reported with code -1, and the method then returns false.
            SealRdsUtils.postEvent("EVENT_SEAL_CATCH_BLOCK_ERROR") {
                with(SealRdsUtils) {
                    putExceptionError("SUD销毁失败", -1, e)
                }
            }
        }
        return false
    }
}
