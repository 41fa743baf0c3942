/*
 * Receives the game engine's ISudFSMMG callbacks, translates engine state names into SEAL status
 * strings and click events, and forwards them to the delegate on sealContext.sealInfo.gameParams
 * and to the sealInfo's notification manager. The game-state and player-state callbacks reply to
 * the engine handle inside a finally block, so a reply goes out even if conversion throws, and
 * then broadcast and report the callback. Player states pass through one PlayerStatusConverter
 * whose per-user state persists across callbacks until resetPlayerStatusConverter is called. An
 * expired code triggers a network token refresh whose result is stored in sealInfo.gameToken and
 * pushed to the ISudFSTAPP.
 */
package com.zentezo.seal.sud.notification

import android.text.TextUtils
import com.zentezo.seal.SealContext
import com.zentezo.seal.extensions.fromJsonOrNull
import com.zentezo.seal.extensions.gson
import com.zentezo.seal.extensions.logD
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.extensions.toJsonString
import com.zentezo.seal.model.SealRoundInfo
import com.zentezo.seal.network.SealNetwork
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.report.SealTracker
import com.zentezo.seal.sud.state.SudGIPMGState
import com.zentezo.seal.utils.PlayerStatusConverter
import fm.ocean.seal.protocol.request.RequestRefreshGameToken
import org.json.JSONException
import org.json.JSONObject
import sud.reply.ReplyHelper.replyFail
import sud.reply.ReplyHelper.replySuccess
import tech.renlefen.gip.core.ISudFSMMG
import tech.renlefen.gip.core.ISudFSMStateHandle
import tech.renlefen.gip.core.ISudFSTAPP

class SealSudNotificationManager constructor(private val sealContext: SealContext) :
    ISudFSMMG {

  /**
   * Created on first access through playerStatusConverter and kept for the manager's lifetime, so
   * statuses recorded for one player stay visible to later callbacks.
   */
  private val playerStatusConverterLazy = lazy {
    PlayerStatusConverter()
  }

  override fun onExpireCode(iSudFSMStateHandle: ISudFSMStateHandle, dataJson: String) {
    // extraData is cast safely; if it is not an ISudFSTAPP the refreshed token is still stored in
    // sealInfo but not pushed to the app.
    refreshGameToken(iSudFSMStateHandle, sealContext.sealInfo?.extraData as? ISudFSTAPP)
    SealRdsUtils.reportCallBack("onExpireCode")
  }

  override fun onGameDestroyed() {
    notificationManager?.notifyGameEvent("onGameDestroyed")
    SealRdsUtils.reportCallBack("onGameDestroyed")
  }

  override fun onGameLoadingProgress(progressRatio: Int, done: Int, total: Int) {
  }

  override fun onGameLog(log: String) {
    logD(log)
  }

  override fun onGameStarted() {
    SealTracker.addOrUpdateTimeList(
      arrayOf("EVENT_SUPPORT_SEAL_GAME_LOAD_COST"),
      endTime = System.currentTimeMillis()
    )
    // Load success is reported only when both extraData and the game view exist, while the
    // load-cost timing above is recorded regardless.
    sealContext.sealInfo?.apply {
      extraData?.let { extra ->
        gameParams?.view?.let {
          sealContext.handleLoadGameSuccess(it, extra)
        }
      }
    }

    notificationManager?.notifyGameEvent("onGameStarted")
    SealRdsUtils.reportCallBack("onGameStarted")
  }

  override fun onGameStateChange(
    iSudFSMStateHandle: ISudFSMStateHandle,
    state: String,
    dataJson: String
  ) {
    // Starts as success so that unhandled states, or a null sealInfo, are still acknowledged; only
    // the headphone and microphone branches can turn it to false.
    var replySuccess = true
    try {
      // The elvis chain tries click events first, then game statuses, then the headphone and
      // microphone states.
      sealContext.sealInfo?.also { sealInfo ->
        convertSelfClickEvent(state)?.let {
          notificationProtocol?.onClickEvent(it, emptyMap())
          logI(TAG_NOTIFICATION, "onClickEvent clickEvent=$it")
        } ?: convertSudGameStatus(state, dataJson)?.let { sealGameStatus ->
          sealInfo.gameStatus = sealGameStatus
          notificationProtocol?.onGameStateChange(sealGameStatus, dataJson)
          logI(TAG_NOTIFICATION, "onGameStateChange sealGameStatus=$sealGameStatus")
          // A settlement also reaches onGameSettled, but only with a non-empty gameParams.channel;
          // a null or "" channel skips that call and its report.
          if (sealGameStatus == "SEAL_GAME_STATUS_SETTLE") {
            sealInfo.gameParams?.apply {
              val settledChannel = channel
              if (!settledChannel.isNullOrEmpty()) {
                notificationDelegate?.onGameSettled(settledChannel, dataJson)
                SealRdsUtils.reportCallBack("onGameSettled", "dataJson:$dataJson")
              }
            }
          }
        } ?: if (state == "mg_common_self_headphone") {
          val data = fromJsonOrNull<SudGIPMGState.MGCommonSelfHeadphone>(dataJson)
          // An unparsable payload replies fail without asking the delegate to change audio.
          if (data == null) {
            replySuccess = false
          } else {
            val pull = data.isOn
            val flag = notificationProtocol?.onGamePullAllOtherRTC(pull)
            SealRdsUtils.reportCallBack(
              "onGamePullAllOtherRTC", (
                mapOf(
                  "pull" to pull,
                  "result" to flag
                )
              ).toJsonString()
            )
            // flag is null when no delegate is set, so a missing delegate also replies fail; the
            // microphone branch below works the same way.
            replySuccess = flag == true
          }
        } else if (state == "mg_common_self_microphone") {
          val data = fromJsonOrNull<SudGIPMGState.MGCommonSelfMicrophone>(dataJson)
          if (data == null) {
            replySuccess = false
          } else {
            val push = data.isOn
            val flag = notificationProtocol?.onGamePushSelfRTC(push)
            SealRdsUtils.reportCallBack(
              "onGamePushSelfRTC", (
                mapOf(
                  "push" to push,
                  "result" to flag
                )
              ).toJsonString()
            )
            replySuccess = flag == true
          }
        } else Unit
      }
    } finally {
      // The engine reply is sent before the event is broadcast and reported.
      if (replySuccess) {
        replySuccess(iSudFSMStateHandle)
      } else {
        replyFail(iSudFSMStateHandle)
      }
      notificationManager?.notifyGameEvent(
        "onGameStateChange",
        "dataJson" to dataJson,
        "state" to state
      )
      SealRdsUtils.reportCallBack(
        "onGameStateChange",
        "state:$state, dataJson:$dataJson"
      )
    }
  }

  override fun onGetGameCfg(iSudFSMStateHandle: ISudFSMStateHandle, dataJson: String) {
    val channelConfig = sealContext.sealInfo?.gameParams?.extraInfo.toString()
    iSudFSMStateHandle.success(channelConfig)
    SealRdsUtils.reportCallBack(
      "onGetGameCfg", "sud游戏配置 channelConfig:$channelConfig"
    )
  }

  override fun onGetGameViewInfo(iSudFSMStateHandle: ISudFSMStateHandle, dataJson: String) {
    try {
      // view_size and view_game_rect are added only when the view and edge insets exist, so the
      // engine may get just ret_code and ret_msg.
      val gameViewInfo = buildGameViewInfo()
      logI(TAG_NOTIFICATION, "notifyGameViewInfo:$gameViewInfo")
      iSudFSMStateHandle.success(gameViewInfo)
    } catch (e: JSONException) {
      logE(TAG_NOTIFICATION, e)
      SealRdsUtils.postEvent("EVENT_SEAL_CATCH_BLOCK_ERROR") {
        with(SealRdsUtils) { putExceptionError(
          "onGetGameViewInfo, dataJson=$dataJson",
          -1, e
        ) }
      }
    }
    SealRdsUtils.reportCallBack("onGetGameViewInfo", "dataJson=$dataJson")
  }

  override fun onPlayerStateChange(
    iSudFSMStateHandle: ISudFSMStateHandle,
    userId: String,
    state: String,
    dataJson: String
  ) {
    try {
      // Captain and avatar-click states are consumed here and never reach the converter, though
      // the finally block still replies success.
      if (handleSpecialPlayerEvent(userId, state, dataJson)) return
      convertPlayerState(userId, state, dataJson)?.also { sealPlayerStatus ->
        dispatchPlayerState(userId, sealPlayerStatus, dataJson)
      }
    } finally {
      // The same fixed success reply is sent whatever the conversion produced.
      iSudFSMStateHandle.success("{\"ret_code\": 0, \"ret_msg\": \"success\"}")
      notificationManager?.notifyGameEvent(
        "onPlayerStateChange",
        "userId" to userId,
        "dataJson" to dataJson,
        "state" to state
      )
      SealRdsUtils.reportCallBack(
        "onPlayerStateChange",
        "state:$state, uid:$userId, dataJson:$dataJson"
      )
    }
  }

  private fun convertSudGameStatus(state: String, dataJson: String): String? {
    return when (state) {
      "mg_common_game_settle" -> {
        // A settle state marks the end of the end-game cost timing as well as mapping to the
        // settle status.
        SealTracker.addOrUpdateTimeList(
          arrayOf("EVENT_SUPPORT_SEAL_FUNC_END_GAME_COST"),
          endTime = System.currentTimeMillis()
        )
        "SEAL_GAME_STATUS_SETTLE"
      }
      "mg_common_game_state" -> {
        try {
          // gameState maps 1 to LOADING, 2 to PLAYING and anything else to IDLE; a missing key
          // reads as 0 through optInt, so it also gives IDLE.
          when (JSONObject(dataJson).optInt("gameState")) {
            1 -> {
              // a game that is already playing is not moved back to loading
              if (!TextUtils.equals(
                  sealContext.sealInfo?.gameStatus,
                  "SEAL_GAME_STATUS_PLAYING"
                )
              ) "SEAL_GAME_STATUS_LOADING" else null
            }
            2 -> "SEAL_GAME_STATUS_PLAYING"
            else -> "SEAL_GAME_STATUS_IDLE"
          }
        } catch (e: JSONException) {
          logE(TAG_NOTIFICATION, e)
          SealRdsUtils.postEvent("EVENT_SEAL_CATCH_BLOCK_ERROR") {
            with(SealRdsUtils) { putExceptionError(
              "state=$state dataJson=$dataJson", -1, e
            ) }
          }
          // Returning null lets onGameStateChange fall through to the audio checks, which do not
          // match this state, so the engine still gets a success reply.
          null
        }
      }
      else -> null
    }
  }

  /**
   * A getter rather than a stored field, so the current sealInfo and delegate are read on every
   * access.
   */
  private val notificationProtocol get() = sealContext.sealInfo?.gameParams?.notificationDelegate

  private fun handleSpecialPlayerEvent(
    userId: String,
    state: String,
    dataJson: String?
  ): Boolean {
    return when (state) {
      "mg_common_player_captain" -> {
        // Only a captain flag for the local user records the set-host timing; the state is
        // consumed either way.
        if (JSONObject(dataJson).getBoolean("isCaptain")) {
          if (TextUtils.equals(
              userId,
              sealContext.userId
            )
          ) {
            SealTracker.addOrUpdateTimeList(
              arrayOf("EVENT_SUPPORT_SEAL_FUNC_SET_HOST_COST"),
              endTime = System.currentTimeMillis()
            )
          }
        }
        true
      }
      "mg_common_self_click_game_player_icon" -> {
        try {
          val uid = JSONObject(dataJson)
            .optString("uid")
          // optString yields an empty uid when the key is absent, so the click is still forwarded.
          notificationProtocol?.onClickEvent(
            "EVENT_AVATAR_CLICK", mapOf(
              "uid" to uid
            )
          )
        } catch (e: Exception) {
          logE(TAG_NOTIFICATION, e)
          SealRdsUtils.postEvent("EVENT_SEAL_CATCH_BLOCK_ERROR") {
            with(SealRdsUtils) { putExceptionError(
              "state=$state dataJson=$dataJson", -1,
              e
            ) }
          }
        }
        true
      }
      else -> false
    }
  }

  val playerStatusConverter get() = playerStatusConverterLazy.value

  private fun convertPlayerState(
    userId: String,
    state: String,
    dataJson: String?
  ): String? {
    return when (state) {
      "mg_common_player_ready" -> {
        // Ready, playing and in are passed to the converter as 2/-2, 4/-4 and 1/-1; the manager is
        // notified only when the converter returns the matching positive status, and
        // notifySealPlayerStatus further limits that to the local user.
        fromJsonOrNull<SudGIPMGState.MGCommonPlayerReady>(dataJson)?.let { playerReady ->
          playerStatusConverter.updateStatus(
            userId,
            if (playerReady.isReady) 2 else -2
          ).also { sealPlayerStatus ->
            if (playerReady.isReady && sealPlayerStatus == "SEAL_PLAYER_STATUS_READY") {
              notifySealPlayerStatus(userId, sealPlayerStatus)
            }
          }
        }
      }
      "mg_common_player_playing" -> {
        fromJsonOrNull<SudGIPMGState.MGCommonPlayerPlaying>(dataJson)?.let { playerPlaying ->
          playerStatusConverter.updateStatus(
            userId,
            if (playerPlaying.isPlaying) 4 else -4
          ).also { sealPlayerStatus ->
            if (playerPlaying.isPlaying) {
              // When playing starts, the round id is saved on gameParams and in the tracker, using
              // empty strings for a missing appId or innerGameConfig.
              sealContext.sealInfo?.gameParams?.channelRoundId =
                playerPlaying.gameRoundId
              SealTracker.saveRoundInfo(
                SealRoundInfo(
                  sealContext.appId ?: "",
                  playerPlaying.gameRoundId,
                  sealContext.sealInfo?.gameParams?.innerGameConfig ?: ""
                )
              )
              if (sealPlayerStatus == "SEAL_PLAYER_STATUS_PLAYING") {
                notifySealPlayerStatus(userId, sealPlayerStatus)
              }
            }
          }
        }
      }
      "mg_common_player_in" -> {
        fromJsonOrNull<SudGIPMGState.MGCommonPlayerIn>(dataJson)?.let { playerIn ->
          playerStatusConverter.updateStatus(
            userId,
            if (playerIn.isIn) 1 else -1
          ).also { sealPlayerStatus ->
            if (sealPlayerStatus == "SEAL_PLAYER_STATUS_IDLE") {
              // A kick (reason 1) that names the local user reports IDLE directly, even when the
              // event's userId is another player.
              if (playerIn.reason == 1 && TextUtils.equals(
                  playerIn.kickUID,
                  sealContext.userId
                )
              ) {
                notificationManager?.reportPlayerStatus("SEAL_PLAYER_STATUS_IDLE")
              }
            } else if (playerIn.isIn && sealPlayerStatus == "SEAL_PLAYER_STATUS_JOINED") {
              notifySealPlayerStatus(userId, sealPlayerStatus)
            }
          }
        }
      }
      else -> null
    }
  }

  private fun dispatchPlayerState(
    userId: String,
    sealPlayerStatus: String,
    dataJson: String?
  ) {
    sealContext.sealInfo?.apply {
      // The whole map is replaced with the converter's current active statuses on each dispatch,
      // while playerStatus changes only for the local user.
      allPlayerStatusMap = playerStatusConverter.getActiveStatuses()
      if (sealContext.userId == userId) {
        playerStatus = sealPlayerStatus
      }
      gameParams?.also { gameParams ->
        gameParams.notificationDelegate?.onPlayerStateChange(
          userId,
          sealPlayerStatus,
          dataJson
        )
      }
    }
    logI(TAG_NOTIFICATION, "onPlayerStateChange userId=$userId,sealPlayerStatus=$sealPlayerStatus")
  }

  fun resetPlayerStatusConverter() {
    // Accessing the lazy value here creates the converter if no player callback has done so yet.
    playerStatusConverter.reset()
  }

  private val notificationManager get() = sealContext.sealInfo?.notificationManager

  private fun convertSelfClickEvent(state: String): String? {
    return when (state) {
      "mg_common_self_click_game_settle_close_btn" -> "EVENT_KEEP_OBSERVE_CLICK"
      "mg_common_self_click_game_settle_again_btn" -> "EVENT_REPLAY_CLICK"
      else -> null
    }
  }

  private fun refreshGameToken(
    iSudFSMStateHandle: ISudFSMStateHandle,
    iSudFSTAPP: ISudFSTAPP?
  ) {
    // Missing ids fall back to empty strings so the request can always be built.
    val appId = sealContext.appId ?: ""
    val originChannel =
      sealContext.sealInfo?.gameParams?.originChannel ?: ""
    val gameId = sealContext.sealInfo?.gameParams?.gameId ?: ""
    val request = RequestRefreshGameToken(
      appId,
      originChannel,
      gameId
    )
    // The success callback acts only when the result carries a channel token; otherwise nothing is
    // stored and the handle gets no reply from this method.
    SealNetwork.refreshGameToken(request, { result ->
      result.data?.channelToken?.let { channelToken ->
        sealContext.sealInfo?.gameToken = channelToken.token
        // The token is read back from sealInfo right after being stored, so the app receives the
        // value just saved.
        iSudFSTAPP?.updateCode(
          sealContext.sealInfo?.gameToken,
          null
        )
        iSudFSMStateHandle.success("{}")
      }
    }) { code, e ->
      SealRdsUtils.postEvent("EVENT_SEAL_GET_GAME_TOKEN_FAILED") {
        with(SealRdsUtils) { putExceptionError("sud刷新登录的token失败", code, e) }
      }
      // The failure callback both posts the error event and tracks a login failure with the error
      // code and both game ids.
      SealTracker.trackEvent(
        "EVENT_SUPPORT_SEAL_GAME_LOGIN_FAIL", mapOf(
          "appId" to sealContext.appId,
          "gameId" to sealContext.sealInfo?.gameParams?.channelGameId,
          "sealGameId" to sealContext.sealInfo?.gameParams?.gameId,
          "errorCode" to code
        )
      )
    }
  }

  fun buildGameViewInfo(): String {
    return JSONObject().apply {
      put("ret_code", 0)
      put("ret_msg", "success")
      sealContext.sealInfo?.gameParams?.view?.also {
        put("view_size", JSONObject().apply {
          put("width", it.width)
          put("height", it.height)
        })
      }
      sealContext.sealInfo?.gameParams?.edgeInsets?.also {
        put("view_game_rect", JSONObject().apply {
          put("top", it.top)
          put("left", it.left)
          put("bottom", it.bottom)
          put("right", it.right)
        })
      }
    }.toString()
  }

  private fun notifySealPlayerStatus(userId: String, sealPlayerStatus: String) {
    // Reports go to the manager only for the local user; other players' statuses reach the
    // delegate through dispatchPlayerState instead.
    if (TextUtils.equals(userId, sealContext.userId)) {
      notificationManager?.reportPlayerStatus(sealPlayerStatus)
    }
  }

  companion object {
    /**
     * Log tag shared by every log call in this class.
     */
    private const val TAG_NOTIFICATION = "SudMGP_Notify"
  }
}
