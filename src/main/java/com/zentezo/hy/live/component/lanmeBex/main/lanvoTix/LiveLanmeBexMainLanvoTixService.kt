/*
 * Builds analytics payloads for seat and mic-queue interactions in a live room and passes them to
 * the SpiderLanvoTixManager singleton. The exposure, click and view methods each start a new
 * SpiderLanvoTixOption.Builder with a fixed exclusive id and title and the caller's ids as
 * strings. They then convert it to a JSONObject, sometimes add extra keys, and call
 * trackContentExposure, trackAppClick or trackAppViewScreen. The custom-event methods instead
 * build a JSONObject themselves from role, session and seat-mode queries and call trackEvent. One
 * lazily created instance is shared through the companion, and the class keeps no fields, so its
 * methods can be called in any order.
 */
package com.zentezo.hy.live.component.lanmeBex.main.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.Live
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.main.lanvoTix.contract.LiveLanmeBexMainLanvoTixContract
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.user2.LiveCache
import role.LiveRoomRoleChecker
import yn.PageBusinessUtil
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * 麦位相关埋点上报
 */
class LiveLanmeBexMainLanvoTixService : LiveLanmeBexMainLanvoTixContract {

    companion object {

        /**
         * The getter is renamed so its JVM name does not collide with the getInstance() function
         * declared below in the same companion.
         */
        @get:JvmName("instanceLazy")
        private val instance by lazy { LiveLanmeBexMainLanvoTixService() }

        /**
         * getInstance() and get() both return the one instance from the lazy delegate, which is
         * created on first access.
         */
        @JvmStatic
        fun getInstance(): LiveLanmeBexMainLanvoTixService = get()

        @JvmStatic
        fun get(): LiveLanmeBexMainLanvoTixService {
            return instance
        }
    }

    /**
     * 用户端其他房间歌手位上麦气泡弹窗曝光
     * @param pageBusinessId 页面业务id 房间号
     * @param toUserId 目标用户id
     */
    @Throws(JSONException::class)
    override fun reportSingerMicBubbleElementExposure(pageBusinessId: Long, toUserId: Long) {
        // The JVM-level Throws annotation makes Java callers handle JSONException, which
        // JSONObject.put declares.
        val trackManager = SpiderLanvoTixManager.get()
        val optionBuilder = SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2025041602")
            .setElementName("歌手承接气泡")
            .setTitle("房间")
            .setPageBusinessId(pageBusinessId.toString())
        val properties = optionBuilder.getJsonObject()
        // The key is added to the object returned by getJsonObject() after the builder fields, and
        // the same object is then sent, so the payload holds both.
        properties.put("toUserId", toUserId.toString())
        trackManager.trackContentExposure(properties)
    }

    /**
     * 排麦管理弹窗banner曝光
     *
     * @param pageBusinessType 页面业务类型
     * @param pageBusinessId 页面业务标识id，可能是房间id、id、文章id等
     */
    override fun reportCallListBannerElementExposure(pageBusinessType: String?, pageBusinessId: String?) {
        val trackManager = SpiderLanvoTixManager.get()
        val optionBuilder = SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2024061901")
            .setElementName("banner")
            .setTitle("排麦管理弹窗")
            .setPageBusinessId(pageBusinessId)
            .setPageBusinessType(pageBusinessType)
        // The nullable id and type are passed to the builder unchanged, with no null check here.
        trackManager.trackContentExposure(optionBuilder.getJsonObject())
    }

    /**
     * 排麦管理弹窗banner点击
     *
     * @param pageBusinessType 页面业务类型
     * @param pageBusinessId 页面业务标识id，可能是房间id、id、文章id等
     */
    override fun reportCallListBannerAppClick(pageBusinessType: String?, pageBusinessId: String?) {
        val trackManager = SpiderLanvoTixManager.get()
        val optionBuilder = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2024061901")
            .setTitle("排麦管理弹窗")
            .setElementName("banner")
            .setPageBusinessId(pageBusinessId)
            .setPageBusinessType(pageBusinessType)
        trackManager.trackAppClick(optionBuilder.getJsonObject())
    }

    /**
     * 麦位点击
     *
     * @param pageBusinessId 页面业务标识id，可能是房间id、id、文章id等
     * @param toUserId 目标用户id
     */
    override fun seatAppClickEvent(pageBusinessId: Long, toUserId: Long, menuString: String?) {
        val trackManager = SpiderLanvoTixManager.get()
        val optionBuilder = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2023041017")
            .setTitle("房间")
            .setElementName("麦位")
            .setPageBusinessId(pageBusinessId.toString())
            .setPageBusinessType(PageBusinessUtil.getPageBusinessType())
        val properties = optionBuilder.getJsonObject()
        // A null menu becomes an empty string, so the "menu" key is present in every click
        // payload.
        properties.put("menu", menuString ?: "")
        properties.put("toUserId", toUserId.toString())
        trackManager.trackAppClick(properties)
    }

    /**
     * 直播间演唱页面浏览
     *
     * @param pageBusinessId 页面业务标识id,可能是房间id、文章id等
     * @param menuId 页面业务类型
     */
    override fun reportChorusAppViewScreen(pageBusinessId: Long, menuId: Int, elementBusinessId: Long) {
        val trackManager = SpiderLanvoTixManager.get()
        // The Int menuId is sent as the page business type, and elementBusinessId as the page
        // status, both turned into strings.
        val optionBuilder = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AVS2026041001")
            .setPageType("room")
            .setTitle("直播间演唱页面")
            .setPageBusinessId(pageBusinessId.toString())
            .setPageBusinessType(menuId.toString())
            .setPageStatus(elementBusinessId.toString())
        trackManager.trackAppViewScreen(optionBuilder.getJsonObject());
    }

    /**
     * 匿名切换点击（管理端）
     *
     * @param pageBusinessId live id
     * @param elementBusinessId 当前点的用户id
     */
    override fun reportRoomAnonymousAppClick(pageBusinessId: Long, menuId: Int, elementBusinessId: Long) {
        val trackManager = SpiderLanvoTixManager.get()
        // This payload and the one in reportUserAnonymousAppClick use the same title, menu and ids
        // and differ only in exclusive id and element name.
        val optionBuilder = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2026081302")
            .setTitle("排麦管理弹窗")
            .setMenu(menuId.toString())
            .setElementName("匿名切换-管理端")
            .setPageBusinessId((pageBusinessId.toString()))
            .setElementBusinessId(elementBusinessId.toString())
        trackManager.trackAppClick(optionBuilder.getJsonObject())
    }

    /**
     * 匿名切换点击（用户端）
     *
     * @param pageBusinessId live id
     * @param elementBusinessId 当前点的用户id
     */
    override fun reportUserAnonymousAppClick(pageBusinessId: Long, menuId: Int, elementBusinessId: Long) {
        val trackManager = SpiderLanvoTixManager.get()
        val optionBuilder = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2026081303")
            .setTitle("排麦管理弹窗")
            .setMenu(menuId.toString())
            .setElementName("匿名切换-用户端")
            .setPageBusinessId((pageBusinessId.toString()))
            .setElementBusinessId(elementBusinessId.toString())
        trackManager.trackAppClick(optionBuilder.getJsonObject())
    }

    /**
     * 观众点击麦位的时候 自定义事件
     */
    override fun seatMenuClickCustomEvent(userId: Long) {
        // Only JSONException is caught here; any other exception from the role or seat checks
        // reaches the caller.
        try {
            var userType = "user"//常规
            // The checks run in order and the first match sets the type. For example, a user who
            // is not a jockey but whose userId passes isGuest is reported as "guest"; with no
            // match the value stays "user".
            if (LiveRoomRoleChecker.isJockey()) {
                userType = "presenter"//主持
            } else if (LiveRoomRoleChecker.isJockey()) {
                userType = "host"//主播
            } else if (LiveRoomSeatManager.getInstance().isGuest(userId)) {
                userType = "guest"//上麦嘉宾
            }
            var liveMode = "other"//其他房间类数据
            // Game mode is checked first, so if both mode checks were true the value would be
            // "game_mode"; if neither is true it stays "other".
            if (LiveRoomSeatManager.getInstance().isGameMode()) {
                liveMode = "game_mode" //游戏
            } else if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
                liveMode = "entertainment_mode"//娱乐
            }

            val trackManager = SpiderLanvoTixManager.get()
            val jsonObject = JSONObject()
            jsonObject.put("userType", userType)
            jsonObject.put("liveMode", liveMode)
            trackManager.trackEvent("EVENT_LIVE_LIVEHOME_GUEST_CLICK", jsonObject, false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 点击互动事件下麦  自定义事件
     */
    override fun seatMenuMicOffClickCustomEvent(liveId: Long, userId: Long) {
        // Nothing is reported unless userId equals getSessionHelper().getUid().
        if (SessionManager.getSessionHelper().getUid() != userId) {
            return//只有自己点自己才行
        }
        // Derives liveMode by the same game-then-entertainment order as seatMenuClickCustomEvent.
        var liveMode = "other"//其他房间类数据
        if (LiveRoomSeatManager.getInstance().isGameMode()) {
            liveMode = "game_mode" //游戏
        } else if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
            liveMode = "entertainment_mode"//娱乐
        }

        val trackManager = SpiderLanvoTixManager.get()
        val jsonObject = JSONObject()
        // liveId is put as a number, while the other methods send their ids as strings.
        jsonObject.put("liveId", liveId)
        jsonObject.put("liveMode", liveMode)
        // Unlike seatMenuClickCustomEvent, this method has no try block, so a JSONException from
        // put or an error from trackEvent reaches the caller.
        trackManager.trackEvent("EVENT_LIVE_LIVEHOME_GUEST_MIC_OFF_CLICK", jsonObject, false)
    }

    /**
     * 上下麦状态变化 自定义事件
     */
    override fun seatStateChangeCustomEvent(position: String?, resultType: String?, occasionType: String?) {
        // Session, channel and live ids are all read from the LivePlayerHelper singleton at call
        // time, so they describe whatever room the player holds now.
        val sessionId = LivePlayerHelper.getInstance().requestId
        val anchorId = LivePlayerHelper.getInstance().getChannelId().toString()
        // A jockey is reported as role "2", and every other user as "1".
        val userRole = if (LiveRoomRoleChecker.isJockey()) "2" else "1"
        val liveId = LivePlayerHelper.getInstance().getLiveId().toString()
        // The live id string is parsed back to a Long for the cache lookup. When the cache has no
        // Live for it, name and content_name are null.
        val liveData: Live? = LiveCache.getInstance().getLive(liveId.toLong())
        val name = liveData?.name

        // The map accepts null values because several inputs, such as resultType and the live
        // name, may be null.
        val map = mutableMapOf<String, String?>()
        map.put("session_id", sessionId)
        map.put("result_type", resultType)
        map.put("page_business_type", PageBusinessUtil.getPageBusinessType())
        map.put("content_name", name)
        map.put("anchor_id", anchorId)
        map.put("live_id", liveId)
        map.put("occasion_type", occasionType)
        map.put("position", position)
        map.put("user_role", userRole)
        try {
            // Any Throwable raised while building the JSONObject or tracking the event is caught
            // and dropped, so reporting never interrupts the seat state change.
            SpiderLanvoTixManager.get().trackEvent("WheatSuccess", JSONObject(map), true)
        } catch (throwable: Throwable) {
            // 上报异常忽略
        }
    }
}
