/*
 * Wraps game-room operations shared by concrete use cases, reading and writing the player
 * statuses, game config, game status, speaker and position state held by the
 * HYFenvaNiaInnerManager singleton. The start, join, seated and joined checks compare status
 * strings against that shared map and config. comebackGameLobby and handleGameCustomUIConfig
 * forward notifyStateChange calls through a SealCallManager and report the outcome asynchronously
 * by callback name. calculateGameViewRect sizes a canvas to the subclass's aspectRatio, and
 * subclasses may override the room, audit and extra-info hooks, which do nothing here. Pushed game
 * messages flow from onGameMessageReceived through handleGameMessages to parseMsgPhrase, and
 * parseRoundId is the only method that uses viewModelScope.
 */
package com.zentezo.hy.small.game.useCase.biz.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.TextureView
import android.view.ViewGroup
import ui.util.ScreenUtils
import app.session.SessionUserChecker
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.small.game.bean.HyFenvaNiaSettleInfoBean
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager
import com.zentezo.hy.small.game.mvvm.viewModel.HYFenvaNiaViewModel
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.seal.callback.ISealCallback
import com.zentezo.seal.manager.SealCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * ****************************************************************
 * 业务场景 -> 基础操作: 业务角度进行的操作
 * ****************************************************************
 */
abstract class HYFenvaNiaBasicOperateBaseUseCase(val viewModelScope: CoroutineScope) {

    companion object

    /**
     * 是否满足显示开始游戏的条件
     */
    fun canShowStartGame(status: String?): Boolean {
        // Counts seats whose status is the READY string; the isEmpty branch yields the same 0 that
        // filtering an empty map would.
        val readyPlayerNum =
            if (HYFenvaNiaInnerManager.get().playerStatusMap.isEmpty()) {
                0
            } else {
                HYFenvaNiaInnerManager.get().playerStatusMap.filter {
                    it.value == "SEAL_PLAYER_STATUS_READY"
                }.size
            }

        // With no game config loaded, at least 2 ready players are required.
        val miniPlayNum = HYFenvaNiaInnerManager.get().getGameConfig()?.gameMiniPlayNum ?: 2
        // 准备人数是否等于坐席人数
        val isAllReady =
            readyPlayerNum == HYFenvaNiaInnerManager.get().playerStatusMap.size
        // 准备人数是否不少于最小玩家人数
        val isEnoughPlayer = readyPlayerNum >= miniPlayNum
        // Both conditions must hold. Three seated players all READY with a minimum of 2 gives
        // true; three seated with one still JOINED gives 2 == 3, false; an empty map gives 0 == 0
        // but 0 >= 2, false.
        val canShow = isAllReady && isEnoughPlayer

        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaBasicOperateBaseUseCase",
            "canShowStartGame",
            "是否能展示【开始游戏】按钮:${canShow}, 准备用户数量：${readyPlayerNum}, 坐席人数：${HYFenvaNiaInnerManager.get().playerStatusMap.size}"
        )
        return canShow
    }

    /**
     * Only READY counts here; a JOINED player is not ready.
     */
    fun isPlayerReady(status: String?) =
        status == "SEAL_PLAYER_STATUS_READY"

    /**
     * 是否满足展示【加入游戏】的条件
     */
    fun canShowJoinGame(status: String?): Boolean {
        // Only an idle player can be offered the join button; any other status, including null,
        // returns false.
        if (status != "SEAL_PLAYER_STATUS_IDLE") {
            return false
        }
        // -1 marks a missing config and is treated below as having no seat limit.
        val gameMaxPlayNum = HYFenvaNiaInnerManager.get().getGameConfig()?.gameMaxPlayNum ?: -1
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaBasicOperateBaseUseCase",
            "canShowJoinGame",
            "游戏最大席位：${gameMaxPlayNum}, 当前玩家数量：${HYFenvaNiaInnerManager.get().playerStatusMap.size}"
        )
        // With a maximum of 6, five seated players gives true and six gives false.
        return gameMaxPlayNum == -1 || HYFenvaNiaInnerManager.get().playerStatusMap.size < gameMaxPlayNum
    }

    /**
     * 玩家是否就坐
     */
    fun isPlayerSeated(status: String?): Boolean {
        // Seated covers both JOINED and READY, whereas isPlayerJoined below accepts JOINED only,
        // so a READY player counts as seated but not joined.
        return status == "SEAL_PLAYER_STATUS_JOINED"
                || status == "SEAL_PLAYER_STATUS_READY"
    }

    /**
     * 玩家是否已加入游戏
     */
    fun isPlayerJoined(status: String?): Boolean {
        return status == "SEAL_PLAYER_STATUS_JOINED"
    }

    /**
     * 返回游戏大厅
     * @param result 返回结果
     */
    fun comebackGameLobby(
        sealCallManager: SealCallManager,
        result: ((Boolean) -> Unit)?
    ) {
        // Sends an empty JSON object as the payload; the boolean result arrives only through the
        // asynchronous callback, and the return value of invokeMethod is not read.
        sealCallManager.invokeMethod(
            "notifyStateChange", "app_common_game_back_lobby", "{}",
            object : ISealCallback.ICommonCallback {
                override fun onCallback(callbackName: String, vararg results: Any?) {
                    HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                        "HYFenvaNiaBasicOperateBaseUseCase",
                        "comebackGameLobby",
                        "comebackGameLobby callbackName=$callbackName, ${results.contentToString()}"
                    )
                    // Any callback name other than exactly "onSuccess" reports false.
                    if (callbackName == "onSuccess") {
                        // 执行回调
                        result?.invoke(true)
                    } else {
                        // 执行回调
                        result?.invoke(false)
                    }
                }
            }
        )
    }

    /**
     * 创建游戏画布
     * @param viewGroup ViewGroup
     * @return TextureView?
     */
    open fun createGameView(viewGroup: ViewGroup): TextureView? {
        // 由子类实现具体的创建游戏画布逻辑
        return null
    }

    /**
     * 高宽比
     * @return Float
     */
    abstract val aspectRatio: Float

    /**
     * 底部额外偏移量
     * @return Int
     */
    open fun getBottomOffset(): Int = 0

    /**
     * 计算游戏画布窗口位置
     * @param context Context
     * @return RectF
     */
    open fun calculateGameViewRect(context: Context): RectF {

        // 头部菜单高度
        val topOffsetHeight = 57.getDp() + 87.getDp()
        // 底部音视频组件高度
        val bottomOffsetHeight = 56.getDp() + 105.getDp()
        // 取头部和底部中较大的偏移
        val maxOffset = (if (topOffsetHeight < bottomOffsetHeight) {
            // The larger of the top and bottom bands is reserved on both edges, so the canvas
            // stays vertically centred; a subclass can shrink the band through getBottomOffset.
            bottomOffsetHeight
        } else {
            topOffsetHeight
        }) - getBottomOffset()

        // 屏幕的宽度、可用高度
        val bw = ScreenUtils.getScreenWidth(context)
        // Usable height subtracts that band twice, once for the top and once for the bottom.
        val ah = ScreenUtils.getScreenHeight(context) - maxOffset * 2

        // Height is derived from the full screen width, so aspectRatio is height divided by width.
        var width = bw.toFloat()
        // 计算当前游戏大小
        var height = aspectRatio * width

        // 如果高度大于可用高度，等比例缩小（以高为基准）
        if (height > ah) {
            // A 1080-wide screen with aspectRatio 1.5 and ah of 1500 gives height 1620, which
            // exceeds 1500, so width becomes 1000 and height 1500.
            width = ah / aspectRatio
            height = ah.toFloat()
        }
        // 计算最终的上下间距
        val hOffset = (ScreenUtils.getScreenHeight(context) - height) / 2f
        // The returned RectF holds margins, not coordinates, and both offsets are measured against
        // the full screen size rather than ah. Continuing the example on a 1080 x 2340 screen, top
        // and bottom are (2340 - 1500) / 2 = 420, and left and right are (1080 - 1000) / 2 = 40.
        val wOffset = (ScreenUtils.getScreenWidth(context) - width) / 2f
        // 返回RectF对象，表示画布四周的间距
        return RectF().apply {
            // 画布顶部间距
            top = hOffset
            // 画布底部间距
            bottom = hOffset
            // 画布左侧间距
            left = wOffset
            // 画布右侧间距
            right = wOffset
        }
    }

    /**
     * 获取游戏自定义UI或商业化信息配置
     */
    fun handleGameCustomUIConfig(
        sealCallManager: SealCallManager,
        successCallback: ((String) -> Unit)?,
        failCallback: ((String) -> Unit)?
    ) {
        // Without gameData nothing is requested and neither callback fires.
        val room = HYFenvaNiaInnerManager.get().gameData ?: return

        // Exceptions raised while building the request, such as toLong on a non-numeric entry of
        // the game set, are caught here and logged as errors.
        runCatching {

            // 需要查询皮肤的游戏ID列表
            val viperGameIds = HYFenvaNiaManager.get().getGameSet().map { it.toLong() }

            // If getConfigContract returns null, the request is skipped without a log; a missing
            // gameId or channel is sent as an empty string.
            HYFenvaNiaInnerManager.get().getConfigContract()?.loadFenvaNiaSkinInfo(
                targetUserList = viperGameIds.toList(),
                sceneType = room.sceneType,
                gameId = room.gameId ?: "",
                liveId = LiveService.liveModuleService.getCurrentLiveId(),
                channel = room.channel ?: "",
                callback = { skinData ->
                    if (skinData != null) {
                        // The same skinData string is handed to the success and the failure
                        // callback alike, so callers receive the payload either way.
                        val hasCallSuccess = sealCallManager.invokeMethod(
                            "notifyStateChange", "app_common_game_ui_custom_config", skinData,
                            object : ISealCallback.ICommonCallback {
                                override fun onCallback(callbackName: String, vararg results: Any?) {
                                    HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                                        "HYFenvaNiaBasicOperateBaseUseCase",
                                        "onGameCustomUIConfig",
                                        "ui_custom_config callbackName=$callbackName, ${results.contentToString()}"
                                    )
                                    if (callbackName == "onSuccess") {
                                        // 执行成功回调
                                        successCallback?.invoke(skinData)
                                    } else {
                                        // 执行失败回调
                                        failCallback?.invoke(skinData)
                                    }
                                }
                            }
                        )
                        // When invokeMethod itself returns null, the skin-data-null message is
                        // logged.
                        if (hasCallSuccess == null) {
                            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                                "HYFenvaNiaBasicOperateBaseUseCase",
                                "handleGameCustomUIConfig",
                                "获取到的皮肤数据为 null"
                            )
                        }
                    } else {
                        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                            "HYFenvaNiaBasicOperateBaseUseCase",
                            "handleGameCustomUIConfig",
                            "获取到的皮肤数据为 null"
                        )
                    }
                }
            )
        }.onFailure {
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(
                "HYFenvaNiaBasicOperateBaseUseCase",
                "handleGameCustomUIConfig",
                it.message.toString()
            )
        }
    }

    /**
     * 监听房间事件
     * @param eventData String?
     * @param close: Function0<Unit>?
     */
    open fun onRoomEvent(eventData: String?, close: (() -> Unit)?) {
        // 由子类实现具体逻辑
    }

    /**
     * 监听房间消息变化回调
     * @param roomChange String?
     * @param message 消息回调
     */
    open fun onRoomMessage(roomChange: String?, message: ((HyFenvaNiaSettleInfoBean?) -> Unit)?) {
        // 由子类实现
    }

    /**
     * 游戏状态变化
     * @param status String 游戏状态
     * @param dataJson String? 数据信息
     * @param callback: (String) -> Unit 状态回调
     */
    fun handleGameStateChange(
        status: String,
        dataJson: String?,
        callback: ((String) -> Unit)?
    ) {
        HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(
            "HYFenvaNiaBasicOperateBaseUseCase", "handleGameStateChange",
            "state = $status, dataJson = $dataJson"
        )
        // Read before any update, so the comparison at the end sees the previous state.
        val gameStatus = HYFenvaNiaInnerManager.get().gameStatus

        // Entering IDLE clears userIn only if it was set, so notifyCurrentPlayerUserIn fires once
        // per stretch of play, not on every IDLE event.
        if (status == "SEAL_GAME_STATUS_IDLE"
            && HYFenvaNiaInnerManager.get().userIn
        ) {
            HYFenvaNiaInnerManager.get().userIn = false
            if (HYFenvaNiaInnerManager.get().canNotifyPlayerState()) {
                HYFenvaNiaInnerManager.get().notifyCurrentPlayerUserIn()
            }
        }
        // These four states mark the user as in the game. notifyCurrentPlayerPlaying is sent on
        // every such event, even when the same state repeats, whenever canNotifyPlayerState
        // allows.
        when (status) {
            "SEAL_GAME_STATUS_LOADING",
            "SEAL_GAME_STATUS_PLAYING",
            "SEAL_GAME_STATUS_PAUSING",
            "SEAL_GAME_STATUS_SETTLE" -> {
                // 标记当前用户已加入游戏
                HYFenvaNiaInnerManager.get().userIn = true
                if (HYFenvaNiaInnerManager.get().canNotifyPlayerState()) {
                    HYFenvaNiaInnerManager.get().notifyCurrentPlayerPlaying()
                }
            }
        }
        // The callback fires only on an actual transition; PLAYING followed by PLAYING stores
        // nothing and calls nothing.
        if (status != gameStatus) {
            HYFenvaNiaInnerManager.get().gameStatus = status
            HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(
                "HYFenvaNiaBasicOperateBaseUseCase",
                "onGameStateChange",
                "当前游戏状态 status = $status"
            )
            // 执行回调
            callback?.invoke(status)
        }
    }

    /**
     * 游戏状态相关内容埋点
     * @param viewModel HYFenvaNiaViewModel
     * @param eventName 事件名称
     * @param channel 渠道
     * @param type 房间类型
     * @param appId 应用ID
     * @param gameId 游戏ID
     * @param dataJson 数据信息
     */
    fun trackGameEvent(
        viewModel: HYFenvaNiaViewModel,
        eventName: String,
        channel: String,
        type: Int,
        appId: String,
        gameId: String,
        dataJson: String
    ) {
    }

    /**
     * 玩家位置变化
     * @param userId 用户ID
     * @param rectF 相对于游戏画布位置信息
     * @param notify 通知外层代表位置发生变化
     */
    fun onPlayerPositionChange(
        userId: String,
        rectF: RectF,
        notify: ((Pair<String, RectF>) -> Unit)?
    ) {
        // Positions are kept only for users present in playerStatusMap; others are dropped without
        // notice.
        if (HYFenvaNiaInnerManager.get().playerStatusMap.containsKey(userId).not()) {
            return
        }
        // RectF compares by value, so an unchanged rectangle neither writes nor notifies, while a
        // first position compares against null and is always stored.
        if (HYFenvaNiaInnerManager.get().playerPosition[userId] != rectF) {
            // 存储玩家位置
            HYFenvaNiaInnerManager.get().playerPosition.put(userId, rectF)
            // 通知外层发生变化
            notify?.invoke(Pair(userId, rectF))
            // 打印信息
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaViewModel",
                "onPlayerPositionChange",
                "玩家[$userId]头像发生变化：$rectF"
            )
        }
    }

    /**
     * 处理游戏消息
     * @param jsonArray JSONArray
     * @param callback (String) -> Unit?
     */
    open fun handleGameMessages(jsonArray: JSONArray, callback: ((String) -> Unit)?) {
        // The texts of all messages are concatenated without separators.
        val result = StringBuilder()
        for (i in 0 until jsonArray.length()) {

            // getJSONObject throws for a non-object element; when called from
            // onGameMessageReceived, that exception is absorbed by its runCatching.
            val msgObj = jsonArray.getJSONObject(i)
            // Entries that fail to parse yield (0, "") and add nothing to the result.
            val parseMsgResult = parseMsgPhrase(msgObj)

            // A phrase-1 text containing 逃跑 aborts the whole batch: the callback is not invoked
            // and the log line below is skipped, even for texts appended earlier.
            if (parseMsgResult.first == 1 && parseMsgResult.second.contains("逃跑")) {
                return
            }

            // 追加当前的介绍
            result.append(parseMsgResult.second)
        }
        // An empty result, for example when every entry fails to parse, suppresses the callback.
        if (result.isNotEmpty()) {
            // 回调
            callback?.invoke(result.toString())
        }
        HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
            "HYFenvaNiaBasicOperateBaseUseCase", "onGamePublishMessage",
            "解析到的提示词 msg = $result"
        )
    }

    /**
     * 游戏回合审核
     * @param gameRoundAudit MutableMap<String, Boolean>
     * @param gameView TextureView
     * @param livingId String?
     */
    open fun onGameRoundAudit(
        gameRoundAudit: MutableMap<String, Boolean>,
        gameView: TextureView,
        livingId: String?,
        callback: ((Bitmap, String) -> Unit)?
    ) {
        // 由子类实现
    }

    /**
     * 扩展信息
     * @param info String?
     * @param result: ((String) -> Unit)? 执行结果
     */
    open fun onGameExtraInfo(info: String?, result: ((String) -> Unit)?) {
        // 由子类实现
    }

    /**
     * 更新说话人
     * @param userId String
     * @param talking Boolean
     */
    fun updateSpeakerState(
        userId: String,
        talking: Boolean,
        startGame: (() -> Unit)?
    ) {
        // 当前是最后一个说话的人，并且他现在不说话了，那么设置lastUserId为空
        if (userId == HYFenvaNiaInnerManager.get().lastUserId && !talking) {
            // Only the current last speaker falling silent clears lastUserId; silence from anyone
            // else leaves it unchanged.
            HYFenvaNiaInnerManager.get().lastUserId = ""
            return
        }

        if (!talking) return

        // 设置最后说话人员
        HYFenvaNiaInnerManager.get().lastUserId = userId

        // Each talking event while gameStarted is false invokes startGame, so it can run more than
        // once.
        if (!HYFenvaNiaInnerManager.get().gameStarted) {
            startGame?.invoke()
        }
    }

    /**
     * 游戏消息推送
     * @param msgJson String
     * @param callback (String) -> Unit
     */
    open fun onGameMessageReceived(msgJson: String?, callback: ((String) -> Unit)?) {
        // A null message is ignored.
        msgJson ?: return
        // Malformed JSON, and any exception from the parsing chain or the callback, is swallowed
        // here without logging.
        runCatching {
            val jsonObject = JSONObject(msgJson)
            // 提示词语
            // type = 0 系统提示词语
            val type = jsonObject.optInt("type", -1)
            // Only type 0 is handled; a missing type reads as -1, and other types are ignored.
            if (type == 0) {
                // This return leaves onGameMessageReceived itself, because runCatching is inlined.
                val msgJsonArray = jsonObject.optJSONArray("msg") ?: return
                // 解析消息列表
                handleGameMessages(msgJsonArray, callback)
            }
        }
    }

    /**
     * 解析提示词语
     * @param jsonObject JSONObject介绍
     * @return Pair<Int, String>
     */
    fun parseMsgPhrase(jsonObject: JSONObject): Pair<Int, String> {
        try {
            // Phrase = 1 游戏系统提示词
            // Phrase = 2 玩家身份信息提示词
            val phrase = jsonObject.get("phrase")
            // org.json stores integral numbers as Integer, so 1 and 2 match here. A phrase sent as
            // the string "1", or as 1.0, falls through to (0, "").
            when (phrase) {
                1 -> {
                    // A missing text key, or one that is not an object, throws and is caught
                    // below, giving (0, "").
                    val textObj = jsonObject.get("text") as JSONObject
                    // Only the zh-CN text is read; other locales are ignored.
                    val ysText = textObj.optString("zh-CN", "")
                    // Removes the 小管家： prefix wherever it occurs in the text.
                    val gameText = ysText.replace("小管家：", "")
                    return Pair(1, gameText)
                }

                // For identity phrases only the user name is returned; an absent name gives an
                // empty string.
                2 -> {
                    val userObj = jsonObject.get("user") as JSONObject
                    val userName = userObj.optString("name", "")
                    return Pair(2, userName)
                }
            }
        } catch (error: Throwable) {
            HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs(
                "HYFenvaNiaBasicOperateBaseUseCase",
                "parseMsgPhrase",
                "解析提示语出错 errorMessage = ${error.message}"
            )
        }
        // Reached for unknown phrase values and for any parse error.
        return Pair(0, "")
    }

    /**
     * 解析游戏轮次ID
     * @param userId String?
     * @param dataJson String?
     * @param callback: ((String) -> Unit)?
     */
    fun parseRoundId(userId: String?, dataJson: String?, callback: ((String) -> Unit)?) {
        // 异步解析轮询id
        viewModelScope.launch(Dispatchers.IO) {
            // 解析游戏轮询id
            runCatching {
                // Parsing runs on the IO dispatcher; a null dataJson ends the coroutine without
                // touching extraInfo.
                dataJson ?: return@runCatching
                val jsonObject = JSONObject(dataJson)
                val gameRoundId = jsonObject.optString("gameRoundId", "")
                // The shared state and the callback are touched on the main thread.
                withContext(Dispatchers.Main) {
                    // extraInfo is overwritten for every user's data, and set to an empty string
                    // when gameRoundId is absent.
                    HYFenvaNiaInnerManager.get().extraInfo = gameRoundId
                    // 如果不是当前用户，不处理埋点内容
                    if (userId != SessionUserChecker.currentUserId().toString()) {
                        // The comparison uses the string form of the session user ID, so a null
                        // userId never matches.
                        return@withContext
                    }
                    // The round ID is reported only when isPlaying is true in the data for the
                    // current user.
                    val isSupportLocalTrack = jsonObject.optBoolean("isPlaying", false)
                    // 是否上报轮次ID
                    if (isSupportLocalTrack) {
                        // 执行回调
                        callback?.invoke(gameRoundId)
                    }
                }
            }
        }
    }
}
