/*
 * Sends analytics events for the cards on the room tab of the home feed, with each method turning
 * one card exposure or click into a tracking payload. Every method creates a fresh
 * SpiderLanvoTixOption.Builder. It fills in a fixed exclusive id, an element name and the page
 * title, adds any business fields the caller supplies, and converts the result with getJsonObject.
 * Exposure methods hand that object to trackContentExposure on SpiderLanvoTixManager, and click
 * methods hand it to trackAppClick. The only shared state is the lazily created instance returned
 * by get, and no method keeps fields, so calls may come in any order.
 */
package com.zentezo.heiye.home.room.feed.matchCard.lanvoTix

import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.contract.HomeRoomFeedMatchCardLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * Holds no fields, so any instance behaves the same. get() hands out one shared instance, although
 * the constructor is public.
 */
class HomeRoomFeedMatchCardLanvoTixService : HomeRoomFeedMatchCardLanvoTixContract {
    companion object {
        /**
         * Built on first access. Kotlin's default lazy mode is synchronized, so concurrent first
         * calls still create only one instance.
         */
        private val instance: HomeRoomFeedMatchCardLanvoTixContract by lazy {
            HomeRoomFeedMatchCardLanvoTixService()
        }

        /**
         * Returns the contract type rather than the class, so callers depend only on the interface
         * methods.
         */
        fun get(): HomeRoomFeedMatchCardLanvoTixContract {
            return instance
        }
    }

    //  埋点，元素曝光：热点榜，
    override fun onFeedHotRankCardElementExposureEvent(isTogglePageBusiness: Boolean) {
        // The exclusive id and element name are fixed per method. The exposures each use a
        // different exclusive id, except the music-club and generic match-card exposures, which
        // share one.
        var exclusiveId = "EE2024112903"
        var eventName = "热点榜"
        var eventPage = "首页-房间"
        var pageBusinessType = "0"
        // The flag is inverted into the business type: true sends "0" and false sends "1". Both
        // branches assign, so the "0" set above is never sent unchanged.
        if (isTogglePageBusiness){
            pageBusinessType = "0"
        }else{
            pageBusinessType = "1"
        }
        // Of all the exposure methods, only this one sets a page business type on the builder.
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setPageBusinessType(pageBusinessType)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，元素曝光：陪伴集市，
    override fun onFeedMatchCardAccompanyElementExposureEvent() {
        // This exposure and the heart and visitor exposures below carry only the three fixed
        // fields, with no caller data.
        var exclusiveId = "EE2024112902"
        var eventName = "陪伴集市"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，元素曝光：心动匹配，
    override fun onFeedMatchCardHeartElementExposureEvent() {
        var exclusiveId = "EE2024112901"
        var eventName = "心动匹配"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，元素曝光：最近进房
    override fun onFeedMatchCardVisitorElementExposureEvent() {
        var exclusiveId = "EE2025031201"
        var eventName = "最近进房"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，元素曝光：我的关注
    override fun onFeedMatchCardFollowElementExposureEvent() {
        // Same shape as the visitor exposure above, with its own id and element name.
        var exclusiveId = "EE2025031202"
        var eventName = "我的关注"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，元素曝光：音乐厂牌
    override fun onFeedMatchCardMusicClubElementExposureEvent(musicType: Int, businessId: String?) {
        // Uses the same exclusive id and element name as onFeedMatchCardElementExposureEvent. The
        // two payloads differ because this one carries the fixed music-club label as business
        // content plus an element business type.
        var exclusiveId = "EE2025031203"
        var eventName = "匹配卡"
        var elementBusinessContent = "音乐厂牌"
        var elementBusinessType = "1"

        // Maps musicType to the business type: 1 or 3 gives "3", 4 gives "2", and any other value,
        // such as 0, 2 or -1, gives "1". Every branch assigns, so the initial "1" only coincides
        // with the default.
        when (musicType) {
            1, 3 -> {
                elementBusinessType = "3"
            }
            4 -> {
                elementBusinessType = "2"
            }
            else -> {
                elementBusinessType = "1"
            }
        }

        var pageType = "home"
        var eventPage = "首页-房间"
        // businessId is nullable and is converted with toString. A null id is therefore sent as
        // the text "null", while an id of "88" stays "88".
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setElementBusinessContent(elementBusinessContent)
                .setPageBusinessId(businessId.toString())
                .setElementBusinessType(elementBusinessType)
                .setPageType(pageType)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，元素曝光：匹配卡
    override fun onFeedMatchCardElementExposureEvent(assId: String?, pageTbl: String?) {
        // For the generic match-card exposure, the caller supplies assId as the page business id
        // and pageTbl as the business content. Both are passed through as-is, possibly null,
        // without toString.
        var exclusiveId = "EE2025031203"
        var eventName = "匹配卡"
        var pageType = "home"
        var eventPage = "首页-房间"

        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setPageType(pageType)
                .setPageBusinessId(assId)
                .setElementBusinessContent(pageTbl)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

//  App点击 相关

    //  埋点，app点击：最近进房，
    override fun onFeedMatchCardVisitorAppClickEvent() {
        // Clicks go through trackAppClick instead of trackContentExposure. The element name and
        // title here match those of the exposure for the same card.
        var exclusiveId = "AC2025031201"
        var eventName = "最近进房"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，app点击：我的关注，
    override fun onFeedMatchCardFollowAppClickEvent() {
        // Same shape as the visitor click above, with its own id and element name.
        var exclusiveId = "AC2025031202"
        var eventName = "我的关注"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，app点击：音乐厂牌，
    override fun onFeedMatchCardMusicClubAppClickEvent(musicType: Int, businessId: String?) {
        // Shares its exclusive id and element name with onFeedMatchCardAppClickEvent. The
        // music-club label and the business type are what tell the two payloads apart.
        var exclusiveId = "AC2025031212"
        var eventName = "匹配卡"
        var elementBusinessContent = "音乐厂牌"
        var elementBusinessType = "1"

        // Same mapping as the exposure method: 1 or 3 gives "3", 4 gives "2", anything else gives
        // "1". Both copies must change together if a music type is added.
        when (musicType) {
            1, 3 -> {
                elementBusinessType = "3"
            }
            4 -> {
                elementBusinessType = "2"
            }
            else -> {
                elementBusinessType = "1"
            }
        }
        var pageType = "home"
        var eventPage = "首页-房间"
        // As in the exposure, businessId.toString() turns a null id into the text "null".
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setElementBusinessContent(elementBusinessContent)
                .setElementBusinessType(elementBusinessType)
                .setPageType(pageType)
                .setPageBusinessId(businessId.toString())
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，app点击：心动匹配 ，
    override fun onFeedMatchCardHeartAppClickEvent() {
        // The heart and accompany clicks carry only the three fixed fields.
        var exclusiveId = "AC2024112901"
        var eventName = "心动匹配"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，app点击：陪伴集市 ，
    override fun onFeedMatchCardAccompanyAppClickEvent() {
        var exclusiveId = "AC2024112902"
        var eventName = "陪伴集市"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，app点击：热点榜卡片 ，
    override fun onFeedHotRankCardAppClickEvent(businessId: Long) {
        // This is the only method that takes a numeric id. The Long is turned into text, so 1024L
        // becomes "1024", and zero or negative ids are sent as written.
        var exclusiveId = "AC2024112903"
        var eventName = "热点榜卡片"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .setPageBusinessId(businessId.toString())
                .getJsonObject()
        )
    }

    //  埋点，app点击：热点榜卡片-更多 ，
    override fun onFeedHotRankCardMoreAppClickEvent() {
        // The more button on the hot-rank card gets its own id and element name, separate from the
        // card click above, and sends no business id.
        var exclusiveId = "AC2024112904"
        var eventName = "热点榜更多"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，app点击：热点榜卡片-刷新 ，
    override fun onFeedHotRankCardRefreshAppClickEvent() {
        // The refresh button likewise has its own id and name and carries no caller data.
        var exclusiveId = "AC2024112905"
        var eventName = "热点榜刷新"
        var eventPage = "首页-房间"
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setTitle(eventPage)
                .getJsonObject()
        )
    }

    //  埋点，app点击：匹配卡
    override fun onFeedMatchCardAppClickEvent(assId: String?, pageTbl: String?) {
        // Same exclusive id as the music-club click, but tracked without a business type. assId
        // and pageTbl pass through unchanged, so nulls reach the builder as null rather than as
        // "null".
        var exclusiveId = "AC2025031212"
        var eventName = "匹配卡"
        var pageType = "home"
        var eventPage = "首页-房间"

        // The setter order differs from the exposure version. Each setter fills its own field on
        // the builder, and getJsonObject is called last.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId(exclusiveId)
                .setElementName(eventName)
                .setPageType(pageType)
                .setPageBusinessId(assId)
                .setTitle(eventPage)
                .setElementBusinessContent(pageTbl)
                .getJsonObject()
        )
    }
}
