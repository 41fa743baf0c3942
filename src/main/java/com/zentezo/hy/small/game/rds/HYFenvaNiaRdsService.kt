/*
 * Posts analytics events for the small game's lifecycle: SDK init, start, close, load, stage and
 * player-list changes, player operations, image audits and input keyword checks. Each override
 * builds a map whose keys repeat its parameter names, then passes it to RDSAgent.postEvent with a
 * fixed event name from HYFenvaNiaRdsContract and the flag true. The companion creates a single
 * instance lazily and hands it out through get(). The class holds no fields, so the report methods
 * share no state and need no call order.
 */
package com.zentezo.hy.small.game.rds

import com.zentezo.hy.small.game.rds.contract.HYFenvaNiaRdsContract
import com.dorvinia.cylavik.rds.RDSAgent
import ext.toReportValue

class HYFenvaNiaRdsService : HYFenvaNiaRdsContract {

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so two threads calling get() for the first
         * time still end up with the same single instance.
         */
        private val lazyInstance: Lazy<HYFenvaNiaRdsService> = lazy {
            HYFenvaNiaRdsService()
        }
        private fun getInstance(): HYFenvaNiaRdsContract = lazyInstance.value

        /**
         * Returns the contract type, so callers depend only on HYFenvaNiaRdsContract and not on
         * this class.
         */
        fun get(): HYFenvaNiaRdsContract = getInstance()
    }

    /**
     * A null code is not dropped; the map still holds the "code" key with a null value, so a call
     * such as reportEventSDKInit(1, appId, token) posts code as null.
     */
    override fun reportEventSDKInit(status: Int, sealAppId: String, sealToken: String, code: Int?) {
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_SDK_INIT,
            mapOf(
                "status" to status,
                "sealAppId" to sealAppId,
                "sealToken" to sealToken,
                "code" to code
            ),
            true
        )
    }

    override fun reportEventStartGame(
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        gameName: String,
        gamePlayerList: Set<String>,
        channel: String
    ) {
       // Only the player set goes through toReportValue before posting; every other argument
       // enters the map unchanged. The map keys are the reported field names, so renaming a key
       // changes the field that is sent, not just the code.
       RDSAgent.postEvent(
           HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_START_GAME,
           mapOf(
               "gameRoomId" to gameRoomId,
               "bizId" to bizId,
               "sceneType" to sceneType,
               "gameName" to gameName,
               "gamePlayerList" to gamePlayerList.toReportValue(),
               "channel" to channel
           ),
           true
       )
    }

    /**
     * The payload keys and their order match reportEventStartGame exactly; only the event constant
     * tells a close report from a start report.
     */
    override fun reportEventCloseGame(
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        gameName: String,
        gamePlayerList: Set<String>,
        channel: String
    ) {
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_CLOSE_GAME,
            mapOf(
                "gameRoomId" to gameRoomId,
                "bizId" to bizId,
                "sceneType" to sceneType,
                "gameName" to gameName,
                "gamePlayerList" to gamePlayerList.toReportValue(),
                "channel" to channel
            ),
            true
        )
    }

    /**
     * This payload has no player list. Because the contract defaults code and errMessage to null,
     * a caller that passes neither still sends both keys, each with a null value.
     */
    override fun reportEventLoadGame(
        status: Int,
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        gameName: String,
        channel: String,
        code: Int?,
        errMessage: String?
    ) {
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_LOAD_GAME,
            mapOf(
                "status" to status,
                "gameRoomId" to gameRoomId,
                "bizId" to bizId,
                "sceneType" to sceneType,
                "gameName" to gameName,
                "channel" to channel,
                "code" to code,
                "errMessage" to errMessage
            ),
            true
        )
    }

    override fun reportEventGameStatusChanged(
        gameStatus: String,
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        gameName: String,
        gamePlayerList: Set<String>,
        gameRoundId: String,
        channel: String
    ) {
        // The map is built from the same keys as reportEventPlayerListChanged, including
        // gameRoundId. The two reports differ only in the event constant passed here.
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_GAME_STATUS_CHANGED,
            mapOf(
                "gameStatus" to gameStatus,
                "gameRoomId" to gameRoomId,
                "bizId" to bizId,
                "sceneType" to sceneType,
                "gameName" to gameName,
                "gamePlayerList" to gamePlayerList.toReportValue(),
                "gameRoundId" to gameRoundId,
                "channel" to channel
            ),
            true
        )
    }

    override fun reportEventPlayerListChanged(
        gameStatus: String,
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        gameName: String,
        gamePlayerList: Set<String>,
        gameRoundId: String,
        channel: String
    ) {
        // The keys match reportEventGameStatusChanged one for one, so a field added to one of
        // these two payloads is not added to the other.
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_PLAYER_LIST_CHANGED,
            mapOf(
                "gameStatus" to gameStatus,
                "gameRoomId" to gameRoomId,
                "bizId" to bizId,
                "sceneType" to sceneType,
                "gameName" to gameName,
                "gamePlayerList" to gamePlayerList.toReportValue(),
                "gameRoundId" to gameRoundId,
                "channel" to channel
            ),
            true
        )
    }

    override fun reportEventPlayerOperate(
        gameStatus: String,
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        operateType: Int,
        gameName: String,
        gamePlayerList: Set<String>,
        gameRoundId: String,
        channel: String,
        releaseSource: Int
    ) {
        // The Int operateType is posted as given, with no check against the values listed in the
        // contract, and releaseSource is likewise passed through unchanged.
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_PLAYER_OPERATE,
            mapOf(
                "gameStatus" to gameStatus,
                "gameRoomId" to gameRoomId,
                "bizId" to bizId,
                "sceneType" to sceneType,
                "operateType" to operateType,
                "gameName" to gameName,
                "gamePlayerList" to gamePlayerList.toReportValue(),
                "gameRoundId" to gameRoundId,
                "channel" to channel,
                "releaseSource" to releaseSource
            ),
            true
        )
    }

    override fun reportEventImageAudit(
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        gameName: String,
        gameRoundId: String,
        imageUrl: String,
        channel: String
    ) {
        // This payload has no player list. The imageUrl string is posted exactly as received,
        // alongside the round id.
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_IMAGE_AUDIT,
            mapOf(
                "gameRoomId" to gameRoomId,
                "bizId" to bizId,
                "sceneType" to sceneType,
                "gameName" to gameName,
                "gameRoundId" to gameRoundId,
                "imageUrl" to imageUrl,
                "channel" to channel
            ),
            true
        )
    }

    override fun reportEventMessageHit(
        gameRoomId: Long,
        bizId: Long,
        sceneType: Int,
        gameName: String,
        gameRoundId: String,
        keyword: String,
        inputContent: String,
        isHit: Int,
        channel: String
    ) {
        // isHit is sent as an Int, not a Boolean, and both keyword and inputContent are included
        // as given.
        RDSAgent.postEvent(
            HYFenvaNiaRdsContract.EVENT_HEIYE_SMALL_GAME_MESSAGE_HIT,
            mapOf(
                "gameRoomId" to gameRoomId,
                "bizId" to bizId,
                "sceneType" to sceneType,
                "gameName" to gameName,
                "gameRoundId" to gameRoundId,
                "keyword" to keyword,
                "inputContent" to inputContent,
                "isHit" to isHit,
                "channel" to channel
            ),
            true
        )
    }
}
