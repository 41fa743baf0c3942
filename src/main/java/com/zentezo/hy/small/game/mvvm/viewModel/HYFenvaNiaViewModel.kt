/*
 * Connects a game SDK session to the UI: commands such as load, join, prepare, start, kick and
 * destroy go to the inner manager or the SDK call manager, and SDK callbacks come back through the
 * notification contract that initData registers. Each callback is handed to a use case chosen by
 * game type, which parses the JSON payload and decides what to publish into the private live data
 * fields; views read them only through the read-only getters at the end. initData must run before
 * loadGame or any callback, since the lateinit use case is read on most paths.
 */
package com.zentezo.hy.small.game.mvvm.viewModel

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.session.SessionUserChecker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.small.game.bean.HYFenvaNiaMyStatus
import com.zentezo.hy.small.game.bean.HYFenvaNiaRDSBasicData
import com.zentezo.hy.small.game.bean.HYFenvaNiaSnakeAdventureReviveBean
import com.zentezo.hy.small.game.bean.HyFenvaNiaSettleInfoBean
import com.zentezo.hy.small.game.contract.HYFenvaNiaNotificationContract
import com.zentezo.hy.small.game.define.HYFenvaNiaOperateButtonType
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager
import com.zentezo.hy.small.game.useCase.biz.base.HYFenvaNiaBasicOperateBaseUseCase
import com.zentezo.hy.small.game.useCase.biz.factory.HYFenvaNiaBasicOperateUseCaseFactory
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.hy.small.game.util.HYFenvaNiaRdsUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.seal.callback.ISealCallback.LoadGameListener
import com.zentezo.seal.manager.SealCallManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.text.JsonUtils2
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 游戏模块的ViewModel
 */
class HYFenvaNiaViewModel : BaseV2ViewModel(), HYFenvaNiaNotificationContract {
    /**
     * Set only in the load success callback and nulled by resetState; every use is a null-safe
     * call, so prepare, cancel-prepare, lobby and UI-config requests made before a successful load
     * or after a reset are silently skipped.
     */
    private var sealCallManager: SealCallManager? = null
    /**
     * Created by game type in initData; because it is lateinit, loadGame or any contract callback
     * that reads it before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var mHYFenvaNiaBaseBasicOperateUseCase: HYFenvaNiaBasicOperateBaseUseCase

    // 用户头像坐标
    private val playerAvatarPosition = UnPeekLiveData<Pair<String, RectF?>>()

    // 本人状态
    private val myStatus = UnPeekLiveData<HYFenvaNiaMyStatus>()

    // 游戏SDK初始化状态
    private val gameSDKInitStatus: LiveData<Boolean> = HYFenvaNiaInnerManager.get().liveData

    // 游戏当前状态
    private val gameStatus = UnPeekLiveData<String>()

    // 游戏座位item点击
    private val gameSeatItemClick = UnPeekLiveData<Long>()

    // 游戏操作面板
    private val gameOperatePanel: UnPeekLiveData<Boolean> = UnPeekLiveData()

    // 游戏加载成功
    private val gameLoadSuccess = UnPeekLiveData<Boolean>()

    // 游戏准备完成
    private val gameReadyFinish = UnPeekLiveData<Boolean>()

    // 游戏系统弹窗
    private val gameSystemDialog = UnPeekLiveData<Boolean>()

    // 游戏销毁
    private val gameDestroy = UnPeekLiveData<Boolean>()

    // 游戏结算
    private val gameSettle = UnPeekLiveData<HyFenvaNiaSettleInfoBean?>()

    // 游戏操作按钮点击上报
    private val operateButtonClickReport = UnPeekLiveData<HYFenvaNiaOperateButtonType>()

    // 游戏操作按钮曝光上报
    private val operateButtonExposureReport = UnPeekLiveData<HYFenvaNiaOperateButtonType>()

    // 贪吃蛇大冒险复活事件
    private val snakeAdventureRevive = UnPeekLiveData<HYFenvaNiaSnakeAdventureReviveBean>()

    // 游戏截图轮播审核
    private val mGameRoundAuditData by lazy { mutableMapOf<String, Boolean>() }

    // 游戏截图
    private var gameViewRef: WeakReference<TextureView>? = null

    // 上一次当前玩家状态
    @Volatile
    private var mLastCurrentPlayerStatus = "SEAL_PLAYER_STATUS_IDLE"

    /**
     * Holds the single pending operate-panel timer: delayNotifyOperatePanelStatus cancels and
     * replaces it, a shown system dialog cancels and nulls it, and clearPreGameData and
     * destroyGame cancel it.
     */
    private var gameJob: Job? = null

    /**
     * Resets local state first, then stops the panel timer, then resets the shared manager; unlike
     * release, it does not call onLeave or resetOnDestroy on the manager.
     */
    fun clearPreGameData() {
        MethodTracer.i(39808)
        resetState()
        gameJob?.cancel()
        HYFenvaNiaInnerManager.get().resetState()
        MethodTracer.o(39808)
    }

    /**
     * Drops the call manager and the game view reference and clears the listed streams;
     * gameReadyFinish, gameDestroy, gameSettle, the report and revive streams and the round audit
     * map are left as they are, and gameJob is not cancelled here.
     */
    fun resetState() {
        MethodTracer.i(39810)
        sealCallManager = null
        // The field stays non-null but its target is cleared, so onGameAlertDialog gets null from
        // get() and skips the screenshot audit until a new load stores a fresh view.
        gameViewRef?.clear()
        playerAvatarPosition.clear()
        myStatus.clear()
        gameStatus.clear()
        gameSeatItemClick.clear()
        gameOperatePanel.clear()
        gameLoadSuccess.clear()
        gameSystemDialog.clear()
        MethodTracer.o(39810)
    }

    /**
     * 销毁游戏
     */
    fun destroyGame() {
        MethodTracer.i(39783)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "destroyGame", "销毁游戏")
        // Stops any pending panel timer so it cannot open the panel once destruction has started.
        gameJob?.cancel()
        HYFenvaNiaInnerManager.get().destroyGame()
        // This fallback coroutine is not stored in gameJob, so clearPreGameData and later
        // destroyGame calls do not cancel it; only the end of viewModelScope does. After two
        // seconds it calls onDestroyGame directly, so gameDestroy becomes true whether or not the
        // SDK reports destruction, and observers may see true set twice.
        viewModelScope.launch {
            delay(2 * 1000L)
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "destroyGame", "销毁游戏超时，自动调用")
            onDestroyGame()
        }
        MethodTracer.o(39783)
    }

    /**
     * 延迟通知操作面板状态
     * @param isChangeStatus 是否改变状态
     */
    private fun delayNotifyOperatePanelStatus(isChangeStatus: Boolean) {
        MethodTracer.i(39813)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "delayNotifyOperatePanelStatus", "isChangeStatus = $isChangeStatus")
        // With an unchanged game status no timer is started; a showing system dialog flag is
        // lowered instead, and a flag that is already false is not reassigned, so observers get no
        // extra update.
        if (!isChangeStatus) {
            if (gameSystemDialog.value == true) {
                gameSystemDialog.value = false
            }
            MethodTracer.o(39813)
            return
        }
        // Cancelling before relaunching means only the latest status change schedules the panel:
        // two changes one second apart open the panel five seconds after the second change, six
        // seconds after the first.
        gameJob?.cancel()
        gameJob = viewModelScope.launch {
            delay(5 * 1000L)
            // The only assignment to gameOperatePanel in this class, and it always writes true.
            gameOperatePanel.value = true
        }
        MethodTracer.o(39813)
    }

    /**
     * Builds the same status bean as notifyMyStatus but assigns it even when it equals the current
     * value, so observers are notified on every call; the keep-observe and replay handlers use it
     * to force a refresh.
     */
    private fun postMyStatus(myCurrentStatus: String) {
        MethodTracer.i(39812)
        val isShowStartButton = mHYFenvaNiaBaseBasicOperateUseCase.canShowJoinGame(myCurrentStatus)
        val isShowJoinButton = mHYFenvaNiaBaseBasicOperateUseCase.isPlayerSeated(myCurrentStatus)
        val isShowCancelButton = mHYFenvaNiaBaseBasicOperateUseCase.canShowStartGame(myCurrentStatus)
        val isReadyForStart = mHYFenvaNiaBaseBasicOperateUseCase.isPlayerJoined(myCurrentStatus)
        val isReadyAfterCancel = mHYFenvaNiaBaseBasicOperateUseCase.isPlayerReady(myCurrentStatus)
        val myStatusBean = HYFenvaNiaMyStatus(
            myCurrentStatus,
            isShowStartButton,
            isShowJoinButton,
            isShowCancelButton,
            isReadyForStart,
            isReadyAfterCancel
        )
        myStatus.value = myStatusBean
        MethodTracer.o(39812)
    }

    /**
     * 结束游戏
     */
    fun gameEnd() {
        // Only forwards to the manager; no live data in this class changes here.
        MethodTracer.i(39782)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "gameEnd", "结束游戏")
        HYFenvaNiaInnerManager.get().endGame()
        MethodTracer.o(39782)
    }

    /**
     * 开始游戏
     */
    fun gameStart() {
        MethodTracer.i(39777)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "gameStart", "开始游戏")
        // Same pattern as gameEnd: the manager starts the game and nothing local is updated.
        HYFenvaNiaInnerManager.get().startGame()
        MethodTracer.o(39777)
    }

    /**
     * 设置房主
     */
    fun setHost(userId: String?, isHost: Boolean) {
        MethodTracer.i(39774)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "setHost", "userId = $userId, isHost = $isHost")
        // The user id may be null and is passed through unchanged along with the host flag.
        HYFenvaNiaInnerManager.get().setHost(userId, isHost)
        MethodTracer.o(39774)
    }

    /**
     * Registers this view model as the notification contract on the manager's operate contract
     * when the manager has one, then creates the use case for the current game type, falling back
     * to type 0 when the manager has no game data.
     */
    fun initData() {
        MethodTracer.i(39771)
        // 绑定响应
        HYFenvaNiaInnerManager.get().getOperateContract()?.takeIf { it.isNotNull() }?.also { contract ->
            contract.setGameNotificationContract(this@HYFenvaNiaViewModel)
        }
        // 创建基础操作UseCase
        val gameType = HYFenvaNiaInnerManager.get().gameData?.gameType ?: 0
        // The use case receives viewModelScope, so anything it launches there is cancelled when
        // this view model is cleared.
        mHYFenvaNiaBaseBasicOperateUseCase = HYFenvaNiaBasicOperateUseCaseFactory.get().createUseCase(gameType, viewModelScope)
        MethodTracer.o(39771)
    }

    /**
     * 初始化SDK
     * @param context 上下文
     */
    fun initSDK(context: Context) {
        MethodTracer.i(39772)
        // The result is observed through gameSDKInitStatus, which is the manager's live data
        // rather than a field this class writes.
        HYFenvaNiaInnerManager.get().initSdk(context)
        MethodTracer.o(39772)
    }

    /**
     * 加载游戏
     */
    fun loadGame(activity: Activity, container: ViewGroup) {
        MethodTracer.i(39773)
        // The game view rect comes from the use case, so loadGame also depends on initData having
        // run first.
        val gameConfig = mHYFenvaNiaBaseBasicOperateUseCase.calculateGameViewRect(container.context)
        HYFenvaNiaInnerManager.get()
            .loadGame(
                activity, container, gameConfig, 3,
                object : LoadGameListener {
                    // The call manager is stored before anything else so the status published
                    // below, and later prepare or lobby calls, can reach the SDK; the game view is
                    // held only through a weak reference so this view model alone does not keep it
                    // alive.
                    override fun onSuccess(sealCallManager: SealCallManager?) {
                        MethodTracer.i(39744)
                        this@HYFenvaNiaViewModel.sealCallManager = sealCallManager
                        mHYFenvaNiaBaseBasicOperateUseCase.createGameView(container)?.also { view ->
                            gameViewRef = WeakReference(view)
                        }
                        gameLoadSuccess.value = true
                        // Gives observers a first button state from the status the manager already
                        // holds; notifyMyStatus skips the assignment if the resulting bean equals
                        // the current one.
                        notifyMyStatus(HYFenvaNiaInnerManager.get().currentPlayerStatus)
                        MethodTracer.o(39744)
                    }

                    // Only the flag is lowered; the error code and message are not kept, and
                    // sealCallManager keeps whatever value it had.
                    override fun onFail(errCode: Int, errMsg: String) {
                        MethodTracer.i(39743)
                        gameLoadSuccess.value = false
                        MethodTracer.o(39743)
                    }
                })
        MethodTracer.o(39773)
    }

    /**
     * 用户准备-准备
     */
    fun userPrepare() {
        MethodTracer.i(39778)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "userPrepare", "准备")
        // A no-op while sealCallManager is null, that is before a successful load and after
        // resetState.
        sealCallManager?.prepare()
        MethodTracer.o(39778)
    }

    /**
     * 用户准备-取消准备
     */
    fun userCancelPrepare() {
        MethodTracer.i(39779)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "userCancelPrepare", "取消准备")
        // Same null guard as userPrepare.
        sealCallManager?.cancelPrepare()
        MethodTracer.o(39779)
    }

    /**
     * 用户逃跑
     */
    fun userEscape() {
        MethodTracer.i(39781)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "userEscape", "用户逃跑")
        // Goes through the manager with release source 1, so unlike prepare it does not depend on
        // sealCallManager.
        HYFenvaNiaInnerManager.get().userEscape(releaseSource = 1)
        MethodTracer.o(39781)
    }

    /**
     * 用户退出
     */
    fun userOut() {
        MethodTracer.i(39780)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "userOut", "退出游戏")
        HYFenvaNiaInnerManager.get().exitGame()
        MethodTracer.o(39780)
    }

    /**
     * 用户进入
     */
    fun userIn(dataJson: String? = null) {
        MethodTracer.i(39775)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "userIn", "加入游戏")
        // dataJson is null for a plain join; onGameEmptySeatClickEvent passes the seat click
        // payload through unchanged.
        HYFenvaNiaInnerManager.get().joinGame(dataJson)
        MethodTracer.o(39775)
    }

    /**
     * 用户踢出
     * @param targetUserId 用户id
     */
    fun userKick(targetUserId: String) {
        MethodTracer.i(39784)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "userKick", "踢出用户 targetUserId = $targetUserId")
        // This class keeps no player list of its own, so nothing local changes when a user is
        // kicked.
        HYFenvaNiaInnerManager.get().kickUser(targetUserId)
        MethodTracer.o(39784)
    }

    /**
     * 提交开启后的手绘
     *
     * @param uploadPath 上传的路径
     */
    fun submitDrawingToAudit(uploadPath: String) {
        MethodTracer.i(39785)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "submitDrawingToAudit", "bitmap uploadPath = $uploadPath")
        // Called from the round-audit callback in onGameAlertDialog with the path the use case
        // produced; the bitmap from that callback is not passed on.
        HYFenvaNiaInnerManager.get().submitDrawingToAudit(uploadPath)
        MethodTracer.o(39785)
    }

    /**
     * Reached from the SDK through the contract or from the two-second fallback in destroyGame, so
     * observers must tolerate true arriving more than once.
     */
    override fun onDestroyGame() {
        MethodTracer.i(39801)
        gameDestroy.value = true
        MethodTracer.o(39801)
    }

    /**
     * Two steps in a fixed order: the dialog flag is updated first, which may cancel the panel
     * timer, then, if the game view is still reachable, the use case checks the payload against
     * mGameRoundAuditData and may capture the view and hand an upload path to
     * submitDrawingToAudit.
     */
    override fun onGameAlertDialog(dataJson: String?) {
        MethodTracer.i(39790)
        HYFenvaNiaLogUtil.getLogProvider()
            .logDebugWithArgs(TAG, "onGameAlertDialog", "dataJson = $dataJson，roundId = ${HYFenvaNiaInnerManager.get().extraInfo}")
        // 处理弹窗显示/隐藏
        updateGameAlertDialogState(dataJson)
        // 进行游戏截图轮播审核
        gameViewRef?.get()?.also { view ->
            mHYFenvaNiaBaseBasicOperateUseCase.onGameRoundAudit(mGameRoundAuditData, view, dataJson) { bitmap, uploadPath ->
                submitDrawingToAudit(uploadPath)
            }
        }
        MethodTracer.o(39790)
    }

    /**
     * Without a call manager nothing runs and the callback is never invoked; otherwise the use
     * case's result is logged and handed to the callback as is.
     */
    override fun onGameComebackToLobby(callback: ((Boolean) -> Unit)?) {
        MethodTracer.i(39803)
        sealCallManager?.also { sealCallManager ->
            mHYFenvaNiaBaseBasicOperateUseCase.comebackGameLobby(sealCallManager) { isSuccess ->
                HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(TAG, "onGameComebackToLobby", "comeback game lobby success $isSuccess")
                callback?.invoke(isSuccess)
            }
        }
        MethodTracer.o(39803)
    }

    /**
     * Success and failure are only logged; neither changes state here, and nothing happens without
     * a call manager.
     */
    override fun onGameCustomUIConfig() {
        MethodTracer.i(39800)
        sealCallManager?.also { sealCallManager ->
            mHYFenvaNiaBaseBasicOperateUseCase.handleGameCustomUIConfig(sealCallManager, successCallback = {
                HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(TAG, "onGameCustomUIConfig", "ui config success")
            }, failCallback = {
                HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(TAG, "onGameCustomUIConfig", "ui config fail")
            })
        }
        MethodTracer.o(39800)
    }

    override fun onGameEmptySeatClickEvent(dataJson: String?) {
        MethodTracer.i(39793)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGameEmptySeatClickEvent", "dataJson = $dataJson")
        // An empty-seat tap is treated as a join request, with the seat payload forwarded to the
        // manager.
        userIn(dataJson)
        MethodTracer.o(39793)
    }

    /**
     * Treats "keep observing" as a return to idle: an idle game state change is replayed, which
     * clears the round audit map, and then the local player's status is force-published from the
     * manager's status map, with idle used when the user has no entry.
     */
    override fun onGameKeepObserveClickEvent(result: Map<String, Any?>) {
        MethodTracer.i(39795)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGameKeepObserveClickEvent", "result = ${JsonUtils2.toJson(result)}")
        onGameStateChange("SEAL_GAME_STATUS_IDLE", "")
        // The user id here comes from SessionManager, whereas onPlayerStateChange reads it from
        // SessionUserChecker.
        val userId = SessionManager.getInstance().getUserId().toString()
        val playerStatus = HYFenvaNiaInnerManager.get().playerStatusMap[userId]
        postMyStatus(playerStatus ?: "SEAL_PLAYER_STATUS_IDLE")
        MethodTracer.o(39795)
    }

    override fun onGameKeywordCallback(dataJson: String?) {
        MethodTracer.i(39791)
        // The keyword is stored on the manager only when the use case invokes the callback;
        // otherwise the previous keyword stays.
        mHYFenvaNiaBaseBasicOperateUseCase.onGameExtraInfo(dataJson) { keyWord ->
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGameKeywordCallback", "keyWord = $keyWord")
            HYFenvaNiaInnerManager.get().keyword = keyWord
        }
        MethodTracer.o(39791)
    }

    override fun onGameParseRoundId(userId: String?, dataJson: String?) {
        MethodTracer.i(39799)
        // The parsed round id is not stored in this class; the callback only logs a fixed message.
        mHYFenvaNiaBaseBasicOperateUseCase.parseRoundId(userId, dataJson) { roundId ->
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGameParseRoundId", "切换到当前用户操作回合")
        }
        MethodTracer.o(39799)
    }

    override fun onGamePlayerAvatarClickEvent(targetUserId: Long) {
        MethodTracer.i(39792)
        // Only the target id is published, so observers of gameSeatItemClick decide what tapping
        // an avatar does.
        gameSeatItemClick.value = targetUserId
        MethodTracer.o(39792)
    }

    override fun onGamePlayerTurn(userId: String, isTurn: Boolean) {
        MethodTracer.i(39796)
        HYFenvaNiaLogUtil.getLogProvider()
            .logInfoWithArgs(TAG, "onGamePlayerTurn", "uid = $userId, isTurn = $isTurn, mGameTurnUid = ${HYFenvaNiaInnerManager.get().lastUserId}")
        // The callback passed to updateSpeakerState is empty, so this class reacts to turn changes
        // only by logging; both log lines read lastUserId from the manager.
        mHYFenvaNiaBaseBasicOperateUseCase.updateSpeakerState(userId, isTurn) {
        }
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGamePlayerTurn", "切换玩家回合：" + HYFenvaNiaInnerManager.get().lastUserId)
        MethodTracer.o(39796)
    }

    override fun onGamePublishMessage(dataJson: String?) {
        MethodTracer.i(39797)
        // Chat content reaches the manager only when the use case parses the payload and calls
        // back.
        mHYFenvaNiaBaseBasicOperateUseCase.onGameMessageReceived(dataJson) { content ->
            // 回调游戏消息回调
            HYFenvaNiaInnerManager.get().notifyGameComment(content)
        }
        MethodTracer.o(39797)
    }

    override fun onGameRuleChange(dataJson: String?) {
        MethodTracer.i(39798)
        // After a room event, the status is re-read from the manager instead of the payload, so
        // buttons that depend on room rules are refreshed without waiting for a player state
        // event.
        mHYFenvaNiaBaseBasicOperateUseCase.onRoomEvent(dataJson) {
            val playerStatus = HYFenvaNiaInnerManager.get().currentPlayerStatus
            notifyMyStatus(playerStatus)
        }
        MethodTracer.o(39798)
    }

    override fun onGameReadyFinish() {
        MethodTracer.i(39786)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGameReadyFinish", "游戏准备完成")
        // This flag is not among the streams resetState clears.
        gameReadyFinish.value = true
        MethodTracer.o(39786)
    }

    /**
     * Like keep-observe it first replays an idle state; then a player still in the game is sent
     * straight to prepare through sealCallManager, while anyone else is force-published as idle
     * without consulting the status map.
     */
    override fun onGameReplayClickEvent(result: Map<String, Any?>) {
        MethodTracer.i(39794)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGameReplayClickEvent", "")
        onGameStateChange("SEAL_GAME_STATUS_IDLE", "")
        if (HYFenvaNiaInnerManager.get().isPlayerInGame()) {
            userPrepare()
        } else {
            postMyStatus("SEAL_PLAYER_STATUS_IDLE")
        }
        MethodTracer.o(39794)
    }

    override fun onGameSettled(channel: String, dataJson: String?) {
        MethodTracer.i(39802)
        // A settle bean is published only when the use case yields one, but the manager is told
        // about settlement on every call, including payloads that yield no bean.
        mHYFenvaNiaBaseBasicOperateUseCase.onRoomMessage(dataJson) { gameSettleInfoBean ->
            gameSettle.value = gameSettleInfoBean
        }
        HYFenvaNiaInnerManager.get().notifyGameSettled()
        MethodTracer.o(39802)
    }

    override fun onGameStateChange(status: String, dataJson: String?) {
        MethodTracer.i(39789)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onGameStateChange", "status = $status, dataJson = $dataJson")
        val inner = HYFenvaNiaInnerManager.get()
        // Compared before notifyGameStateChange runs at the end of this method; for example, if
        // the manager already holds IDLE, another IDLE gives false, so
        // delayNotifyOperatePanelStatus only lowers the dialog flag instead of restarting the
        // timer.
        val isChangeStatus = status != inner.gameStatus
        // 结束大轮次回合，清空之前回合数据
        if (status == "SEAL_GAME_STATUS_IDLE") {
            // The audit map is emptied before the use case sees the idle state, so alert payloads
            // after this start auditing from an empty map.
            mGameRoundAuditData.clear()
        }
        // The status is reported and published to gameStatus only from the use case's callback, so
        // a state the use case does not accept is neither reported nor shown, though the manager
        // is still notified below.
        mHYFenvaNiaBaseBasicOperateUseCase.handleGameStateChange(status, dataJson) {
            reportHYFenvaNiaRdsEventGameStatusChanged(status)
            gameStatus.value = status
        }
        // The delayed panel logic runs only when the manager says the local user is not in the
        // game.
        if (!inner.userIn) {
            delayNotifyOperatePanelStatus(isChangeStatus)
        }
        inner.notifyGameStateChange(status)
        MethodTracer.o(39789)
    }

    override fun onOperateButtonClickReport(type: HYFenvaNiaOperateButtonType) {
        MethodTracer.i(39805)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onOperateButtonClickReport", "type = $type")
        // The click type is forwarded unchanged for observers to report.
        operateButtonClickReport.value = type
        MethodTracer.o(39805)
    }

    override fun onOperateButtonExposureReport(type: HYFenvaNiaOperateButtonType) {
        MethodTracer.i(39806)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onOperateButtonExposureReport", "type = $type")
        // Mirrors the click report path for exposure events.
        operateButtonExposureReport.value = type
        MethodTracer.o(39806)
    }

    override fun onPlayerPositionChange(userId: String, rectF: RectF) {
        MethodTracer.i(39787)
        HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(TAG, "onPlayerPositionChange", "userId = $userId, rectF = $rectF")
        // The use case decides which pair to publish; handlePlayerStatus publishes a pair with a
        // null rect when an idle player's stored position is removed.
        mHYFenvaNiaBaseBasicOperateUseCase.onPlayerPositionChange(userId, rectF) { pair ->
            playerAvatarPosition.value = pair
        }
        MethodTracer.o(39787)
    }

    override fun onPlayerStateChange(userId: String, playerStatus: String?, dataJson: String?) {
        MethodTracer.i(39788)
        HYFenvaNiaLogUtil.getLogProvider()
            .logDebugWithArgs(TAG, "onPlayerStateChange", "mLastCurrentPlayerStatus = $mLastCurrentPlayerStatus, userId = $userId, playerStatus = $playerStatus, dataJson = $dataJson")
        val gameInnerManager = HYFenvaNiaInnerManager.get()
        // A null status is treated as idle, so it removes the player's avatar position like an
        // explicit idle event.
        val playerStatus = playerStatus ?: "SEAL_PLAYER_STATUS_IDLE"
        // Compared as strings with the SDK's userId, so the local user is matched only when both
        // render the id identically.
        val currentUserId = SessionUserChecker.currentUserId().toString()
        val isCurrentPlayer = userId == currentUserId
        if (isCurrentPlayer) {
            reportPlayerStatusChanged(playerStatus)
        }
        // Order matters: handlePlayerStatus compares against mLastCurrentPlayerStatus to tell a
        // fresh join from a cancelled ready, so the field is updated only after it runs. For the
        // local user, READY then JOINED calls onCurrentPlayerCancelReady(1), and IDLE then JOINED
        // calls onCurrentPlayerJoined().
        handlePlayerStatus(userId, playerStatus, isCurrentPlayer, gameInnerManager)
        if (isCurrentPlayer) {
            // Only the local user's events advance this field, so other players' statuses never
            // affect the join or cancel decision.
            mLastCurrentPlayerStatus = playerStatus
        }
        // 收到 userId != currentUserId 时候 也需要更新本人状态
        val currentPlayerStatus = gameInnerManager.playerStatusMap[currentUserId] ?: "SEAL_PLAYER_STATUS_IDLE"
        notifyMyStatus(currentPlayerStatus)
        // The manager is notified on every event, even when notifyMyStatus found the bean
        // unchanged.
        gameInnerManager.notifyCurrentPlayerStatusChanged(currentPlayerStatus)
        MethodTracer.o(39788)
    }

    override fun onSnakeAdventureReviveEvent(data: HYFenvaNiaSnakeAdventureReviveBean) {
        MethodTracer.i(39807)
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onSnakeAdventureReviveEvent", "data = ${JsonUtils2.toJson(data)}")
        // The revive bean is published as received; no use case is involved.
        snakeAdventureRevive.value = data
        MethodTracer.o(39807)
    }

    override fun invokeServerTarget(eventName: String, channel: String, env: Int, appId: String, gameId: String, dataJson: String, completion: (ITResponse<String>) -> Unit) {
        MethodTracer.i(39804)
        // Passes this contract and every event field to the use case's trackGameEvent.
        mHYFenvaNiaBaseBasicOperateUseCase.trackGameEvent(this, eventName, channel, env, appId, gameId, dataJson)
        MethodTracer.o(39804)
    }

    /**
     * Unlike clearPreGameData, this reports the leave to the manager with the given source and
     * then resets it for destruction.
     */
    fun release(releaseSource: Int) {
        MethodTracer.i(39809)
        resetState()
        HYFenvaNiaInnerManager.get().onLeave(releaseSource)
        HYFenvaNiaInnerManager.get().resetOnDestroy()
        MethodTracer.o(39809)
    }

    /**
     * 更新游戏系统弹窗状态
     */
    private fun updateGameAlertDialogState(dataJson: String?) {
        MethodTracer.i(39814)
        // runCatching absorbs a malformed JSON payload, leaving the dialog flag and timer
        // untouched; a null payload is skipped as well.
        runCatching {
            dataJson?.let { json ->
                val isShowSystemDialog = JSONObject(json).optString("state", "") == "show"
                HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "updateGameAlertDialogState", "弹窗更新 = $isShowSystemDialog")
                gameSystemDialog.value = isShowSystemDialog
                // 如果需要显示系统弹窗，取消定时器
                if (isShowSystemDialog) {
                    // A shown system dialog stops the pending five-second panel timer so the panel
                    // does not open while the dialog is up; hiding the dialog does not restart it.
                    gameJob?.cancel()
                    gameJob = null
                }
            }
        }
        MethodTracer.o(39814)
    }

    /**
     * 处理玩家状态变化
     */
    private fun handlePlayerStatus(userId: String, playerStatus: String?, isCurrentPlayer: Boolean, gameManager: HYFenvaNiaInnerManager) {
        MethodTracer.i(39817)
        when (playerStatus) {
            "SEAL_PLAYER_STATUS_IDLE" -> {
                // A removal is published only when the manager actually held a position for this
                // user, so repeated idle events publish a single removal.
                if (gameManager.playerPosition.remove(userId) != null) {
                    playerAvatarPosition.value = Pair(userId, null)
                    HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "onPlayerStateChange", "通知用户 $userId 头像移除")
                }
                if (isCurrentPlayer) {
                    gameManager.onCurrentPlayerIdle()
                }
            }

            "SEAL_PLAYER_STATUS_JOINED" -> {
                if (isCurrentPlayer) {
                    // A move into JOINED is classified by the local user's previous status; from
                    // any other previous status, such as JOINED itself, neither manager call is
                    // made.
                    if (mLastCurrentPlayerStatus == "SEAL_PLAYER_STATUS_IDLE") {
                        gameManager.onCurrentPlayerJoined()
                    } else if (mLastCurrentPlayerStatus == "SEAL_PLAYER_STATUS_READY") {
                        gameManager.onCurrentPlayerCancelReady(1)
                    }
                }
            }

            "SEAL_PLAYER_STATUS_READY" -> {
                if (isCurrentPlayer) {
                    // The ready state is set on the manager before onCurrentPlayerReady runs.
                    gameManager.updateCurrentPlayerReadyState(1)
                    gameManager.onCurrentPlayerReady()
                }
            }

            else -> {
            }
        }
        MethodTracer.o(39817)
    }

    /**
     * 通知用户本人状态改变
     */
    private fun notifyMyStatus(myCurrentStatus: String) {
        MethodTracer.i(39811)
        val isShowStartButton = mHYFenvaNiaBaseBasicOperateUseCase.canShowJoinGame(myCurrentStatus)
        val isShowJoinButton = mHYFenvaNiaBaseBasicOperateUseCase.isPlayerSeated(myCurrentStatus)
        val isShowCancelButton = mHYFenvaNiaBaseBasicOperateUseCase.canShowStartGame(myCurrentStatus)
        val isReadyForStart = mHYFenvaNiaBaseBasicOperateUseCase.isPlayerJoined(myCurrentStatus)
        val isReadyAfterCancel = mHYFenvaNiaBaseBasicOperateUseCase.isPlayerReady(myCurrentStatus)
        // The flags are passed by position, so the constructor parameter order of
        // HYFenvaNiaMyStatus decides which flag lands in which field.
        val myStatusBean = HYFenvaNiaMyStatus(
            myCurrentStatus,
            isShowStartButton,
            isShowJoinButton,
            isShowCancelButton,
            isReadyForStart,
            isReadyAfterCancel
        )
        // Assigns only when the new bean is not equal to the current one by its equals, so two
        // events that map to the same status and flags notify observers once; postMyStatus skips
        // this check.
        if (myStatus.value != myStatusBean) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(TAG, "notifyMyStatus", "通知用户本人状态改变 status = $myCurrentStatus")
            myStatus.value = myStatusBean
        }
        MethodTracer.o(39811)
    }

    /**
     * 上报游戏状态变化
     */
    private fun reportHYFenvaNiaRdsEventGameStatusChanged(status: String?) {
        // Reporting is skipped when the manager has no game data; otherwise the room, biz, scene,
        // name and channel go out with the status, the manager's player id set and extra info, and
        // a null status is sent as an empty string.
        MethodTracer.i(39815)
        val gameData = HYFenvaNiaInnerManager.get().gameData
        gameData?.also { data ->
            val extraInfo = HYFenvaNiaInnerManager.get().extraInfo
            val playerIds = HYFenvaNiaInnerManager.get().playerIdSet
            val dBasicData = HYFenvaNiaRDSBasicData(
                data.gameRoomId,
                data.bizId,
                data.sceneType,
                data.gameName,
                data.channel
            )
            HYFenvaNiaRdsUtil.reportGameStatusChanged(
                dBasicData,
                status.orEmpty(),
                playerIds,
                extraInfo
            )
        }
        MethodTracer.o(39815)
    }

    /**
     * 上报玩家状态变化
     */
    private fun reportPlayerStatusChanged(status: String?) {
        // Same payload as the game status report but sent through reportPlayerListChanged, and
        // called only for the local user's own status changes.
        MethodTracer.i(39816)
        val gameData = HYFenvaNiaInnerManager.get().gameData
        gameData?.also { data ->
            val playerIds = HYFenvaNiaInnerManager.get().playerIdSet
            val extraInfo = HYFenvaNiaInnerManager.get().extraInfo
            val dBasicData = HYFenvaNiaRDSBasicData(
                data.gameRoomId,
                data.bizId,
                data.sceneType,
                data.gameName,
                data.channel
            )
            HYFenvaNiaRdsUtil.reportPlayerListChanged(
                dBasicData,
                status.orEmpty(),
                playerIds,
                extraInfo
            )
        }
        MethodTracer.o(39816)
    }
    
    /**
     * Read-only views of the private streams: observers cannot write to them, so every update goes
     * through the handlers above.
     */
    val mGameReadyFinishLiveData: LiveData<Boolean>
        get() = gameReadyFinish
    val playerAvatarPositionLiveData: LiveData<Pair<String, RectF?>>
        get() = playerAvatarPosition
    val myStatusMutableLiveData: LiveData<HYFenvaNiaMyStatus>
        get() = myStatus
    /**
     * Returns the manager's live data, so its value reflects the manager's state rather than
     * anything this class sets.
     */
    val gameSDKInitStatusLiveData: LiveData<Boolean>
        get() = gameSDKInitStatus
    val gameStatusLiveData: LiveData<String>
        get() = gameStatus
    val gameSeatItemClickLiveData: LiveData<Long>
        get() = gameSeatItemClick
    val gameOperatePanelLiveData: LiveData<Boolean>
        get() = gameOperatePanel
    val gameLoadSuccessLiveData: LiveData<Boolean>
        get() = gameLoadSuccess
    val gameSystemDialogLiveData: LiveData<Boolean>
        get() = gameSystemDialog
    val gameDestroyLiveData: LiveData<Boolean>
        get() = gameDestroy
    val gameSettleLiveData: LiveData<HyFenvaNiaSettleInfoBean?>
        get() = gameSettle
    val operateButtonClickReportLiveData: LiveData<HYFenvaNiaOperateButtonType>
        get() = operateButtonClickReport
    val operateButtonExposureReportLiveData: LiveData<HYFenvaNiaOperateButtonType>
        get() = operateButtonExposureReport
    val snakeAdventureReviveEventLiveData: LiveData<HYFenvaNiaSnakeAdventureReviveBean>
        get() = snakeAdventureRevive

    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        private const val TAG = "HYFenvaNiaViewModel"
    }
}
