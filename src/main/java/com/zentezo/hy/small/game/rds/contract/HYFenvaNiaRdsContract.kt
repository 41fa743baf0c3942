package com.zentezo.hy.small.game.rds.contract

/**
 * 小游戏相关埋点
 */
interface HYFenvaNiaRdsContract {

    /**
     * Each value equals its constant's own name and is the event name posted by
     * HYFenvaNiaRdsService. Renaming a string changes which event is reported, while renaming
     * only the constant does not. Defaults declared below, such as a null code or errMessage,
     * apply to every implementation, because Kotlin forbids an override from redeclaring a default
     * value.
     */
    companion object {
        // SDK初始化埋点
        const val EVENT_HEIYE_SMALL_GAME_SDK_INIT = "EVENT_HEIYE_SMALL_GAME_SDK_INIT"
        // 发起游戏埋点
        const val EVENT_HEIYE_SMALL_GAME_START_GAME = "EVENT_HEIYE_SMALL_GAME_START_GAME"
        // 房主关闭游戏埋点
        const val EVENT_HEIYE_SMALL_GAME_CLOSE_GAME = "EVENT_HEIYE_SMALL_GAME_CLOSE_GAME"
        // 加载游戏埋点
        const val EVENT_HEIYE_SMALL_GAME_LOAD_GAME = "EVENT_HEIYE_SMALL_GAME_LOAD_GAME"
        // 游戏阶段变更
        const val EVENT_HEIYE_SMALL_GAME_GAME_STATUS_CHANGED = "EVENT_HEIYE_SMALL_GAME_GAME_STATUS_CHANGED"
        // 房间在玩名单变更
        const val EVENT_HEIYE_SMALL_GAME_PLAYER_LIST_CHANGED = "EVENT_HEIYE_SMALL_GAME_PLAYER_LIST_CHANGED"
        // 用户操作埋点
        const val EVENT_HEIYE_SMALL_GAME_PLAYER_OPERATE = "EVENT_HEIYE_SMALL_GAME_PLAYER_OPERATE"
        // 游戏图片审核
        const val EVENT_HEIYE_SMALL_GAME_IMAGE_AUDIT = "EVENT_HEIYE_SMALL_GAME_IMAGE_AUDIT"
        // 游戏内输入文案审核
        const val EVENT_HEIYE_SMALL_GAME_MESSAGE_HIT = "EVENT_HEIYE_SMALL_GAME_MESSAGE_HIT"
    }

    /**
     * SDK初始化埋点
     * @param status SDK初始化状态(1-成功，2-失败)
     * @param code 错误码
     */
    fun reportEventSDKInit(status: Int, sealAppId: String, sealToken: String, code: Int? = null)

    /**
     * 发起游戏埋点
     */
    fun reportEventStartGame(gameRoomId: Long, bizId: Long, sceneType: Int, gameName: String, gamePlayerList: Set<String>, channel: String)

    /**
     * 房主关闭游戏埋点
     */
    fun reportEventCloseGame(gameRoomId: Long, bizId: Long, sceneType: Int, gameName: String, gamePlayerList: Set<String>, channel: String)

    /**
     * 加载游戏埋点
     * @param status 加载状态
     * @param code 错误码
     */
    fun reportEventLoadGame(status: Int, gameRoomId: Long, bizId: Long, sceneType: Int, gameName: String, channel: String, code: Int? = null, errMessage: String? = null)

    /**
     * 游戏阶段变更
     */
    fun reportEventGameStatusChanged(gameStatus: String, gameRoomId: Long, bizId: Long, sceneType: Int, gameName: String, gamePlayerList: Set<String>, gameRoundId: String, channel: String)

    /**
     * 房间在玩名单变更
     */
    fun reportEventPlayerListChanged(gameStatus: String, gameRoomId: Long, bizId: Long, sceneType: Int, gameName: String, gamePlayerList: Set<String>, gameRoundId: String, channel: String)

    /**
     * 用户操作埋点
     * @param gameStatus 游戏状态
     * @param operateType 操作类型(1-轮次发言标记，2-开启麦克风，3-进入房间，4-退出房间)
     */
    fun reportEventPlayerOperate(gameStatus: String, gameRoomId: Long, bizId: Long, sceneType: Int, operateType: Int,
                                 gameName: String, gamePlayerList: Set<String>, gameRoundId: String, channel: String, releaseSource: Int)

    /**
     * 游戏图片审核
     */
    fun reportEventImageAudit(gameRoomId: Long, bizId: Long, sceneType: Int, gameName: String, gameRoundId: String, imageUrl: String, channel: String)

    /***
     * 游戏内输入文案审核
     */
    fun reportEventMessageHit(gameRoomId: Long, bizId: Long, sceneType: Int, gameName: String, gameRoundId: String, keyword: String, inputContent: String, isHit: Int, channel: String)
}
