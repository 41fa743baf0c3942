/*
 * Sends fixed click and page-view analytics events for chat screens and keeps no state, so the
 * methods can be called in any order. Twelve methods go through AnalyticsReporter with named
 * arguments. trackEmojiEntry and trackSetRemark instead fill a SpiderLanvoTixOption builder, turn
 * it into JSON and send it through SpiderLanvoTixManager. In those two, the target user id is
 * added as a raw "toUserId" JSON key rather than as a named parameter.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils

import app.analytics2.AnalyticsReporter
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * Click and page-view reports for chat screens. Every AnalyticsReporter call passes encryptType 1,
 * and the title names the page the element sits on.
 */
object SocialLanvoTixTracker {

    fun trackUnpin(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "取消置顶",
            title = "私聊页",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    /**
     * This uses the same element name as trackMessageSettingsGreet and trackMessageSettingsInList;
     * only the title and the presence of toUserId tell the three events apart.
     */
    fun trackMessageSettingsPrivate(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "消息设置",
            title = "私聊页",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    fun trackPin(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "置顶",
            title = "私聊页",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    /**
     * Unlike the private-chat variant, this event carries no user id.
     */
    fun trackMessageSettingsGreet() {
        AnalyticsReporter.trackAppClick(
            elementName = "消息设置",
            title = "打招呼页",
            encryptType = 1,
        )
    }

    fun trackGreet() {
        AnalyticsReporter.trackAppClick(
            elementName = "打招呼",
            title = "聊天列表",
            encryptType = 1,
        )
    }

    fun trackFans() {
        AnalyticsReporter.trackAppClick(
            elementName = "粉丝",
            title = "聊天列表",
            encryptType = 1,
        )
    }

    fun trackRecentVisitors() {
        AnalyticsReporter.trackAppClick(
            elementName = "最近访客",
            title = "聊天列表",
            encryptType = 1,
        )
    }

    fun trackMessageSettingsInList() {
        AnalyticsReporter.trackAppClick(
            elementName = "消息设置",
            title = "聊天列表",
            encryptType = 1,
        )
    }

    fun trackEmojiEntry(targetUserId: String) {
        // The target id is put onto the object returned by getJsonObject(), after the builder's
        // setters have run, so it reaches trackContentClick as part of that JSON rather than
        // through the builder.
        SpiderLanvoTixManager.get().trackContentClick(
            SpiderLanvoTixOption.Builder()
                .apply {
                    setElementName("互动表情入口")
                    setTitle("私聊页")
                }
                .getJsonObject()
                .put("toUserId", targetUserId),
        )
    }

    fun trackSetRemark(targetUserId: String) {
        SpiderLanvoTixManager.get().trackContentClick(
            SpiderLanvoTixOption.Builder()
                .apply {
                    // Unlike trackEmojiEntry, this event also carries an exclusive id and the page
                    // type "im"; the id is passed through as an opaque string.
                    setExclusiveId("AC2026021101")
                    setElementName("设置备注")
                    setTitle("私聊页")
                    setPageType("im")
                }
                .getJsonObject()
                .put("toUserId", targetUserId),
        )
    }

    fun trackPoke(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "戳一戳对方",
            title = "私聊页",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    /**
     * This is a page-view event, not a click; trackInviteRelationView reports the click inside the
     * same popup under the same title, so the exposure and its click share one page name.
     */
    fun trackInviteRelationPopup(toUserId: String) {
        AnalyticsReporter.trackViewScreen(
            title = "邀请结成关系弹窗",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    fun trackInviteRelationView(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "去看看",
            title = "邀请结成关系弹窗",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    /**
     * Lets Java callers use SocialLanvoTixTracker.trackSaveImage() without going through
     * INSTANCE.
     */
    @JvmStatic
    fun trackSaveImage(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "保存图片",
            title = "关系结成页",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

}
