/*
 * Collects small-game telemetry into parameter maps and posts each one as a named event through
 * RDSAgent.postEvent. Every public reporter goes through reportEvent, which builds a fresh map on
 * each call, lets the caller's block fill it, and then posts it. As a result no state is shared
 * between calls and no call order is needed. Every reporter except reportSdkInit first copies
 * room-level fields from HYFenvaNiaRDSBasicData via putBasicData and then adds its own keys.
 */
package com.zentezo.hy.small.game.util

import com.zentezo.hy.small.game.bean.HYFenvaNiaRDSBasicData
import com.dorvinia.cylavik.rds.RDSAgent
import com.zentezo.component.itnet.base.ext.toJson

/**
 * 小游戏RDS
 */
object HYFenvaNiaRdsUtil {

    /**
     * Keys that the block sets to null stay in the map with null values and are posted that way,
     * not dropped.
     */
    private fun reportEvent(event: String, block: MutableMap<String, Any?>.() -> Unit) {
        val params = mutableMapOf<String, Any?>()
        block.invoke(params)
        // Posting happens only after the block returns, so the block must fill every key before
        // this line runs.
        RDSAgent.postEvent(event, params, true)
    }

    /**
     * sdk 初始化
     * @param status sdk初始化结果
     * @param code sdk初始化失败码
     */
    fun reportSdkInit(status: Int, sealAppId: String, sealToken: String, code: Int? = null) {
        // Unlike the other reporters, this one carries no base room fields, because no
        // HYFenvaNiaRDSBasicData is passed in.
        reportEvent("EVENT_HEIYE_SMALL_GAME_SDK_INIT") {
            this["status"] = status
            this["sealAppId"] = sealAppId
            this["sealToken"] = sealToken
            // code defaults to null, so a successful init still sends a code key whose value is
            // null.
            this["code"] = code
        }
    }

    /**
     * 游戏进入房间
     * @param status 游戏加载结果
     * @param code 游戏加载结果失败码
     */
    fun reportLoadGame(
        data: HYFenvaNiaRDSBasicData,
        status: Int,
        code: Int? = null,
        errMessage: String? = null,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_LOAD_GAME") {
            // Base fields are written first, and status, code and errMessage use different keys,
            // so none of them overwrites a base field.
            putBasicData(this, data)
            this["status"] = status
            this["code"] = code
            this["errMessage"] = errMessage
        }
    }

    /**
     * 小游戏开始
     */
    fun reportStartGame(
        data: HYFenvaNiaRDSBasicData,
        gamePlayerList: Set<String>,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_START_GAME") {
            putBasicData(this, data)
            // The player set is flattened with toJson into a single value rather than stored in
            // the map as a collection.
            this["gamePlayerList"] = gamePlayerList.toJson()
        }
    }

    /**
     * 小游戏结束
     */
    fun reportCloseGame(
        data: HYFenvaNiaRDSBasicData,
        gamePlayerList: Set<String>,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_CLOSE_GAME") {
            putBasicData(this, data)
            this["gamePlayerList"] = gamePlayerList.toJson()
        }
    }

    /**
     * 游戏操作和状态回传
     */
    fun reportPlayerOperate(
        data: HYFenvaNiaRDSBasicData,
        gameStatus: String,
        gamePlayerList: Set<String>,
        gameRoundId: String,
        operateType: Int,
        releaseSource: Int,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_PLAYER_OPERATE") {
            putBasicData(this, data)
            this["gameStatus"] = gameStatus
            this["gamePlayerList"] = gamePlayerList.toJson()
            this["gameRoundId"] = gameRoundId
            this["operateType"] = operateType
            this["releaseSource"] = releaseSource
        }
    }

    /**
     * 游戏房间玩家列表回传
     */
    fun reportPlayerListChanged(
        data: HYFenvaNiaRDSBasicData,
        gameStatus: String,
        gamePlayerList: Set<String>,
        gameRoundId: String,
    ) {
        // Sends exactly the same key set as reportGameStatusChanged, so only the event name tells
        // the two apart.
        reportEvent("EVENT_HEIYE_SMALL_GAME_PLAYER_LIST_CHANGED") {
            putBasicData(this, data)
            this["gameStatus"] = gameStatus
            this["gamePlayerList"] = gamePlayerList.toJson()
            this["gameRoundId"] = gameRoundId
        }
    }

    /**
     * 游戏状态回传
     */
    fun reportGameStatusChanged(
        data: HYFenvaNiaRDSBasicData,
        gameStatus: String,
        gamePlayerList: Set<String>,
        gameRoundId: String,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_GAME_STATUS_CHANGED") {
            putBasicData(this, data)
            this["gameStatus"] = gameStatus
            this["gamePlayerList"] = gamePlayerList.toJson()
            this["gameRoundId"] = gameRoundId
        }
    }

    /**
     * 游戏房间消息回传
     * @param isHit 是否是脏词
     */
    fun reportMessageHit(
        data: HYFenvaNiaRDSBasicData,
        gameRoundId: String,
        keyword: String,
        inputContent: String,
        isHit: Int,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_MESSAGE_HIT") {
            putBasicData(this, data)
            this["gameRoundId"] = gameRoundId
            this["keyword"] = keyword
            this["inputContent"] = inputContent
            // isHit is sent as the Int the caller passes, not as a Boolean.
            this["isHit"] = isHit
        }
    }

    /**
     * 游戏房间图片审核回传
     */
    fun reportImageAudit(
        data: HYFenvaNiaRDSBasicData,
        gameRoundId: String,
        imageUrl: String,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_IMAGE_AUDIT") {
            putBasicData(this, data)
            this["gameRoundId"] = gameRoundId
            this["imageUrl"] = imageUrl
        }
    }

    fun reportSnakeAdventureReviveButtonClick(
        data: HYFenvaNiaRDSBasicData,
        gameRoundId: String?,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_SNAKE_ADVENTURE_REVIVE_CLICK") {
            putBasicData(this, data)
            // gameRoundId is nullable here, unlike in the earlier round-based reporters, and a
            // null id is still posted as a null-valued key.
            this["gameRoundId"] = gameRoundId
        }
    }

    fun reportSnakeAdventureReviveResult(
        data: HYFenvaNiaRDSBasicData,
        gameRoundId: String?,
        reviveResult: Int,
    ) {
        reportEvent("EVENT_HEIYE_SMALL_GAME_SNAKE_ADVENTURE_REVIVE_RESULT") {
            putBasicData(this, data)
            this["gameRoundId"] = gameRoundId
            // reviveResult is forwarded unchanged, and this method does not interpret its value.
            this["reviveResult"] = reviveResult
        }
    }

    /**
     * 基础字段
     */
    private fun putBasicData(
        map: MutableMap<String, Any?>,
        data: HYFenvaNiaRDSBasicData,
    ) {
        // Only these five fields are copied, and channel is the only one that gets a fallback, so
        // a null gameRoomId or gameName is posted as null.
        map["gameRoomId"] = data.gameRoomId
        map["gameBizId"] = data.gameBizId
        map["sceneType"] = data.sceneType
        map["gameName"] = data.gameName
        // A null, empty or whitespace-only channel becomes "unknown". For example, a channel of "
        // " posts "unknown", while "ch1" posts "ch1".
        map["channel"] = if (!data.channel.isNullOrBlank()) data.channel else "unknown"
    }
}
