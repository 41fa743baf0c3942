/*
 * Implements the room-page tracking contract as a set of one-shot event reports for the home room
 * list, the CP list, the welfare dialog, rankings, guess-you-like and match cards. Events take one
 * of three routes: a SpiderLanvoTixOption builder whose jsonObject goes to SpiderLanvoTixManager,
 * named-argument calls on AnalyticsReporter, or a hand-built JSONObject passed to CobubTracker
 * with the app context. The class holds no fields, so its methods share no state and can be called
 * in any order. Each method brackets its work between MethodTracer.i and MethodTracer.o with the
 * same number.
 */
package app.home.lanvotix

import analytics.CobubTracker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.mainPage.buried.contract.HomeIRoomPageLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import app.common.AppContextHolder
import org.json.JSONObject
import app.analytics2.AnalyticsReporter

class RoomPageLanvoTix : HomeIRoomPageLanvoTixContract {

    /**
     * 房间列表：cp列表状态返回埋点
     */
    override fun homeCPRoomListStatusResultBack(pageStatus: String) {
        MethodTracer.i(30482)
        // The JSON carries only the exclusive id, a fixed result type and the caller's page status
        // as the page business type. It is sent as a result-back event rather than a click or
        // exposure.
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("RB2023080304")
            .setResultType("CPListStatus")
            .setPageBusinessType(pageStatus)
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackResultBack(option)
        MethodTracer.o(30482)
    }

    /**
     * 房间列表：cp首页：免费热聊卡弹窗-曝光上报埋点
     */
    override fun homeCPRoomNewUserWelfareViewScreen() {
        MethodTracer.i(30481)
        // Only the exclusive id and title are set, so no element name is sent. The title is the
        // same one the close and start click methods below use.
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("VS2023080301")
            .setTitle("免费热聊卡弹窗")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackAppViewScreen(option)
        MethodTracer.o(30481)
    }

    /**
     * 房间列表：cp首页：免费热聊卡弹窗-点击 关闭按钮
     */
    override fun homeCpNewUserWelfareDialogCloseClick() {
        MethodTracer.i(30484)
        // The close and start clicks differ only in exclusive id and element name. Unlike the
        // create-room click, both pass true as the second argument to trackAppClick.
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2023091502")
            .setTitle("免费热聊卡弹窗")
            .setElementName("关闭")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackAppClick(option, true)
        MethodTracer.o(30484)
    }

    /**
     * 房间列表：cp首页：免费热聊卡弹窗-点击 开始按钮
     */
    override fun homeCpNewUserWelfareDialogOpenClick() {
        MethodTracer.i(30483)
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2023091501")
            .setTitle("免费热聊卡弹窗")
            .setElementName("开始")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackAppClick(option, true)
        MethodTracer.o(30483)
    }

    /**
     * 首页-房间：TOP3榜单-点击
     */
    override fun homePageRankTopClick(rank: Int, tagName: String) {
        MethodTracer.i(30480)
        // The rank Int goes through a string template, so rank 2 is sent as "2", and the tag name
        // becomes the page business id. The exposure method below builds the same fields and
        // differs only in exclusive id and track call.
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2023050801")
            .setTitle("首页-房间")
            .setElementName("TOP3榜单")
            .setPageBusinessId(tagName)
            .setElementBusinessId("$rank")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackAppClick(option)
        MethodTracer.o(30480)
    }

    /**
     * 首页-房间：TOP3榜单-曝光
     */
    override fun homePageRankTopElementExposure(rank: Int, tagName: String) {
        MethodTracer.i(30479)
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2023050801")
            .setTitle("首页-房间")
            .setElementName("TOP3榜单")
            .setPageBusinessId(tagName)
            .setElementBusinessId("$rank")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackElementExposure(option)
        MethodTracer.o(30479)
    }

    /**
     * 首页：首页房间页:匹配点击事件
     */
    override fun onHomeMatchClick(liveId: String, label: String) {
        MethodTracer.i(30497)
        // Building the JSON and calling CobubTracker share one try block. Any exception is printed
        // and swallowed, so the method still reaches MethodTracer.o.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("type", label)
            jsonObject.put("liveId", liveId)
            // The JSON is serialized to a string and sent as the label of a fixed event name, with
            // the caller's label under the type key and the live id under liveId.
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getAppContext(),
                "EVENT_LIVE_MATCHUP_LINK_CLICK",
                jsonObject.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MethodTracer.o(30497)
    }

    /**
     * 首页-房间：榜单点击
     */
    override fun onRankItemElementAppClick() {
        MethodTracer.i(30499)
        // This click and the exposure below set the same element name and title. Both pass true as
        // the second argument to their track call.
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2024112906")
            .setElementName("榜单")
            .setTitle("首页-房间")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackAppClick(option, true)
        MethodTracer.o(30499)
    }

    /**
     * 首页-房间：榜单曝光
     */
    override fun onRankItemElementExposure() {
        MethodTracer.i(30498)
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2024112904")
            .setElementName("榜单")
            .setTitle("首页-房间")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackElementExposure(option, true)
        MethodTracer.o(30498)
    }

    /**
     * 首页：首页房间页:CP房间列表点击-上报
     */
    override fun reportCPabContentClick(
        liveId: String, tabName: String, liveRoomName: String, position: Int
    ) {
        MethodTracer.i(30490)
        // The position Int is sent as a string, so 3 becomes "3". Content type and page business
        // type are both fixed to CP here.
        AnalyticsReporter.trackContentClick(
            title = "首页-房间",
            pageType = "home",
            elementName = liveRoomName,
            liveId = liveId,
            menu = tabName,
            position = "$position",
            contentType = "CP",
            pageBusinessType = "CP",
            encryptType = 1,
        )
        MethodTracer.o(30490)
    }

    /**
     * 首页：首页房间页:CP房间列表曝光-上报
     */
    override fun reportCPabContentExposure(
        liveId: String, tabName: String, liveRoomName: String, position: Int
    ) {
        MethodTracer.i(30491)
        // Carries the same fields as the click report above, except that no encryptType argument
        // is passed.
        AnalyticsReporter.trackContentExposure(
            title = "首页-房间",
            pageType = "home",
            elementName = liveRoomName,
            liveId = liveId,
            menu = tabName,
            position = "$position",
            contentType = "CP",
            pageBusinessType = "CP",
        )
        MethodTracer.o(30491)
    }

    /**
     * 首页：首页房间页:官方推荐房间点击-上报
     */
    override fun reportOfficialRecommendContentClick(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        position: Int,
        roomState: String,
        rocketState: String,
        roomLevel: String
    ) {
        MethodTracer.i(30487)
        // Content type is fixed to official_recommend. An empty rocket state is sent as null
        // rather than "", so rocketState "" reaches AnalyticsReporter as null while any non-empty
        // value passes through unchanged. Room state and room level are passed as given, even when
        // empty.
        AnalyticsReporter.trackContentClick(
            title = "首页-房间",
            pageType = "home",
            pageBusinessType = "entertainment",
            elementName = liveRoomName,
            liveId = liveId,
            menu = tabName,
            position = "$position",
            contentType = "official_recommend",
            encryptType = 1,
            roomState = roomState,
            rocketState = rocketState.ifEmpty { null },
            roomLevel = roomLevel,
        )
        MethodTracer.o(30487)
    }

    /**
     * 首页-房间：猜你喜欢房间点击-上报
     */
    override fun reportGuessYouLikeContentClick(
        liveId: String, tabName: String, liveRoomName: String, position: Int, contentType: String
    ) {
        MethodTracer.i(30489)
        // Unlike the CP and official reports, the content type comes from the caller. rocketState
        // is always null, and no room state or level is sent.
        AnalyticsReporter.trackContentClick(
            title = "首页-房间",
            pageType = "home",
            pageBusinessType = "entertainment",
            elementName = liveRoomName,
            liveId = liveId,
            menu = tabName,
            position = "$position",
            contentType = contentType,
            encryptType = 1,
            rocketState = null,
        )
        MethodTracer.o(30489)
    }

    /**
     * 首页-房间：猜你喜欢声音条点击
     */
    override fun reportGuessYouLikeVoiceAppClick(
        tabName: String,
        menu: String,
        targetUserId: String
    ) {
        MethodTracer.i(30486)
        // The caller's menu argument is sent as elementBusinessContent, while tabName fills the
        // menu field. The target user id goes in as toUserId.
        AnalyticsReporter.trackAppClick(
            "猜你喜欢声音条",
            "首页-房间",
            pageType = "home",
            menu = tabName,
            elementBusinessContent = menu,
            toUserId = targetUserId,
            encryptType = 1,
        )
        MethodTracer.o(30486)
    }

    /**
     * 首页-房间：房间卡片流曝光
     */
    override fun reportLiveCardFlowContentExposure(
        pageBusinessId: String,
        liveId: String,
        liveRoomName: String,
        position: Int,
        tabName: String,
        contentType: String,
        roomState: String,
        rocketState: String,
        roomLevel: String,
        reportJson: String?,
        roomFrame: String?
    ) {
        MethodTracer.i(30488)
        // Unlike the other content reports, this one builds the base fields through the Spider
        // builder. It then puts the room fields straight into the built JSONObject under
        // snake_case keys. Because apply returns the same object, option is the builder's JSON
        // plus these keys. The position is again stringified, and rocketState is put as given,
        // with no empty-to-null step.
        val option = SpiderLanvoTixOption.Builder()
            .setTitle("首页-房间")
            .setPageType("home")
            .setPageBusinessType("entertainment")
            .setPageBusinessId(pageBusinessId)
            .setElementName(liveRoomName)
            .jsonObject.apply {
                put("live_id", liveId)
                put("menu", tabName)
                put("position", "$position")
                put("content_type", contentType)
                put("room_state", roomState)
                put("rocket_state", rocketState)
                put("room_level", roomLevel)
                // org.json's put with a null value removes the key, so a null reportJson or
                // roomFrame is left out of the event rather than sent as null.
                put("report_json", reportJson)
                put("room_frame", roomFrame)
            }
        // Sent as a content exposure with true as the second argument, like the dialog clicks and
        // the ranking item events.
        SpiderLanvoTixManager.Companion.get().trackContentExposure(option, true)
        MethodTracer.o(30488)
    }

    /**
     * 首页-房间：榜单入口点击
     */
    override fun reportRankingListAppClick(tabName: String, entranceName: String) {
        MethodTracer.i(30485)
        AnalyticsReporter.trackAppClick(
            "榜单入口", "首页-房间",
            pageType = "home",
            menu = tabName,
            elementBusinessContent = entranceName,
            encryptType = 1,
        )
        MethodTracer.o(30485)
    }

    /**
     * 首页：首页房间页:顶部Tab-上报
     */
    override fun reportHomeTabAppClick(tabName: String?) {
        MethodTracer.i(30492)
        // A null tab name is sent as an empty menu, so the event still goes out.
        AnalyticsReporter.trackAppClick(
            elementName = "顶部tab",
            title = "首页-房间",
            pageType = "home",
            menu = tabName ?: "",
            encryptType = 1,
        )
        MethodTracer.o(30492)
    }

    /**
     * 首页：首页房间页:二级Tab-上报
     */
    override fun reportHomeSecondTabAppClick(tabName: String?, data: String?) {
        MethodTracer.i(30493)
        // Here the tab name fills the page business id and data fills the menu, the reverse of the
        // other tab reports. Either one becomes "" when null.
        AnalyticsReporter.trackAppClick(
            elementName = "二级tab",
            title = "首页-房间",
            pageType = "home",
            pageBusinessId = tabName ?: "",
            menu = data ?: "",
            encryptType = 1,
        )
        MethodTracer.o(30493)
    }

    /**
     * 首页：首页房间页:匹配卡曝光-上报
     */
    override fun reportMatchCardElementExposure(elementName: String?, elementNameText: String?) {
        MethodTracer.i(30494)
        // The elementName parameter fills the menu field and elementNameText the business content,
        // while the reported element name stays fixed. Nulls become "". The click method below
        // sends the same fields under a different exclusive id.
        AnalyticsReporter.trackElementExposure(
            "匹配卡",
            "首页-房间",
            pageType = "home",
            menu = elementName ?: "",
            elementBusinessContent = elementNameText ?: "",
            exclusiveId = "EE2025031203",
            encryptType = 1,
        )
        MethodTracer.o(30494)
    }

    /**
     * 首页：首页房间页:匹配卡点击-上报
     */
    override fun reportMatchCardAppClick(elementName: String?, elementNameText: String?) {
        MethodTracer.i(30495)
        AnalyticsReporter.trackAppClick(
            elementName = "匹配卡",
            title = "首页-房间",
            pageType = "home",
            menu = elementName ?: "",
            elementBusinessContent = elementNameText ?: "",
            exclusiveId = "AC2025031212",
            encryptType = 1,
        )
        MethodTracer.o(30495)
    }

    /**
     * 首页：首页房间页:房间页曝光上报
     */
    override fun reportHomeRoomAppViewScreen(result: String?, isClick: Boolean) {
        MethodTracer.i(30496)
        // isClick picks the source: true sends "click" and false sends "server". A null result
        // becomes an empty page business id.
        AnalyticsReporter.trackAppViewScreen(
            title = "首页-房间",
            pageType = "home",
            pageBusinessId = result ?: "",
            source = if (isClick) "click" else "server",
            encryptType = 1,
            exclusiveId = "AVS2025031202",
        )
        MethodTracer.o(30496)
    }
}
