/*
 * Declares event reporting hooks only, none of which returns a value. In both mini games, entrance
 * exposures and entrance clicks take the room's liveId, while the view-screen, start, end and pass
 * hooks take spaceId. The remaining hooks also take liveId, though in two of them it is a String.
 */
package com.zentezo.hy.live.service.roomOperation.lanvoTix.contract

/**
 * Event reporting hooks of the room's operation features: the land-mine and grab-crown games,
 * the bullet screen, voting, interactive emotions and the activity center.
 */
interface LiveIRoomOperationLanvoTixContract {

    fun landMineGameOperationViewScreen(spaceId: Long)

    fun landMineGameEntranceElementExposure(liveId: Long)

    fun landMineGameEntranceAppClick(liveId: Long)

    fun landMineGameStartAppClick(spaceId: Long)

    fun landMineGameAdvanceEndAppClick(spaceId: Long)

    fun landMineGameConfirmEndAppClick(spaceId: Long)

    fun landMineGameEndAppClick(spaceId: Long)

    fun landMineGameSafeAppClick(spaceId: Long, toUserId: Long)

    fun grabCrownGameOperationViewScreen(spaceId: Long)

    fun grabCrownGameEntranceElementExposure(liveId: Long)

    fun grabCrownGameEntranceAppClick(liveId: Long)

    fun grabCrownGameStartAppClick(spaceId: Long)

    fun grabCrownGameEndAppClick(spaceId: Long)

    fun grabCrownGameConfirmEndAppClick(spaceId: Long)

    /**
     * Only this bullet screen hook carries the room's liveType.
     */
    fun liveBulletScreenOpenAppClick(liveId: Long, liveType: Int)

    fun liveBulletScreenOpenNobleAppClick(liveId: Long)

    fun voteEntranceAppClick(liveId: Long)

    fun voteEntranceElementExposure(liveId: Long)

    /**
     * Here liveId is a String, as in reportActivityCenterEntranceAppClick, unlike the Long ids in
     * the other room hooks.
     */
    fun reportInteractEmotionEntranceAppClick(liveId: String, isShared: Boolean)

    fun reportInteractEmotionSendAppClick(liveId: Long, isShared: Boolean, emotionId: Long, sourceSceneId: Long, shareObjUserId: Long, isLuckyUserIdAvailable: Boolean)

    fun reportEmotionPanelViewScreen(emotionSendSceneId: Int, businessId: String, source: String)

    fun reportActivityCenterEntranceAppClick(liveId: String)
}
