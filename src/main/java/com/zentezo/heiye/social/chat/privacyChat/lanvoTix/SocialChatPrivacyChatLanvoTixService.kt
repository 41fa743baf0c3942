/*
 * Builds click, exposure and page-view tracking events for the private-chat page and its song-menu
 * popup, and hands each one to SpiderLanvoTixManager. Most report methods fill a
 * SpiderLanvoTixOption.Builder with a fixed element name, title, exclusive id and sometimes a page
 * type, add the caller's ids, and pass the builder's jsonObject to trackAppClick,
 * trackElementExposure or trackViewScreen. Dynamic emoji panel reports are the exception: they are
 * forwarded to EmoticonPanelTracker. Callers reach the shared instance through get(). The class
 * keeps no fields of its own, so report calls need no particular order.
 */
package com.zentezo.heiye.social.chat.privacyChat.lanvoTix

import app.emoticon.tracking.EmoticonPanelTracker
import com.zentezo.heiye.social.chat.privacyChat.lanvoTix.contract.SocialChatPrivacyChatLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * social-chat 层私聊页埋点服务入口。
 */
class SocialChatPrivacyChatLanvoTixService : SocialChatPrivacyChatLanvoTixContract {
    companion object {

        /**
         * Returns the same lazily created instance on every call. Kotlin's default lazy mode is
         * synchronized, so concurrent first calls still create only one service.
         */
        @JvmStatic
        fun get(): SocialChatPrivacyChatLanvoTixContract {
            return instance
        }

        private val instance: SocialChatPrivacyChatLanvoTixContract
            get() = instanceLazy.value

        /**
         * The service is constructed on the first access through instance, not when the class
         * loads.
         */
        private val instanceLazy = lazy { SocialChatPrivacyChatLanvoTixService() }
    }

    /**
     * songName may be null and is passed unchanged to setElementBusinessContent. businessId
     * becomes its decimal string, so 42 is sent as "42".
     */
    override fun reportOrderSongAppClick(businessId: Long, songName: String?) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("点歌按钮")
                setTitle("歌单弹窗")
                setElementBusinessId(businessId.toString())
                setElementBusinessContent(songName)
                setExclusiveId("AC2026092202")
            }.jsonObject
        )
    }

    /**
     * Uses the same element name and title as the cover exposure below but a different exclusive
     * id. Unlike the exposure, it sets no page type.
     */
    override fun reportSongMenuCoverAppClick(menuId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("歌单图片")
                setTitle("歌单弹窗")
                setElementBusinessId(menuId.toString())
                setExclusiveId("AC2026092201")
            }.jsonObject
        )
    }

    override fun reportSongMenuCoverElementExposure(menuId: Long) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2026092202")
                setElementName("歌单图片")
                setTitle("歌单弹窗")
                setPageType("im")
                setElementBusinessId(menuId.toString())
            }.jsonObject
        )
    }

    /**
     * This is a page-view event, so the menu id goes into the page business id instead of the
     * element business id.
     */
    override fun reportSongMenuPageViewScreen(menuId: Long) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2026062201")
                setTitle("歌单弹窗")
                setPageBusinessId(menuId.toString())
            }.jsonObject
        )
    }

    /**
     * isSinger selects the business type: "singer" when true, "non-singer" when false.
     */
    override fun reportChatMusicianCardElementExposure(isSinger: Boolean, userId: Long) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2026092201")
                setElementName("顶部介绍卡片")
                setTitle("私聊页")
                setPageType("im")
                setElementBusinessType(if (isSinger) "singer" else "non-singer")
                setElementBusinessId(userId.toString())
            }.jsonObject
        )
    }

    override fun reportMusicianRecommendElementExposure(anchorList: List<Long>) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("音乐人推荐私信卡片")
                setTitle("私聊页")
                setExclusiveId("EE2025082802")
                setPageType("im")
                // The ids are joined into one bracketed string. For example, listOf(1, 2, 3)
                // becomes "[1, 2, 3]", and an empty list gives "[]".
                setPageBusinessId("[${anchorList.joinToString(", ")}]")
            }.jsonObject
        )
    }

    /**
     * enabled maps to page status "1" when true and "2" when false. groupId is sent as the source.
     * This event sets no exclusive id.
     */
    override fun reportInteractEmotionSendAppClick(businessType: Int, emotionId: String, targetUserId: String, groupId: String, enabled: Boolean) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("互动表情")
                setTitle("私聊页")
                setPageBusinessType(businessType.toString())
                setSource(groupId)
                setElementBusinessId(emotionId)
                setPageStatus(if (enabled) "1" else "2")
            }.jsonObject.apply {
                put("toUserId", targetUserId)
            }
        )
    }

    override fun reportDynamicEmojiViewScreen(type: Int, businessId: String, source: String) {
        // This report goes through `EmoticonPanelTracker` rather than `SpiderLanvoTixManager`.
        EmoticonPanelTracker.reportEmoticonPanel(type, businessId, source)
    }

    /**
     * This exposure and the click below send identical fields except for the exclusive id and the
     * tracker call. Keep the two in step when changing either one.
     */
    override fun reportCPContestTeamUpMessageElementExposure(targetUserId: String, contestName: String, contestId: String, msgStatusStr: String) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("cp赛邀请卡片")
                setTitle("私聊页")
                setExclusiveId("EE2026041001")
                setPageType("im")
                setPageBusinessId(targetUserId)
                setElementBusinessType(contestName)
                setElementBusinessId(contestId)
                setElementBusinessContent(msgStatusStr)
            }.jsonObject
        )
    }

    override fun reportCPContestTeamUpMessageAppClick(targetUserId: String, contestName: String, contestId: String, msgStatusStr: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("cp赛邀请卡片")
                setTitle("私聊页")
                setExclusiveId("AC2026041001")
                setPageType("im")
                setPageBusinessId(targetUserId)
                setElementBusinessType(contestName)
                setElementBusinessId(contestId)
                setElementBusinessContent(msgStatusStr)
            }.jsonObject
        )
    }

    /**
     * All three musician-recommend button clicks share one element name and one exclusive id, and
     * the page business type tells them apart. Only the anchor-card and play-audio variants carry
     * a user id.
     */
    override fun reportMusicianRecommendMoreAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("音乐人推荐卡片操作按钮")
                setTitle("私聊页")
                setPageType("im")
                setPageBusinessType("更多优质偶像")
                setExclusiveId("AC2025082803")
            }.jsonObject
        )
    }

    override fun reportMusicianRecommendAnchorCardAppClick(userId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("音乐人推荐卡片操作按钮")
                setTitle("私聊页")
                setPageType("im")
                setPageBusinessType("主播卡片")
                setExclusiveId("AC2025082803")
                setPageBusinessId(userId.toString())
            }.jsonObject
        )
    }

    override fun reportMusicianRecommendPlayAudioAppClick(userId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("音乐人推荐卡片操作按钮")
                setTitle("私聊页")
                setPageType("im")
                setPageBusinessType("播放音频")
                setExclusiveId("AC2025082803")
                setPageBusinessId(userId.toString())
            }.jsonObject
        )
    }
}
