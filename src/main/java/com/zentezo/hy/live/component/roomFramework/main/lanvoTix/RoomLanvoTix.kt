/*
 * Collects room analytics for clicks and exposures, sent either through AnalyticsReporter with
 * named arguments or through a SpiderLanvoTixOption builder handed to SpiderLanvoTixManager. Click
 * and exposure pairs share the title 房间 and an element name and put liveId in pageBusinessId;
 * their exclusive ids start with AC for clicks and EE for exposures. The two generic named methods
 * reuse pageBusinessId to carry an index or a duration instead. Every AnalyticsReporter call
 * passes encryptType 1, which the builder calls never set.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix

import app.analytics2.AnalyticsReporter
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

object RoomLanvoTix {

    /**
     * index goes out as its decimal string in pageBusinessId, e.g. 3 becomes "3"; no exclusiveId
     * is set.
     */
    fun reportNamedEvent(name: String, title: String, index: Long) {
        AnalyticsReporter.trackAppClick(
            elementName = name,
            title = title,
            pageBusinessId = index.toString(),
            encryptType = 1
        )
    }

    /**
     * Sent as an element exposure with the duration as a string in pageBusinessId, e.g. 1500
     * becomes "1500"; the unit is whatever the caller passes.
     */
    fun reportNamedDuration(name: String, title: String, duration: Long) {
        AnalyticsReporter.trackElementExposure(
            elementName = name,
            title = title,
            pageBusinessId = duration.toString(),
            encryptType = 1
        )
    }

    /**
     * This goes through SpiderLanvoTixManager directly, where other entrances use
     * AnalyticsReporter. The fields set are the same.
     */
    fun reportAiGiftEntranceClick(liveId: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024011602")
                setTitle("房间")
                setElementName("AI礼物入口")
                setPageBusinessId(liveId)
            }.jsonObject
        )
    }

    /**
     * Mirrors reportAiGiftEntranceClick but calls trackElementExposure with the EE exclusive id.
     */
    fun reportAiGiftEntranceExposure(liveId: String) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2024011602")
                setTitle("房间")
                setElementName("AI礼物入口")
                setPageBusinessId(liveId)
            }.jsonObject
        )
    }

    /**
     * Sets only title and element name, so this event carries no exclusiveId or pageBusinessId.
     */
    fun reportAnchorCenterClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setTitle("房间")
                setElementName("主播中心")
            }.jsonObject
        )
    }

    /**
     * Unlike reportNamedEvent, this passes an explicit exclusiveId along with encryptType 1.
     */
    fun reportFeaturePlayLauncherClick(liveId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "特色玩法发射站入口",
            title = "房间",
            pageBusinessId = liveId,
            exclusiveId = "AC2023080103",
            encryptType = 1
        )
    }

    fun reportFeaturePlayLauncherExposure(liveId: String) {
        AnalyticsReporter.trackElementExposure(
            elementName = "特色玩法发射站入口",
            title = "房间",
            pageBusinessId = liveId,
            exclusiveId = "EE2023080103",
            encryptType = 1
        )
    }

    /**
     * Same shape as the feature play launcher pair; only the element name and the exclusive ids
     * differ.
     */
    fun reportNobleEntranceClick(liveId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "贵族入口",
            title = "房间",
            pageBusinessId = liveId,
            exclusiveId = "AC2023091402",
            encryptType = 1
        )
    }

    fun reportNobleEntranceExposure(liveId: String) {
        AnalyticsReporter.trackElementExposure(
            elementName = "贵族入口",
            title = "房间",
            pageBusinessId = liveId,
            exclusiveId = "EE2023091402",
            encryptType = 1
        )
    }

    /**
     * Uses the builder path like the AI gift pair, so no encryptType is attached to this click or
     * its exposure.
     */
    fun reportTacitScepterEntranceClick(liveId: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2023103102")
                setTitle("房间")
                setElementName("默契权杖入口")
                setPageBusinessId(liveId)
            }.jsonObject
        )
    }

    fun reportTacitScepterEntranceExposure(liveId: String) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2023103102")
                setTitle("房间")
                setElementName("默契权杖入口")
                setPageBusinessId(liveId)
            }.jsonObject
        )
    }
}
