/*
 * Builds and sends tracking events for live-room operation features: two mini-games, bullet
 * comments, voting, interactive emoticons and the activity center. Each method creates a fresh
 * SpiderLanvoTixOption.Builder, sets a title, an element name, and a page business id taken from
 * the room or space id, and sometimes an exclusive id. It then takes the builder's jsonObject and
 * passes it to one of three calls on the SpiderLanvoTixManager singleton: trackViewScreen,
 * trackElementExposure or trackAppClick. A few methods add a toUserId key to that JSON after
 * building it, and one method hands off to EmoticonPanelTracker instead. The class keeps no state,
 * so the methods may be called in any order.
 */
package live.operation.lanvotix

import app.emoticon.tracking.EmoticonPanelTracker
import com.zentezo.hy.live.service.roomOperation.lanvoTix.contract.LiveIRoomOperationLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 直播间运营位上报实现
 */
class RoomOperationLanvoTixReporter: LiveIRoomOperationLanvoTixContract {

    /**
     * Screen-view events set only a title and a page business id, with no element name; the Long
     * id is sent as its decimal string, so 42 becomes "42".
     */
    override fun landMineGameOperationViewScreen(spaceId: Long) {
        SpiderLanvoTixManager.get().trackViewScreen(SpiderLanvoTixOption.Builder()
            .setTitle("甩地雷小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    /**
     * Entrance exposure and entrance click take liveId and use the title "房间", while the in-game
     * events take spaceId and use the game's title; the exposure and the click share the same
     * element name.
     */
    override fun landMineGameEntranceElementExposure(liveId: Long) {
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder()
            .setElementName("甩地雷入口")
            .setTitle("房间")
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    override fun landMineGameEntranceAppClick(liveId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("甩地雷入口")
            .setTitle("房间")
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    /**
     * The title here is the game title rather than "房间", which keeps this "开始游戏" click apart from
     * the crown game's click of the same element name.
     */
    override fun landMineGameStartAppClick(spaceId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("开始游戏")
            .setTitle("甩地雷小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    /**
     * Advance-end and confirm-end are reported as two separate clicks with different element
     * names, so a confirm step produces a second event.
     */
    override fun landMineGameAdvanceEndAppClick(spaceId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("提前结束")
            .setTitle("甩地雷小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    override fun landMineGameConfirmEndAppClick(spaceId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("确认结束")
            .setTitle("甩地雷小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    /**
     * Unlike the other in-game clicks, this end action is titled "房间", even though its id is still
     * spaceId.
     */
    override fun landMineGameEndAppClick(spaceId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("结束地雷小游戏")
            .setTitle("房间")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    /**
     * The apply block writes toUserId into the built JSON object, because the builder chain used
     * here sets no target user; the id is stored as a string.
     */
    override fun landMineGameSafeAppClick(spaceId: Long, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("救TA")
            .setTitle("房间")
            .setPageBusinessId(spaceId.toString())
            .jsonObject.apply {
                put("toUserId", toUserId.toString())
            })
    }

    /**
     * The crown-game methods follow the same pattern as the land-mine ones, differing only in
     * their titles and element names.
     */
    override fun grabCrownGameOperationViewScreen(spaceId: Long) {
        SpiderLanvoTixManager.get().trackViewScreen(SpiderLanvoTixOption.Builder()
            .setTitle("抢皇冠小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    override fun grabCrownGameEntranceElementExposure(liveId: Long) {
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder()
            .setElementName("抢皇冠入口")
            .setTitle("房间")
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    override fun grabCrownGameEntranceAppClick(liveId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("抢皇冠入口")
            .setTitle("房间")
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    override fun grabCrownGameStartAppClick(spaceId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("开始游戏")
            .setTitle("抢皇冠小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    /**
     * The crown game's end click uses "结束游戏", not the land-mine game's "结束地雷小游戏".
     */
    override fun grabCrownGameEndAppClick(spaceId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("结束游戏")
            .setTitle("抢皇冠小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    override fun grabCrownGameConfirmEndAppClick(spaceId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setElementName("确认结束")
            .setTitle("抢皇冠小游戏")
            .setPageBusinessId(spaceId.toString())
            .jsonObject)
    }

    /**
     * 开启弹幕
     */
    override fun liveBulletScreenOpenAppClick(liveId: Long, liveType: Int) {
        // This is the only method that sets a page business type, which is liveType turned into a
        // string (3 becomes "3"); the exclusive id is passed exactly as written.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2023091411")
            .setElementName("开启弹幕")
            .setTitle("房间")
            .setPageBusinessType(liveType.toString())
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    /**
     * 贵族弹幕-开通贵族
     */
    override fun liveBulletScreenOpenNobleAppClick(liveId: Long) {
        // The title names the noble bullet-comment popup rather than the room, and no page
        // business type is sent.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2023091412")
            .setElementName("开通贵族")
            .setTitle("贵族弹幕弹窗")
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    /**
     * 投票入口点击
     */
    override fun voteEntranceAppClick(liveId: Long) {
        // The click and the exposure of the vote entrance share an element name but carry
        // different exclusive ids.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2024073001")
            .setElementName("投票工具入口")
            .setTitle("房间")
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    /**
     * 投票入口曝光
     */
    override fun voteEntranceElementExposure(liveId: Long) {
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2024073001")
            .setElementName("投票工具入口")
            .setTitle("房间")
            .setPageBusinessId(liveId.toString())
            .jsonObject)
    }

    /**
     * 互动表情入口点击
     */
    override fun reportInteractEmotionEntranceAppClick(liveId: String, isShared: Boolean) {
        // liveId already arrives as a String, so it is passed through without conversion; the
        // element business type is "0" when isShared is true and "1" otherwise.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setTitle("房间")
            .setPageBusinessId(liveId)
            .setElementName("互动表情入口")
            .setElementBusinessType(if(isShared) "0" else "1")
            .jsonObject)
    }

    /**
     * 互动表情赠送点击
     * @param sourceSceneId 表情发送来源
     * @param shareObjUserId 表情赠送对象的用户ID
     */
    override fun reportInteractEmotionSendAppClick(
        liveId: Long,
        isShared: Boolean,
        emotionId: Long,
        sourceSceneId: Long,
        shareObjUserId: Long,
        isLuckyUserIdAvailable: Boolean
    ) {
        // The page status is "1" when isLuckyUserIdAvailable is true and "2" otherwise; the source
        // is sourceSceneId as a string, and the emotion id becomes the element business id.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2025062002")
            .setTitle("房间")
            .setPageBusinessId(liveId.toString())
            .setSource(sourceSceneId.toString())
            .setElementName("互动表情")
            .setElementBusinessType(if(isShared) "0" else "1")
            .setElementBusinessId(emotionId.toString())
            .setPageStatus(if (isLuckyUserIdAvailable) "1" else "2")
            .jsonObject.apply {
                // The recipient is added to the JSON after building, in the same way as the
                // land-mine save click.
                put("toUserId", shareObjUserId.toString())
            })
    }

    /**
     * 表情面板浏览
     */
    override fun reportEmotionPanelViewScreen(emotionSendSceneId: Int, businessId: String, source: String) {
        // The parameters pass straight to EmoticonPanelTracker without going through
        // SpiderLanvoTixManager here.
        EmoticonPanelTracker.reportEmoticonPanel(emotionSendSceneId, businessId, source)
    }

    /**
     * 活动中心入口点击
     */
    override fun reportActivityCenterEntranceAppClick(liveId: String) {
        // liveId is a String and is used as it is for the page business id.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2024062602")
            .setElementName("活动中心入口")
            .setPageBusinessId(liveId)
            .setTitle("房间")
            .jsonObject)
    }

}
