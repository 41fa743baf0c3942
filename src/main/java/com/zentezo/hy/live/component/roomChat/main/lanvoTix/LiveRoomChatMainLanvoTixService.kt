/*
 * Sends analytics events for the room chat screen through SpiderLanvoTixManager. Each tracking
 * method fills a SpiderLanvoTixOption builder with a title, element name, exclusive id or page
 * business id as needed, takes its JSON object and passes it to trackAppClick, trackViewScreen,
 * trackResultBack or trackElementExposure. The two exposure reporters share one in-memory record
 * of keys already sent, so each key is tracked once until cleanActivitySceneRecordMap empties it.
 * A single lazily created instance is reached through get().
 */
package com.zentezo.hy.live.component.roomChat.main.lanvoTix

import com.zentezo.hy.live.component.roomChat.main.lanvoTix.contract.LiveRoomChatMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class LiveRoomChatMainLanvoTixService : LiveRoomChatMainLanvoTixContract {

    /**
     * Only the presence of a key is checked, and the stored true is never read. Both exposure
     * reporters write here.
     */
    private val activitySceneRecordMap = mutableMapOf<String, Boolean>()

    /**
     * Index follows roomId with no separator, so roomId 12 and index 3 give "123". These keys
     * never contain an underscore, so they cannot match createExposureKey results in the shared
     * map.
     */
    fun createSceneRecordKey(roomId: Long, index: Int): String {
        return "$roomId" + index
    }

    /**
     * Joins the ids and index with underscores: 5, 7 and 0 give "5_7_0".
     */
    fun createExposureKey(elementBusinessId: Long, pageBusinessId: Long, index: Int): String {
        return "${elementBusinessId}_${pageBusinessId}_$index"
    }

    /**
     * After clearing, every exposure can be reported again.
     */
    override fun cleanActivitySceneRecordMap() {
        activitySceneRecordMap.clear()
    }

    /**
     * The interact, welcome and give-return clicks differ only in element name. Each one adds
     * toUserId as a string to the JSON after the builder has produced it.
     */
    override fun interactAppClick(roomId: Long, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setElementName("互动")
                .setTitle("房间")
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
                .apply {
                    put("toUserId", toUserId.toString())
                }
        )
    }

    override fun welcomeAppClick(roomId: Long, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setElementName("欢迎")
                .setTitle("房间")
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
                .apply {
                    put("toUserId", toUserId.toString())
                }
        )
    }


    override fun giveReturnAppClick(roomId: Long, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setElementName("回赠")
                .setTitle("房间")
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
                .apply {
                    put("toUserId", toUserId.toString())
                }
        )
    }

    /**
     * The editor-box clicks for picture, dice and mora set only the title, element name and room
     * id, with no exclusive id.
     */
    override fun sendPictureAppClick(roomId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setTitle("公屏编辑框")
                .setElementName("发图")
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
        )
    }

    override fun sendDiceAppClick(roomId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setTitle("公屏编辑框")
                .setElementName("骰子")
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
        )
    }

    override fun sendMoraAppClick(roomId: Long) {

        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setTitle("公屏编辑框")
                .setElementName("猜拳")
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
        )
    }


    /**
     * emojiName becomes the element name, so each emoji is tracked under its own name.
     */
    override fun sendDynamicEmojiAppClick(roomId: Long, emojiName: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setTitle("动态表情面板")
                .setElementName(emojiName)
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
        )
    }

    override fun openUserNobleExclusiveDialogViewScreen() {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("VS2023091405")
                .setTitle("贵族弹幕弹窗")
                .getJsonObject()
        )
    }

    override fun sendBulletScreenResultBack(roomId: Long) {
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2023091401")
                .setResultType("SendBarrage")
                .setPageBusinessId(roomId.toString())
                .getJsonObject()
        )
    }

    /**
     * Only the first call for a given roomId and index is tracked. Later calls with the same pair
     * do nothing until the map is cleared.
     */
    override fun reportActivitySceneWelcomeMessageElementExposure(roomId: Long, index: Int) {
        if (!activitySceneRecordMap.containsKey(createSceneRecordKey(roomId, index))) {
            SpiderLanvoTixManager.get().trackElementExposure(
                SpiderLanvoTixOption.Builder()
                    .setExclusiveId("EE2025042802")
                    .setElementName("活动期间自动欢迎公屏")
                    .setTitle("房间")
                    .apply {
                        // A roomId of zero or below is left out of the event, but it still forms
                        // part of the dedup key.
                        if (roomId > 0) {
                            setPageBusinessId(roomId.toString())
                        }
                    }
                    .getJsonObject()
            )
            // The key is stored only after the track call returns, so if that call throws, a later
            // call tries again.
            activitySceneRecordMap[createSceneRecordKey(roomId, index)] = true
        }
    }

    /**
     * Deduplicated on element id, page id and index together, in the same map as the welcome
     * exposures. A pageBusinessId of zero or below is left out of the event.
     */
    override fun reportMusicClubMessageElementExposure(elementBusinessId: Long, pageBusinessId: Long, index: Int) {
        if (!activitySceneRecordMap.containsKey(createExposureKey(elementBusinessId, pageBusinessId, index))) {
            SpiderLanvoTixManager.get().trackElementExposure(
                SpiderLanvoTixOption.Builder()
                    .setExclusiveId("EE2026052503")
                    .setElementName("加入厂牌公屏卡片")
                    .setPageType("room")
                    .setTitle("直播间")
                    .apply {
                        if (pageBusinessId > 0) {
                            setPageBusinessId(pageBusinessId.toString())
                        }
                    }
                    .setElementBusinessId(elementBusinessId.toString())
                    .getJsonObject()
            )
            activitySceneRecordMap[createExposureKey(elementBusinessId, pageBusinessId, index)] = true
        }
    }

    /**
     * Unlike the exposure, this click is not deduplicated and always sets pageBusinessId, even
     * when it is zero or negative.
     */
    override fun reportMusicClubMessageAppClick(elementBusinessId: Long, pageBusinessId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026052503")
                .setTitle("直播间")
                .setElementName("加入厂牌公屏卡片")
                .setPageType("room")
                .setPageBusinessId(pageBusinessId.toString())
                .setElementBusinessId(elementBusinessId.toString())
                .getJsonObject()
        )
    }

    companion object {
        /**
         * With lazy's default synchronized mode, the instance is created on the first get() call,
         * so every caller shares one dedup map.
         */
        private val instanceHolder: Lazy<LiveRoomChatMainLanvoTixService> = lazy {
            LiveRoomChatMainLanvoTixService()
        }

        private val instance: LiveRoomChatMainLanvoTixService
            get() {
                return instanceHolder.value
            }

        @JvmStatic
        fun get(): LiveRoomChatMainLanvoTixService {
            return instance
        }
    }
}
