/*
 * Holds one shared state for a mini-game session and drives it through the game SDK. initSdk must
 * succeed before loadGame can fetch the config, resolve the scene's operate contract and keep the
 * SealCallManager it returns. That manager is what checkMessageHit, setHost and setSoundEnabled
 * later call. Player actions (join, prepare, kick, exit, escape, start, end) each build an
 * HYFenvaNiaOperateRequest from gameData, send it to the operate contract and report it. Status
 * events are fanned out to the two copy-on-write listener lists, and resetState or resetOnDestroy
 * clears the session while keeping a finished SDK init.
 */
package com.zentezo.hy.small.game.manager

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.seal.params.ChannelErrorInfo
import app.seal.params.SealGameParams
import app.session.SessionUserChecker
import com.zentezo.component.itnet.base.ext.toJson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.TimeFormatUtils
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.small.game.R
import com.zentezo.hy.small.game.bean.HYFenvaNiaData
import com.zentezo.hy.small.game.bean.HYFenvaNiaMessageInfo
import com.zentezo.hy.small.game.bean.HYFenvaNiaRDSBasicData
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener
import com.zentezo.hy.small.game.network.model.HYFenvaNiaAuditStatusBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.request.HYFenvaNiaOperateRequest
import com.zentezo.hy.small.game.network.request.HYFenvaNiaSubmitDrawingToAuditRequest
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaConfigContract
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaOperateContract
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.hy.small.game.util.HYFenvaNiaRdsUtil
import com.zentezo.seal.SealManager
import com.zentezo.seal.callback.ISealCallback
import com.zentezo.seal.manager.SealCallManager
import com.zentezo.spider.toast.manager.toastShort
import liveroom.ExternalInfoProvider
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * 说明: 真正处理小游戏业务逻辑的管理类
 */
@Suppress("TooManyFunctions")
internal class HYFenvaNiaInnerManager {

    /**
     * Process-wide singleton; every caller shares the fields below, so one session's state is
     * visible to all of them.
     */
    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still create
         * exactly one instance.
         */
        private val instance: HYFenvaNiaInnerManager by lazy { HYFenvaNiaInnerManager() }

        /**
         * The apply block returns the instance unchanged; it only runs the closing MethodTracer.o
         * after the value is resolved. Every getter below uses the same pattern.
         */
        fun get(): HYFenvaNiaInnerManager {
            MethodTracer.i(39600)
            return instance.apply {
                MethodTracer.o(39600)
            }
        }
    }

    // 小游戏 业务数据
    var gameData: HYFenvaNiaData? = null

    // 猜词关键词
    var keyword: String = ""

    // 最近操作的用户
    var lastUserId: String = ""

    // 记录信息
    var gameStarted: Boolean = false
    /**
     * Sent as gameRoundId in reportGameOperate and as the extra field in the image-audit and
     * message-hit reports; resetState empties it.
     */
    var extraInfo: String = ""
    /**
     * Gates checkMessageHit (no keyword check unless true) and onLeave (exitGame runs only while
     * it is false); resetState sets it back to false.
     */
    var userIn: Boolean = false

    // SDK加载状态
    // 0: 未初始化
    // 1: 初始化中
    // 2: 初始化成功
    // 3: 初始化失败
    var sdkLoadStatus: Int = 0

    // 游戏加载状态
    // 0: 未加载
    // 1: 加载中
    // 2: 加载成功
    // 3: 加载失败
    var loadStatus: Int = 0

    // 游戏状态 初始未加载游戏
    var gameStatus: String = "SEAL_GAME_STATUS_UNLOAD"

    // 玩家位置信息
    private val playerPositionMap: HashMap<String, RectF> by lazy { hashMapOf() }

    /**
     * Returns the same mutable map on every call, not a copy, so writes by callers persist until
     * resetState clears it.
     */
    val playerPosition: HashMap<String, RectF>
        get() {
            MethodTracer.i(39626)
            return playerPositionMap.apply {
                MethodTracer.o(39626)
            }
        }

    // 玩家状态信息
    val playerStatusMap: Map<String, String>
        get() {
            MethodTracer.i(39624)
            // Read fresh from the SDK provider on each access and never cached here. Keys are user
            // id strings and values are status strings such as "SEAL_PLAYER_STATUS_READY".
            return SealManager.sealInfoProvider
                .allPlayerStatusMap
                .apply {
                    MethodTracer.o(39624)
                }
        }

    /**
     * Exposes the backing list itself; callers can mutate it directly, bypassing the duplicate
     * check in addPlayerStatusListener.
     */
    val playerStatusListeners: CopyOnWriteArrayList<HYFenvaNiaPlayerStatusListener>
        get() {
            MethodTracer.i(39630)
            return playerStatusListenerList.apply {
                MethodTracer.o(39630)
            }
        }

    /**
     * Same backing-list exposure as playerStatusListeners, for game status listeners.
     */
    val gameStatusListeners: CopyOnWriteArrayList<HYFenvaNiaStatusListener>
        get() {
            MethodTracer.i(39631)
            return gameStatusListenerList.apply {
                MethodTracer.o(39631)
            }
        }

    /**
     * A current user with no entry in playerStatusMap reads as "SEAL_PLAYER_STATUS_IDLE". So a
     * user who was never in the game and one who is idle look alike here; use isPlayerInGame to
     * tell them apart.
     */
    val currentPlayerStatus: String
        get() {
            MethodTracer.i(39665)
            return (playerStatusMap[SessionUserChecker.currentUserId().toString()]
                ?: "SEAL_PLAYER_STATUS_IDLE")
                .apply {
                    MethodTracer.o(39665)
                }
        }

    /**
     * A live key view of the SDK map returned by playerStatusMap, not a snapshot.
     */
    val playerIdSet: Set<String>
        get() {
            MethodTracer.i(39625)
            return playerStatusMap.keys.apply {
                MethodTracer.o(39625)
            }
        }

    // 游戏配置
    fun getGameConfig(): HYFenvaNiaConfigBizModel? {
        MethodTracer.i(39658)
        // Null when gameData is null. The config is looked up by gameType, while the two contract
        // getters below look up by sceneType.
        return gameData?.let { HYFenvaNiaInnerConfigManager.get().getGameConfig(it.gameType) }
            .apply {
                MethodTracer.o(39658)
            }
    }

    /**
     * Resolved per call from gameData.sceneType, so changing gameData switches the contract at
     * once; null when gameData is null or no contract is registered.
     */
    fun getConfigContract(): HYFenvaNiaConfigContract? {
        MethodTracer.i(39659)
        return gameData?.let { HYFenvaNiaInnerConfigManager.get().getConfigContract(it.sceneType) }
            .apply {
                MethodTracer.o(39659)
            }
    }

    // 小游戏业务操作接口
    fun getOperateContract(): HYFenvaNiaOperateContract? {
        MethodTracer.i(39660)
        // Every player action and loadGameWithContract go through this lookup. A null result makes
        // the action a silent no-op, although the action is still reported.
        return gameData?.let { HYFenvaNiaInnerConfigManager.get().getOperateContract(it.sceneType) }
            .apply {
                MethodTracer.o(39660)
            }
    }

    // 小游戏调用管理器
    private var sealCallManager: SealCallManager? = null

    // SDK初始化状态
    private val mutableLiveData = UnPeekLiveData<Boolean>()
    /**
     * Read-only view of the SDK init result: true after initSdk's onSuccess, false after onFail.
     */
    val liveData: LiveData<Boolean> = mutableLiveData

    // 玩家状态监听
    private val playerStatusListenerList: CopyOnWriteArrayList<HYFenvaNiaPlayerStatusListener> by lazy {
        CopyOnWriteArrayList()
    }

    // 游戏状态监听
    private val gameStatusListenerList: CopyOnWriteArrayList<HYFenvaNiaStatusListener> by lazy {
        CopyOnWriteArrayList()
    }

    // 踢出用户
    fun kickUser(targetUserId: String) {
        // Does nothing but log when gameData is null; otherwise sends the kick and reports it.
        MethodTracer.i(39646)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "userKick",
            "踢出用户 targetUserId = $targetUserId"
        )
        // The request carries the target's id, not the current user's; the remaining fields come
        // from gameData.
        gameData?.let { fenvaNiaData ->
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(
                    targetUserId = targetUserId,
                    gameId = gameId,
                    gameRoomId = gameRoomId,
                    bizId = bizId,
                    channel = channel
                )
            }
            // The kick cancels a ready state only when the target currently reads READY. For
            // example, target "42" mapped to "SEAL_PLAYER_STATUS_READY" gives true, while a
            // missing or other status gives false.
            val targetIsReadyStatus =
                playerStatusMap[targetUserId] == "SEAL_PLAYER_STATUS_READY"
            getOperateContract()?.userKick(
                request = data,
                isCancelReady = targetIsReadyStatus
            )
            // Reported even when getOperateContract returned null and nothing was sent.
            reportGameOperate(7)
        }
        MethodTracer.o(39646)
    }

    // 退出游戏
    fun exitGame(source: Int = 0) {
        // source is logged and forwarded to userOut; the report uses the default release source 0.
        MethodTracer.i(39642)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "userOut",
            "退出游戏，source = $source"
        )
        // Ends early with no request and no report when the current user has no entry in
        // playerStatusMap. MethodTracer.o still runs after the let block.
        gameData?.let { fenvaNiaData ->
            if (!isPlayerInGame()) {
                return@let
            }
            val currentUserId = SessionUserChecker.currentUserId().toString()
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(
                    currentUserId, gameId, gameRoomId,
                    bizId, channel
                )
            }
            // As in kickUser, ready state is cancelled only when the current user reads READY at
            // the moment of exit.
            val isCurrentUserReady =
                playerStatusMap[currentUserId] == "SEAL_PLAYER_STATUS_READY"
            getOperateContract()?.userOut(
                request = data,
                isCancelReady = isCurrentUserReady,
                source
            )
            reportGameOperate(5)
        }
        MethodTracer.o(39642)
    }

    /**
     * Sends the current user's prepare request. source goes to the contract but not to the report;
     * a null gameData makes this a logged no-op.
     */
    fun prepareGame(source: Int) {
        MethodTracer.i(39638)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "userPrepare",
            "准备，source = $source"
        )
        gameData?.let { fenvaNiaData ->
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(
                    SessionUserChecker.currentUserId().toString(),
                    gameId, gameRoomId, bizId, channel
                )
            }
            getOperateContract()?.userPrepare(
                request = data,
                source
            )
            reportGameOperate(3)
        }
        MethodTracer.o(39638)
    }

    /**
     * Init is started with the application context, because the context is captured in a callback
     * held by the header provider and must not keep an Activity alive.
     */
    fun initSdk(context: Context) {
        MethodTracer.i(39632)
        // apply makes the application context the receiver, so this passes it to innerInitSdk.
        context.applicationContext.apply {
            // Bridges the outcome into mutableLiveData so observers of liveData see the result,
            // including callers whose own request was dropped while init was in progress.
            innerInitSdk(this, object : ISealCallback.InitSDKListener {
                override fun onFail(errCode: Int, error: ChannelErrorInfo?) {
                    MethodTracer.i(39603)
                    mutableLiveData.value = false
                    MethodTracer.o(39603)
                }

                override fun onSuccess(response: String) {
                    MethodTracer.i(39604)
                    mutableLiveData.value = true
                    MethodTracer.o(39604)
                }
            })
        }
        MethodTracer.o(39632)
    }

    /**
     * Moves sdkLoadStatus through 0/3 → 1 → 2 or 3 and reports each step. A call while the status
     * is 1 returns without ever calling listener.
     */
    private fun innerInitSdk(context: Context, listener: ISealCallback.InitSDKListener?) {
        MethodTracer.i(39680)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "innerInitSDK",
            "mGameSDKLoadStatus = $sdkLoadStatus"
        )
        // 初始化中或者初始化成功，则不再初始化
        if (isSdkInitialized()) {
            // Already initialized: the listener succeeds at once with an empty response and no new
            // SDK call is made.
            listener?.onSuccess("")
            MethodTracer.o(39680)
            return
        } else if (isSdkInitializing()) {
            // Init is in progress, so this call returns without invoking listener.
            MethodTracer.o(39680)
            return
        }
        // Marked in progress before the callback is registered, so repeat calls take the early
        // return above until a result arrives.
        sdkLoadStatus = 1
        HYFenvaNiaInnerConfigManager.get().apply {
            // The SDK init runs only when the header provider invokes this callback. Until then
            // sdkLoadStatus stays 1, and further initSdk calls return early.
            getHeaderProvider().setCallback {
                // Token fields are re-read inside the callback, so they reflect the token
                // available when the header provider calls back.
                val sealAppId = HYFenvaNiaInnerConfigManager.get().getToken()?.sealAppId.orEmpty()
                val accessToken = HYFenvaNiaInnerConfigManager.get().getToken()?.sealToken.orEmpty()
                HYFenvaNiaRdsUtil.reportSdkInit(
                    sdkLoadStatus,
                    sealAppId,
                    accessToken
                )
                // Both values must be non-empty; if either is empty, init fails locally with code
                // -1 and the SDK is not called.
                if (accessToken.isNotEmpty() && sealAppId.isNotEmpty()) {
                    SealManager.initSDK(
                        context,
                        sealAppId,
                        getHeaderProvider(),
                        object : ISealCallback.InitSDKListener {

                            override fun onFail(errCode: Int, error: ChannelErrorInfo?) {
                                MethodTracer.i(39605)
                                HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                                    "HYFenvaNiaInnerManager",
                                    "innerInitSDK",
                                    "onFail code = $errCode"
                                )
                                // Failure sets status 3, which isSdkInitializing and
                                // isSdkInitialized both reject, so a later initSdk call tries
                                // again.
                                sdkLoadStatus = 3
                                HYFenvaNiaRdsUtil.reportSdkInit(
                                    sdkLoadStatus,
                                    sealAppId,
                                    accessToken,
                                    errCode
                                )
                                listener?.onFail(errCode, error)
                                MethodTracer.o(39605)
                            }

                            override fun onSuccess(response: String) {
                                MethodTracer.i(39606)
                                HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                                    "HYFenvaNiaInnerManager",
                                    "innerInitSDK",
                                    "onSuccess response = $response"
                                )
                                // Only this path sets status 2; from then on innerInitSdk
                                // short-circuits and resetOnDestroy keeps the status.
                                sdkLoadStatus = 2
                                HYFenvaNiaRdsUtil.reportSdkInit(sdkLoadStatus, sealAppId, accessToken)
                                listener?.onSuccess(response)
                                MethodTracer.o(39606)
                            }
                        }
                    )
                } else {
                    HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                        "HYFenvaNiaInnerManager",
                        "innerInitSDK",
                        "sealToken or sealAppId is empty"
                    )
                    // Empty credentials are treated like an SDK failure: status 3, a report, and
                    // onFail(-1, null).
                    sdkLoadStatus = 3
                    HYFenvaNiaRdsUtil.reportSdkInit(
                        sdkLoadStatus,
                        sealAppId,
                        accessToken
                    )
                    listener?.onFail(-1, null)
                }
            }
        }
        MethodTracer.o(39680)
    }

    /**
     * Second stage of loadGame, run after the config has loaded. It ends with loadStatus 2 or 3
     * and calls listener either way.
     */
    private fun loadGameWithContract(
        data: HYFenvaNiaData,
        activity: Activity,
        container: ViewGroup,
        rectF: RectF,
        roleType: Int,
        listener: ISealCallback.LoadGameListener?
    ) {
        MethodTracer.i(39683)
        // The contract is resolved from the current gameData.sceneType, not from the data
        // parameter.
        val game = getOperateContract()?.takeIf { it.isNotNull() }
        if (game == null) {
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                "HYFenvaNiaInnerManager",
                "loadGame",
                "no implementation is provider for this sceneType = ${gameData?.sceneType}"
            )
            // With no contract for the scene, the load fails with code -1 and status 3, so a later
            // loadGame may retry.
            loadStatus = 3
            reportRdsGameStatus(
                gameData,
                3
            )
            listener?.onFail(-1, "no implementation is provider for this sceneType = ${gameData?.sceneType}")
        } else {
            HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(
                "HYFenvaNiaInnerManager",
                "innerLoadGame",
                "gameData = ${data.toJson()}"
            )
            // Params are built once and reused in both callback logs, so each log shows exactly
            // what was sent.
            val sealGameParams = createSealGameParams(game, rectF, roleType, data)
            game.loadGame(
                activity,
                sealGameParams,
                container,
                object : ISealCallback.LoadGameListener {
                    override fun onFail(errCode: Int, error: String) {
                        MethodTracer.i(39609)
                        HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                            "HYFenvaNiaInnerManager",
                            "loadGame",
                            "onFail code = $errCode, sealGameParams = ${sealGameParams.toJson()}"
                        )
                        loadStatus = 3
                        reportRdsGameStatus(gameData, loadStatus)
                        listener?.onFail(errCode, error)
                        MethodTracer.o(39609)
                    }

                    override fun onSuccess(sealCallManager: SealCallManager?) {
                        MethodTracer.i(39610)
                        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                            "HYFenvaNiaInnerManager",
                            "loadGame",
                            "onSuccess sealGameParams = ${sealGameParams.toJson()}"
                        )
                        // Stored before loadStatus becomes 2. checkMessageHit, setHost and
                        // setSoundEnabled do nothing until it is non-null, and resetState nulls it
                        // again.
                        this@HYFenvaNiaInnerManager.sealCallManager = sealCallManager
                        loadStatus = 2
                        reportRdsGameStatus(gameData, loadStatus)
                        listener?.onSuccess(sealCallManager)
                        MethodTracer.o(39610)
                    }
                }
            )
        }
        MethodTracer.o(39683)
    }

    /**
     * First stage of loadGame. It proceeds only from status 0 or 3; a call while loading or loaded
     * returns without calling listener.
     */
    private fun loadGameConfig(
        activity: Activity,
        container: ViewGroup,
        rectF: RectF,
        roleType: Int,
        listener: ISealCallback.LoadGameListener?
    ) {
        MethodTracer.i(39681)
        // 仅未加载或加载失败时才重新加载
        if (loadStatus != 0 && loadStatus != 3) {
            // Status 1 (loading) or 2 (loaded): the call is dropped and listener never hears back.
            MethodTracer.o(39681)
            return
        }
        // Set before the async config request, so a second loadGame during the request hits the
        // guard above.
        loadStatus = 1
        reportRdsGameStatus(gameData, 1)
        // The config is requested with data.sceneType passed as gameType. On success the captured
        // data goes on to loadGameWithContract; on error, status 3 and a localized failure message
        // are returned with code -1.
        gameData?.let { data ->
            HYFenvaNiaInnerConfigManager.get().loadGameConfig(
                gameType = data.sceneType,
                gameId = data.gameId.toString(),
                channel = data.channel.toString(),
                callback = {
                    loadGameWithContract(data, activity, container, rectF, roleType, listener)
                },
                errorCallback = { message ->
                    HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                        "HYFenvaNiaInnerManager",
                        "innerLoadGame",
                        "error message = $message"
                    )
                    loadStatus = 3
                    reportRdsGameStatus(gameData, loadStatus)
                    listener?.onFail(-1, getString(R.string.hy_small_game_load_game_config_fail))
                }
            )
        } ?: run {
            // No gameData: status 3 is set, but reportRdsGameStatus sends nothing because it also
            // returns early on null data.
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                "HYFenvaNiaInnerManager",
                "innerLoadGame",
                "fenvaNiaData is null"
            )
            loadStatus = 3
            reportRdsGameStatus(gameData, 3)
            listener?.onFail(-1, getString(R.string.hy_small_game_game_data_is_empty))
        }
        MethodTracer.o(39681)
    }

    /**
     * True for INIT, IDLE or READY. This set does not overlap isGameRunning's set, and
     * "SEAL_GAME_STATUS_UNLOAD" falls in neither.
     */
    fun isGameReadyState(): Boolean {
        MethodTracer.i(39652)
        return (gameStatus == "SEAL_GAME_STATUS_INIT" ||
                gameStatus == "SEAL_GAME_STATUS_IDLE" ||
                gameStatus == "SEAL_GAME_STATUS_READY")
                .apply {
                    MethodTracer.o(39652)
                }
    }

    /**
     * True for LOADING, PLAYING, PAUSING or SETTLE; for example, a status of
     * "SEAL_GAME_STATUS_SETTLE" is running, not ready.
     */
    fun isGameRunning(): Boolean {
        MethodTracer.i(39653)
        return (gameStatus == "SEAL_GAME_STATUS_LOADING" ||
                gameStatus == "SEAL_GAME_STATUS_PLAYING" ||
                gameStatus == "SEAL_GAME_STATUS_PAUSING" ||
                gameStatus == "SEAL_GAME_STATUS_SETTLE")
                .apply {
                    MethodTracer.o(39653)
                }
    }

    /**
     * Narrower than isGameReadyState: it matches IDLE only.
     */
    fun isGameIdle(): Boolean {
        MethodTracer.i(39654)
        return (gameStatus == "SEAL_GAME_STATUS_IDLE")
            .apply {
                MethodTracer.o(39654)
            }
    }

    /**
     * Narrower than isGameRunning: it matches PLAYING only.
     */
    fun isGamePlaying(): Boolean {
        MethodTracer.i(39655)
        return (gameStatus == "SEAL_GAME_STATUS_PLAYING")
            .apply {
                MethodTracer.o(39655)
            }
    }

    /**
     * Uses the numbering documented on sdkLoadStatus: 2 means success and 1 means in progress.
     */
    fun isSdkInitialized(): Boolean = sdkLoadStatus == 2
    fun isSdkInitializing(): Boolean = sdkLoadStatus == 1

    /**
     * Only a successful loadGameWithContract sets loadStatus to 2; resetState returns it to 0.
     */
    fun isGameLoaded(): Boolean = 2 == loadStatus

    // 玩家是否在游戏中
    fun isPlayerInGame(userId: String? = null): Boolean {
        MethodTracer.i(39656)
        // Membership means having any entry in playerStatusMap, whatever its status. Passing null
        // checks the current user instead of an explicit id.
        return (if (userId != null) {
            playerStatusMap[userId] != null
        } else {
            playerStatusMap[SessionUserChecker.currentUserId().toString()] != null
        })
            .apply {
                MethodTracer.o(39656)
            }
    }

    // 小游戏Data是否为空
    fun isGameDataNull(): Boolean {
        // Every player action and report in this class is skipped while this returns true.
        return gameData == null
    }

    /**
     * Public entry point; the real work and its guards are in loadGameConfig and
     * loadGameWithContract.
     */
    fun loadGame(
        activity: Activity,
        container: ViewGroup,
        rectF: RectF,
        roleType: Int,
        listener: ISealCallback.LoadGameListener?
    ) {
        MethodTracer.i(39633)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "loadGame",
            "rectF = $rectF roleType = $roleType"
        )
        loadGameConfig(activity, container, rectF, roleType, listener)
        MethodTracer.o(39633)
    }

    /** 当前玩家的准备状态：1 已准备，0 未准备 */
    var currentPlayerReadyState: Int = 0
        /**
         * Only updateCurrentPlayerReadyState sets an arbitrary value; the idle and cancel-ready
         * handlers force it to 0.
         */
        private set

    /** 只有在有游戏数据、且有玩家状态监听者时才分发当前玩家状态 */
    fun canNotifyPlayerState(): Boolean = gameData != null && playerStatusListeners.isNotEmpty()

    /**
     * Stores any int without checking it; the documented meanings cover only 0 and 1.
     */
    fun updateCurrentPlayerReadyState(state: Int) {
        currentPlayerReadyState = state
    }

    /** 当前玩家回到空闲（离座） */
    fun onCurrentPlayerIdle() {
        // The state is cleared before listeners are told the user left, so a listener that reads
        // currentPlayerReadyState sees 0.
        currentPlayerReadyState = 0
        notifyCurrentPlayerUserOut()
    }

    /** 当前玩家从空闲加入游戏 */
    fun onCurrentPlayerJoined() = notifyCurrentPlayerUserIn()

    /** 当前玩家取消准备，回到已加入状态 */
    fun onCurrentPlayerCancelReady(state: Int) {
        // The state argument is only logged; the stored value is always reset to 0, and then
        // listeners get the user-in event.
        currentPlayerReadyState = 0
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs("HYFenvaNiaInnerManager", "onCurrentPlayerCancelReady", "state = $state")
        notifyCurrentPlayerUserIn()
    }

    /**
     * Ready dispatch does not change currentPlayerReadyState; callers set it through
     * updateCurrentPlayerReadyState.
     */
    fun onCurrentPlayerReady() = notifyCurrentPlayerReady()

    // 分发玩家状态事件
    fun notifyCurrentPlayerEscape() {
        MethodTracer.i(39672)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onCurrentPlayerEscape",
            ""
        )
        // None of the notify methods check canNotifyPlayerState, so callers that need that gate
        // must check it first. Copy-on-write iteration walks a snapshot, so listeners added or
        // removed during dispatch do not break the loop.
        playerStatusListeners.forEach {
            it.onCurrentPlayerEscape()
        }
        MethodTracer.o(39672)
    }

    /**
     * Dispatches the playing event to each registered player status listener in insertion order.
     */
    fun notifyCurrentPlayerPlaying() {
        MethodTracer.i(39671)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onCurrentPlayerPlaying",
            ""
        )
        playerStatusListeners.forEach {
            it.onCurrentPlayerPlaying()
        }
        MethodTracer.o(39671)
    }

    /**
     * Dispatches the ready event; the log carries no details.
     */
    fun notifyCurrentPlayerReady() {
        MethodTracer.i(39669)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onCurrentPlayerReady",
            ""
        )
        playerStatusListeners.forEach {
            it.onCurrentPlayerReady()
        }
        MethodTracer.o(39669)
    }

    /**
     * Passes playerStatus through to listeners unchanged; the log line leaves it out.
     */
    fun notifyCurrentPlayerStatusChanged(playerStatus: String) {
        MethodTracer.i(39667)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onCurrentPlayerStatusChanged",
            ""
        )
        playerStatusListeners.forEach {
            it.onCurrentPlayerStatusChanged(playerStatus)
        }
        MethodTracer.o(39667)
    }

    /**
     * Shared by onCurrentPlayerJoined and onCurrentPlayerCancelReady, so listeners cannot tell
     * those two cases apart from this event.
     */
    fun notifyCurrentPlayerUserIn() {
        MethodTracer.i(39668)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onCurrentPlayerUserIn",
            ""
        )
        playerStatusListeners.forEach {
            it.onCurrentPlayerUserIn()
        }
        MethodTracer.o(39668)
    }

    /**
     * Reached through onCurrentPlayerIdle after the ready state has been cleared.
     */
    fun notifyCurrentPlayerUserOut() {
        MethodTracer.i(39670)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onCurrentPlayerUserOut",
            ""
        )
        playerStatusListeners.forEach {
            it.onCurrentPlayerUserOut()
        }
        MethodTracer.o(39670)
    }

    // 局内评论
    fun notifyGameComment(content: String) {
        MethodTracer.i(39673)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onGameComment",
            ""
        )
        // The comment content goes to listeners but is left out of the log.
        playerStatusListeners.forEach {
            it.onGameComment(content)
        }
        MethodTracer.o(39673)
    }

    // 本轮游戏结算
    fun notifyGameSettled() {
        MethodTracer.i(39674)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onGameSettled",
            ""
        )
        playerStatusListeners.forEach {
            it.onGameSettled()
        }
        MethodTracer.o(39674)
    }

    // 分发游戏状态事件
    fun notifyGameStateChange(status: String) {
        MethodTracer.i(39666)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onGameStateChange",
            "status = $status"
        )
        // Only forwards the status; the gameStatus field is not updated here, so callers must set
        // it separately for the state predicates to agree.
        gameStatusListeners.forEach {
            it.onFenvaNiaStatusChanged(status)
        }
        MethodTracer.o(39666)
    }

    // 接收关闭事件
    fun onLeave(source: Int) {
        MethodTracer.i(39676)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "onLeave",
            "source = $source"
        )
        // An exit request (source 1) goes out only when the current user has a player entry and
        // userIn is false; in every case the game is destroyed next.
        if (isPlayerInGame() && !userIn) {
            exitGame(1)
        }
        // Does not call resetState, so loadStatus, listeners and sealCallManager stay as they
        // were.
        destroyGame()
        MethodTracer.o(39676)
    }

    // 图片审核回调
    fun handleAuditResult(auditResult: HYFenvaNiaAuditStatusBizModel?) {
        MethodTracer.i(39651)
        // A null result is ignored. Only a result for the current gameData's sceneType with status
        // 1 is handled.
        auditResult?.let { resultBiz ->
            if (resultBiz.sceneType == gameData?.sceneType) {
                if (resultBiz.status == 1) {
                    // The expire time is rendered with the pattern shown for the toast text.
                    val timeContent = TimeFormatUtils.formatDate(
                        "yyyy年MM月dd日 HH:mm",
                        resultBiz.expireTime
                    )
                    // The toast needs a non-null user, but the log line below is written either
                    // way.
                    resultBiz.user?.let {
                        toastShort(
                            string(
                                R.string.hy_small_game_user_audit_result,
                                resultBiz.gameName,
                                timeContent
                            )
                        )
                    }
                    HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                        "HYFenvaNiaInnerManager",
                        "onReceiveFenvaNiaAuditResult",
                        "gameName = ${resultBiz.gameName}, timeContent = $timeContent"
                    )
                }
            }
        }
        MethodTracer.o(39651)
    }

    /**
     * Skips a listener already present by equality, so registering twice gives one callback per
     * event.
     */
    fun addPlayerStatusListener(listener: HYFenvaNiaPlayerStatusListener) {
        MethodTracer.i(39663)
        // Listeners are dropped by resetState, so they must be added again after a reset.
        if (!playerStatusListeners.contains(listener)) {
            playerStatusListeners.add(listener)
        }
        MethodTracer.o(39663)
    }

    /**
     * Ends a session: clears all per-game state and gameData, but keeps a completed SDK init.
     */
    fun resetOnDestroy() {
        MethodTracer.i(39678)
        // Runs before gameData is cleared, which leaves the session fields at their defaults
        // before the data goes.
        resetState()
        gameData = null
        // Status 1 and 3 both fall back to 0, so the next initSdk starts a fresh init; status 2
        // survives.
        if (!isSdkInitialized()) {
            sdkLoadStatus = 0
        }
        MethodTracer.o(39678)
    }

    /**
     * Same equality-based duplicate skip as addPlayerStatusListener, for game status listeners.
     */
    fun addGameStatusListener(listener: HYFenvaNiaStatusListener) {
        MethodTracer.i(39661)
        if (!gameStatusListeners.contains(listener)) {
            gameStatusListeners.add(listener)
        }
        MethodTracer.o(39661)
    }

    /**
     * Sends nothing when gameData is null; a null path is reported as an empty string.
     */
    private fun reportDrawingUpload(uploadPath: String?) {
        MethodTracer.i(39687)
        gameData?.apply {
            HYFenvaNiaRdsUtil.reportImageAudit(
                HYFenvaNiaRDSBasicData(
                    gameRoomId = gameRoomId,
                    gameBizId = bizId,
                    sceneType = sceneType,
                    gameName = gameName,
                    channel = channel
                ), extraInfo, uploadPath.orEmpty()
            )
        }
        MethodTracer.o(39687)
    }

    /**
     * Runs a chain of guards before any report. The game type must be 1, userIn must be true, the
     * keyword must be set, the sender must be in the game and must not be lastUserId, and the
     * content must be non-empty. Any failed guard returns with nothing reported or sent.
     */
    fun checkMessageHit(message: HYFenvaNiaMessageInfo) {
        MethodTracer.i(39650)
        // 仅 gameType 为 1 的游戏需要关键词命中判断
        if (gameData?.gameType != 1) {
            MethodTracer.o(39650)
            return
        }
        // 是否参与玩法
        if (!userIn) {
            MethodTracer.o(39650)
            return
        }
        // 没有关键词
        if (keyword.isEmpty()) {
            MethodTracer.o(39650)
            return
        }
        // 发言者是否在游戏中
        if (!isPlayerInGame(message.userId.toString())) {
            MethodTracer.o(39650)
            return
        }
        // 跳过最近操作的用户
        if (lastUserId == message.userId.toString()) {
            MethodTracer.o(39650)
            return
        }
        val msgContent = message.content
        // After this check, isHit requires both a message from the current user and content
        // containing the keyword, ignoring case. With keyword "Apple", "an APPLE pie" from the
        // current user gives true, while the same text from another player gives false.
        if (msgContent.isNullOrEmpty()) {
            MethodTracer.o(39650)
            return
        }
        // 关键词命中逻辑
        val isHit = (SessionUserChecker.isCurrentUser(message.userId) &&
                msgContent.toString().contains(other = keyword, ignoreCase = true))
        // With a sender name the text reads "name：content" with a full-width colon; without one it
        // is the raw content.
        val messageContent =
            if (message.name.isNullOrEmpty()) msgContent.toString() else "${message.name}：${msgContent}"
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "checkMessageHit",
            "checkMsgHit Keyword = $keyword, msg = $messageContent, isHit = $isHit"
        )
        // Payload keys "isHit", "keyWord" and "text" are what the game receives under the
        // "app_common_self_text_hit" state change.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("isHit", isHit)
            jsonObject.put("keyWord", keyword)
            jsonObject.put("text", messageContent)
            // Reported before the SDK call, so the hit is recorded even when sealCallManager is
            // null and nothing reaches the game.
            reportMessageHit(messageContent, isHit)
            sealCallManager?.invokeMethod(
                "notifyStateChange",
                "app_common_self_text_hit",
                jsonObject.toString(),
                object : ISealCallback.ICommonCallback {
                    // Logs the game's reply at error level whatever the reply contains.
                    override fun onCallback(callbackName: String, vararg results: Any?) {
                        MethodTracer.i(39601)
                        val resultsContent = results.contentToString()
                        HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                            "HYFenvaNiaInnerManager",
                            "checkMessageHit",
                            "onCallback callbackName = $callbackName, $resultsContent"
                        )
                        MethodTracer.o(39601)
                    }
                }
            )
        } catch (e: Throwable) {
        }
        MethodTracer.o(39650)
    }

    /**
     * Takes data explicitly, but callers pass the current gameData field; with null data nothing
     * is reported.
     */
    private fun reportRdsGameStatus(data: HYFenvaNiaData?, status: Int) {
        MethodTracer.i(39682)
        data?.apply {
            HYFenvaNiaRdsUtil.reportLoadGame(
                HYFenvaNiaRDSBasicData(
                    gameRoomId = gameRoomId,
                    gameBizId = bizId,
                    sceneType = sceneType,
                    gameName = gameName,
                    channel = channel
                ), status
            )
        }
        MethodTracer.o(39682)
    }

    /**
     * Clears per-game state only. sdkLoadStatus, gameData and currentPlayerReadyState are left
     * untouched.
     */
    internal fun resetState() {
        MethodTracer.i(39677)
        loadStatus = 0
        // Clearing both listener lists means every registrant must register again for the next
        // game.
        playerStatusListeners.clear()
        gameStatusListeners.clear()
        gameStatus = "SEAL_GAME_STATUS_UNLOAD"
        playerPosition.clear()
        sealCallManager = null
        keyword = ""
        lastUserId = ""
        gameStarted = false
        extraInfo = ""
        userIn = false
        MethodTracer.o(39677)
    }

    // 上报聊天信息命中
    private fun reportMessageHit(message: String?, isHit: Boolean) {
        MethodTracer.i(39686)
        gameData?.apply {
            HYFenvaNiaRdsUtil.reportMessageHit(
                HYFenvaNiaRDSBasicData(
                    gameRoomId = gameRoomId,
                    gameBizId = bizId,
                    sceneType = sceneType,
                    gameName = gameName,
                    channel = channel
                ), extraInfo, keyword, message.toString(), if (isHit) 1 else 0
            )
        }
        MethodTracer.o(39686)
    }

    /**
     * Maps gameData and the layout arguments onto SealGameParams. The notification delegate comes
     * from the operate contract, and the UI config is looked up by gameType.
     */
    private fun createSealGameParams(
        game: HYFenvaNiaOperateContract,
        rectF: RectF,
        roleType: Int,
        data: HYFenvaNiaData
    ): SealGameParams {
        MethodTracer.i(39679)
        // Fixed choices here: Chinese locale, the SDK does not take audio focus, and no loading
        // background is shown.
        val sealGameParams = SealGameParams().apply {
            gameId = data.gameId.toString()
            groupId = data.gameRoomId.toString()
            notificationDelegate = game.sealNotificationProtocol
            role = roleType
            edgeInsets = rectF
            gameConfig = HYFenvaNiaInnerConfigManager
                .get()
                .getGameUIInitConfig(data.gameType)
            language = "zh-CN"
            channel = data.channel
            disableAudioFocus = true
            shouldShowLoadingGameBackground = false
            // Host name is resolved each time the SDK asks, not when the params are built.
            setExternalInfoProvider(object : ExternalInfoProvider {
                override fun getHostName(): String {
                    MethodTracer.i(39602)
                    // A missing config contract or user name yields an empty host name and an
                    // error log instead of null.
                    val hostName = getConfigContract()?.getLiveRoomNjUserName() ?: run {
                        HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                            "HYFenvaNiaInnerManager",
                            "createSealGameParams",
                            "getHostName is null"
                        )
                        ""
                    }
                    MethodTracer.o(39602)
                    return hostName
                }
            })
        }
        MethodTracer.o(39679)
        return sealGameParams
    }

    // 小游戏玩家操作上报
    private fun reportGameOperate(operateType: Int, source: Int = 0) {
        MethodTracer.i(39684)
        // Nothing is reported without gameData. The player list is the live key set of
        // playerStatusMap at call time, and extraInfo is sent as the round id.
        gameData?.apply {
            val playerIds = playerIdSet
            HYFenvaNiaRdsUtil.reportPlayerOperate(
                data = HYFenvaNiaRDSBasicData(
                    gameRoomId = gameRoomId,
                    gameBizId = bizId,
                    sceneType = sceneType,
                    gameName = gameName,
                    channel = channel
                ),
                gameStatus = gameStatus,
                gamePlayerList = playerIds,
                gameRoundId = extraInfo,
                operateType = operateType,
                releaseSource = source
            )
        }
        MethodTracer.o(39684)
    }

    // 销毁游戏
    fun destroyGame() {
        MethodTracer.i(39645)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "destroyGame",
            "销毁游戏"
        )
        // The SDK teardown runs even when gameData is null; only the report that follows depends
        // on gameData.
        SealManager.destroyGame()
        reportGameOperate(9)
        MethodTracer.o(39645)
    }

    /**
     * Sends the end request under the current user's id and reports it; a null gameData makes this
     * a logged no-op.
     */
    fun endGame() {
        MethodTracer.i(39644)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "gameEnd",
            "结束游戏"
        )
        gameData?.let { fenvaNiaData ->
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(SessionUserChecker.currentUserId().toString(), gameId, gameRoomId, bizId, channel)
            }
            val operate = getOperateContract()
            operate?.gameEnd(data)
            reportGameOperate(6)
        }
        MethodTracer.o(39644)
    }

    // 设置主机
    fun setHost(userId: String?, host: Boolean) {
        MethodTracer.i(39635)
        // Null or empty ids are logged and dropped; a valid id also does nothing while
        // sealCallManager is null.
        if (userId.isNullOrEmpty()) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaInnerManager",
                "setHost",
                "userId 为空"
            )
        } else {
            sealCallManager?.setHost(userId, host)
        }
        MethodTracer.o(39635)
    }

    /**
     * Same flow as endGame: current-user request, contract call, report; skipped when gameData is
     * null.
     */
    fun startGame() {
        MethodTracer.i(39637)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "gameStart",
            "开始游戏"
        )
        gameData?.let { fenvaNiaData ->
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(SessionUserChecker.currentUserId().toString(), gameId, gameRoomId, bizId, channel)
            }
            getOperateContract()?.gameStart(data)
            reportGameOperate(2)
        }
        MethodTracer.o(39637)
    }

    // 设置声音
    fun setSoundEnabled(isEnabled: Boolean) {
        // The shared callback only logs the SDK's reply for each effect.
        MethodTracer.i(39675)
        val callback: (Any?) -> Unit = { callback ->
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaInnerManager",
                "setFenvaNiaSound",
                "callback = $callback"
            )
        }
        // Background music and action effects are switched together; both calls are skipped while
        // sealCallManager is null, though the log below still runs.
        sealCallManager?.setSoundEffect("bgMusic", isEnabled, callback)
        sealCallManager?.setSoundEffect("actionEffect", isEnabled, callback)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "setFenvaNiaSound",
            "设置游戏声音 isOpen = $isEnabled"
        )
        MethodTracer.o(39675)
    }

    // 提交画作审核
    fun submitDrawingToAudit(uploadPath: String) {
        // Builds the audit request from gameData and uploadPath and reports the upload; without
        // gameData only the log runs.
        MethodTracer.i(39649)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "submitDrawingToAudit",
            "bitmap uploadPath = $uploadPath"
        )
        gameData?.let {
            val data = HYFenvaNiaSubmitDrawingToAuditRequest().apply {
                drawingUrl = uploadPath
                gameId = it.gameId
                gameRoomId = it.gameRoomId
                bizId = it.bizId
            }
            getOperateContract()?.submitDrawingToAudit(data)
            reportDrawingUpload(uploadPath)
        }
        MethodTracer.o(39649)
    }

    // 取消准备
    fun cancelPrepare(source: Int) {
        // Cancels the current user's prepare. source reaches the contract but not the report, and
        // a null gameData skips both.
        MethodTracer.i(39640)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "userCancelPrepare",
            "取消准备，source = $source"
        )
        gameData?.let { fenvaNiaData ->
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(
                    SessionUserChecker.currentUserId().toString(),
                    gameId, gameRoomId, bizId, channel
                )
            }
            getOperateContract()?.userCancelPrepare(
                request = data,
                source
            )
            reportGameOperate(4)
        }
        MethodTracer.o(39640)
    }

    // 玩家逃跑
    fun userEscape(source: Int = 0, releaseSource: Int) {
        // source goes to the contract call, while releaseSource goes to the report as its release
        // source.
        MethodTracer.i(39647)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "userEscape",
            "用户逃跑，source = $source, releaseSource = $releaseSource"
        )
        // Listeners are told of the escape before the request is sent, and even when no contract
        // exists.
        gameData?.let { fenvaNiaData ->
            // 通知当前玩家逃跑
            notifyCurrentPlayerEscape()
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(
                    SessionUserChecker.currentUserId().toString(),
                    gameId, gameRoomId, bizId, channel
                )
            }
            getOperateContract()?.userEscape(request = data, source)
            reportGameOperate(8, source = releaseSource)
        }
        MethodTracer.o(39647)
    }

    // 加入游戏
    fun joinGame(dataJson: String?) {
        // dataJson is passed to the contract unchanged; it may be null.
        MethodTracer.i(39636)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaInnerManager",
            "userIn",
            "加入游戏 dataJson = $dataJson"
        )
        gameData?.let { fenvaNiaData ->
            val data = fenvaNiaData.run {
                HYFenvaNiaOperateRequest(SessionUserChecker.currentUserId().toString(), gameId, gameRoomId, bizId, channel)
            }
            // Joins the current user under gameData's ids, then reports the join even when the
            // contract lookup returned null.
            getOperateContract()?.userIn(data, dataJson)
            reportGameOperate(1)
        }
        MethodTracer.o(39636)
    }
}
