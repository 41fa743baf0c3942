package com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.contract

/**
 * Analytics events for the room's small game feature. Every event carries liveId and njUserId.
 * Game and operation names are nullable, so an event can be reported before any game data exists.
 */
interface LiveRoomOperationFenvaNiaLanvoTixContract {

    /**
     * 曝光-小游戏图标
     */
    fun reportFenvaNiaIconElementExposure(liveId: Long, njUserId: Long)

    /**
     * 点击-小游戏图标
     */
    fun reportFenvaNiaIconAppClick(liveId: Long, njUserId: Long)

    /**
     * 页面浏览-小游戏列表
     */
    fun reportFenvaNiaListPageViewScreen(gameNameList: String?, liveId: Long, njUserId: Long)

    /**
     * 跑路游戏结果返回
     */
    fun reportFenvaNiaRunAwayResultBack(gameName: String?, liveId: Long, njUserId: Long)

    /**
     * 曝光-游戏/聊天模式切换按钮
     */
    fun reportFenvaNiaModeSwitchElementExposure(liveId: Long, isGameMode: Boolean, njUserId: Long)

    /**
     * 点击 - 游戏/聊天模式切换按钮
     */
    fun reportFenvaNiaModeSwitchAppClick(liveId: Long, isGameMode: Boolean, njUserId: Long)

    /**
     * 页面浏览 - 游戏模式切换弹窗
     */
    fun reportFenvaNiaModeDialogViewScreen(gameName: String?, liveId: Long, njUserId: Long)

    /**
     * 点击 - 游戏入口按钮
     */
    fun reportFenvaNiaEntranceAppClick(gameName: String?, liveId: Long, njUserId: Long)

    /**
     * 页面浏览 - 游戏结算弹框
     */
    fun reportFenvaNiaSettlementDialogViewScreen(gameName: String?, liveId: Long, njUserId: Long)

    /**
     * 曝光 - 游戏操作按钮
     */
    fun reportFenvaNiaOperationElementExposure(gameName: String?, liveId: Long, operationName: String?, njUserId: Long)

    /**
     * 点击 - 游戏操作按钮
     */
    fun reportFenvaNiaOperationAppClick(gameName: String?, liveId: Long, operationName: String?,  njUserId: Long)

    /**
     * 曝光 - 游戏商城入口
     */
    fun reportFenvaNiaMallEntranceElementExposure(liveId: Long, njUserId: Long)

    /**
     * 点击 - 游戏商城入口
     */
    fun reportFenvaNiaMallEntranceAppClick(liveId: Long, njUserId: Long)

    /**
     * 曝光 - 贪吃蛇复活按钮
     */
    fun reportSnakeReviveButtonElementExposure(liveId: Long, njUserId: Long)

    /**
     * 点击 - 贪吃蛇复活按钮
     */
    fun reportSnakeReviveButtonAppClick(liveId: Long, njUserId: Long)
}
