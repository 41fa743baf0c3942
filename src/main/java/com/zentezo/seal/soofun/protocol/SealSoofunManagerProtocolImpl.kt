/*
 * Sets up and tears down the Soofun web game inside a host container. initSDK only stores the app
 * id and channel for later use. loadGame checks that its params are still the current ones, puts a
 * fresh SoofunGameView in the container and stores it on the shared SealInfo. It then calls
 * finalLoadGame, either at once or after the container's first layout with a nonzero height.
 * finalLoadGame builds the config and URL from that height, and destroyGame releases the SDK,
 * resets notifications and drops any pending layout listener.
 */
package com.zentezo.seal.soofun.protocol

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.seal.params.SealInnerParams
import com.zentezo.seal.SealContext
import com.zentezo.seal.config.SealEnvType
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.protocol.SealManagerProtocol
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.soofun.notification.SealSoofunNotificationManager
import com.zentezo.seal.soofun.sdk.SoofunGameSDK
import com.zentezo.seal.soofun.sdk.SoofunGameView
import com.zentezo.seal.soofun.sdk.bean.ExtConfig
import com.zentezo.seal.soofun.sdk.bean.GameConfigData
import com.zentezo.seal.utils.SealErrorException

class SealSoofunManagerProtocolImpl(
    private val sealContext: SealContext
) : SealManagerProtocol {

    /**
     * Kept as the raw string from initSDK; finalLoadGame parses it to a Long.
     */
    private var appId: String = ""
    private var appChannel: String = ""
    private val notificationManager by lazy { SealSoofunNotificationManager(sealContext) }
    /**
     * Non-null only while loadGame is waiting for the container to get a height; cleared when the
     * listener fires or in destroyGame.
     */
    var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        private const val TAG = "SoofunMod_Manager"
        private const val GAME_MODE = "gameMode"
        private const val GAME_LANGUAGE = "language"
        private const val GAME_MARGIN_TOP = "game_margin_top"
        private const val GAME_MARGIN_BOTTOM = "game_margin_bottom"
        private const val GAME_SCALE = "game_scale"
    }

    /**
     * SooFun 初始化 SDK
     */
    override fun initSDK(
        context: Context,
        channelAppID: String?,
        channelAppKey: String?,
        channelAppChannel: String?
    ) {
        appId = channelAppID ?: ""
        appChannel = channelAppChannel ?: ""
        sealContext.checkAllInitSuccess("soofun")
        logI(TAG, "initSooFunSDK Success")
    }

    /**
     * SooFun 加载完整游戏
     */
    override fun loadGame(
        activity: Activity,
        gameParams: SealInnerParams,
        container: ViewGroup,
        traceId: String,
        successBlock: () -> Unit
    ) {
        // 检查 gameParams 是否已改变
        val sealInfo = sealContext.sealInfo
        // This is an identity check: if another load has replaced sealInfo.gameParams, or sealInfo
        // is null, this stale call stops before touching the container.
        if (sealInfo?.gameParams !== gameParams) {
            logI(TAG,"loadGame-> gameParams发生改变，had SealInfo=${sealContext.sealInfo != null}")
            return
        }

        val gameUrl = gameParams.webGameUrl
        if (gameUrl.isNullOrEmpty()) {
            sealContext.handleLoadGameError(
                110004,
                SealErrorException("SooFun webGameUrl为空")
            )
            return
        }

        val sdk = SoofunGameSDK
        sdk.setDelegate(notificationManager)
        // Clears any earlier game view so the container holds only the new one.
        container.removeAllViewsInLayout()
        val gameView = SoofunGameView(activity).apply {
            appendSealVersion(sealContext.sdkVersion)
        }
        container.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The view and SDK are stored only if sealInfo exists; getGameView in the call protocol
        // reads this view.
        sealContext.sealInfo?.also { info ->
            gameParams.view = gameView
            info.extraData = sdk
        }

        // 等待game-view layout好，再去加载游戏
        if (container.height == 0) {
            logI(TAG, "loadGame-> 容器高度为0，等待Measure")
            val globalVTO = container.viewTreeObserver
            if (globalVTO != null) {
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Global layout can fire many times, so loading waits for a pass with a
                        // positive height and then removes the listener so the game loads only
                        // once.
                        if (container.height > 0) {
                            finalLoadGame(gameView, gameParams, gameUrl, container.height)
                            container.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            mOnGlobalLayoutListener = null
                        }
                    }
                }
                mOnGlobalLayoutListener = listener
                globalVTO.addOnGlobalLayoutListener(listener)
            }
        } else {
            finalLoadGame(gameView, gameParams, gameUrl, container.height)
        }

        // This runs right after the view is attached, even when the actual load is still waiting
        // on layout.
        successBlock()
    }

    private fun finalLoadGame(
        view: SoofunGameView,
        gameParams: SealInnerParams,
        gameUrl: String, gameHeight: Int
        ) {
        val edgeInsets = gameParams.edgeInsets

        // 参数配置
        val appId = appId.toLongOrNull() ?: 0L
        val acctId = sealContext.userId ?: ""
        val token = sealContext.sealInfo?.gameToken ?: ""
        val groupId = gameParams.groupId ?: ""
        // Host role 1 is sent as 2; every other role is sent as 0.
        val role = if (gameParams.role == 1) 2 else 0
        val sceneMode = gameParams.extraInfo?.optInt("sceneMode", 0) ?: 0
        val currencyIcon = gameParams.extraInfo?.optString("currencyIcon", "") ?: ""
        val extConfig = ExtConfig(sceneMode, currencyIcon)
        // The PRODUCT environment gives 8006; any other environment, or no header provider, gives
        // 8001.
        val gods = when(sealContext.sealITHeaderProvider?.getEnvType()) {
            SealEnvType.PRODUCT -> 8006
            else -> 8001
        }
        val configData = GameConfigData(
            channel = appChannel,
            appId = appId,
            acctId = acctId,
            token = token,
            groupId = groupId,
            role = role,
            gods = gods,
            extConfig = extConfig
        )
        val webUrl = Uri.parse(gameUrl).buildUpon().apply {
            // Insets are sent as fractions of the game height, e.g. top 120 px in a 1920 px
            // container gives 0.0625.
            appendQueryParameter(GAME_MARGIN_TOP, (edgeInsets.top / gameHeight.toFloat()).toString())
            appendQueryParameter(GAME_MARGIN_BOTTOM, (edgeInsets.bottom / gameHeight.toFloat()).toString())
            appendQueryParameter(GAME_LANGUAGE, "0")
            appendQueryParameter(GAME_SCALE, "true")
            // The gameMode parameter is added only when the loading background should be shown.
            if (gameParams.shouldShowLoadingGameBackground) {
                appendQueryParameter(GAME_MODE, "3")
            }
        }.toString()
        view.loadGame(configData, webUrl)
        logI(TAG,"finalLoadGame-> height:${gameHeight}, gameUrl:${gameUrl}")
    }

    /**
     * 销毁游戏
     *
     * @return Boolean
     */
    override fun destroyGame(): Boolean {
        try {
            SoofunGameSDK.release()
            notificationManager.reset()
            // The listener is removed through the stored game view's observer, because the
            // container is not kept.
            mOnGlobalLayoutListener?.also {
                val view = sealContext.sealInfo?.gameParams?.view
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
                mOnGlobalLayoutListener = null
            }
            SealRdsUtils.postEvent("EVENT_SEAL_DESTROY_GAME_SUCCESS")
            // Returns true only if release, reset and listener removal all finish without
            // throwing.
            return true
        } catch (t: Throwable) {
            logE(TAG, t)
            SealRdsUtils.postEvent("EVENT_SEAL_CATCH_BLOCK_ERROR") {
                with(SealRdsUtils) { putExceptionError("SooFun销毁失败", -1, t) }
            }
        }
        // Reached only after an exception has been logged and reported.
        return false
    }
}
