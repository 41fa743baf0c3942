/*
 * Turns calls on the event contract into analytics reports. Each method builds one payload (a Map,
 * a JSONObject or a SpiderLanvoTixOption builder) and hands it to one tracker. Most methods report
 * on the caller's thread. The push-click, splash, live-call, simple-event and active-user methods
 * instead schedule a companion helper on the task executor and return at once; those helpers catch
 * every exception and log it through Logger2. Each call stands alone, and no call needs another to
 * come before it.
 */
package com.zentezo.hy.common.buried.contract.impl

import android.content.Context
import analytics.CobubTracker
import app.analytics2.AnalyticsReporter
import app.common.AppContextHolder
import app.common.Logger2
import app.common.SystemUtils
import app.manager.ActivityStack
import com.zentezo.hy.basic.ext.isBizPlaterRole
import com.zentezo.hy.basic.ext.quickCobub
import com.zentezo.hy.common.buried.contract.CommonILanvoTixContract
import com.zentezo.hy.common.utils.PPChannelProvider
import com.zentezo.hy.common.utils.WebUserAgentUtils
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.rds.RDSAgent
import threading.ExecutorProvider
import threading.TaskScheduler
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Forwards each contract event to one of several trackers: RDSAgent, SpiderLanvoTixManager,
 * CobubTracker, quickCobub or AnalyticsReporter. The class holds no state, so calls may come from
 * any thread.
 */
class CommonLanvoTixService : CommonILanvoTixContract {

    /**
     * Posts a receive event to RDSAgent with all nine arguments as map values. onLiveBroadcastShow
     * and onLiveBroadcastDismiss build the same map and differ only in the event name, so a key
     * added here must also be added there to keep the three payloads aligned.
     */
    override fun onLiveBroadcastRevive(
        content: String?,
        action: String?,
        backgroundImageUrl: String?,
        type: Int,
        svgaUrl: String?,
        svgaDecoration: String?,
        returnBtnDuration: Int,
        bizType: Int,
        taskId: String?
    ) {
        // Only JSONException is caught, so any other exception thrown by RDSAgent.postEvent goes
        // on to the caller.
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_LIVE_BROADCAST_RECEIVE",
                mapOf(
                    "taskId" to taskId,
                    "content" to content,
                    "action" to action,
                    "backgroundImageUrl" to backgroundImageUrl,
                    "type" to type,
                    "svgaUrl" to svgaUrl,
                    "svgaDecoration" to svgaDecoration,
                    "returnBtnDuration" to returnBtnDuration,
                    "bizType" to bizType
                ),
                true
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onLiveBroadcastShow(
        content: String?,
        action: String?,
        backgroundImageUrl: String?,
        type: Int,
        svgaUrl: String?,
        svgaDecoration: String?,
        returnBtnDuration: Int,
        bizType: Int,
        taskId: String?
    ) {
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_LIVE_BROADCAST_SHOW",
                mapOf(
                    "taskId" to taskId,
                    "content" to content,
                    "action" to action,
                    "backgroundImageUrl" to backgroundImageUrl,
                    "type" to type,
                    "svgaUrl" to svgaUrl,
                    "svgaDecoration" to svgaDecoration,
                    "returnBtnDuration" to returnBtnDuration,
                    "bizType" to bizType
                ),
                true
            )
        } catch (e: JSONException) {
            // printStackTrace writes to standard error rather than through Logger2, unlike the
            // handlers further down that catch Exception.
            e.printStackTrace()
        }
    }

    /**
     * Same nine-key map as the receive and show events, posted under the dismiss event name.
     */
    override fun onLiveBroadcastDismiss(
        content: String?,
        action: String?,
        backgroundImageUrl: String?,
        type: Int,
        svgaUrl: String?,
        svgaDecoration: String?,
        returnBtnDuration: Int,
        bizType: Int,
        taskId: String?
    ) {
        try {
            RDSAgent.postEvent(
                "EVENT_HEIYE_LIVE_BROADCAST_DISMISS",
                mapOf(
                    "taskId" to taskId,
                    "content" to content,
                    "action" to action,
                    "backgroundImageUrl" to backgroundImageUrl,
                    "type" to type,
                    "svgaUrl" to svgaUrl,
                    "svgaDecoration" to svgaDecoration,
                    "returnBtnDuration" to returnBtnDuration,
                    "bizType" to bizType
                ),
                true
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an option from the exclusiveId, a fixed element name and the title, then passes the
     * builder's jsonObject to SpiderLanvoTixManager as a content exposure. doingsFloatClick sends
     * the same three fields as a content click.
     */
    override fun doingsFloatElementExposure(title: String, exclusiveId: String) {
        SpiderLanvoTixManager.get().let {
            it.trackContentExposure(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId(exclusiveId)
                    setElementName("浮标")
                    setTitle(title)
                }.jsonObject
            )
        }
    }

    override fun doingsFloatClick(title: String, exclusiveId: String) {
        SpiderLanvoTixManager.get().let {
            it.trackContentClick(
                SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId(exclusiveId)
                    setElementName("浮标")
                    setTitle(title)
                }.jsonObject
            )
        }
    }

    /**
     * Reports a ContentExposure event through quickCobub and passes mode through unchanged. The
     * key strings on the left of the map, not the parameter names, decide what the receiver sees.
     * For example, exclusiveId is sent as room_state and singerId as nj_id.
     */
    override fun appContentExposure(
        title: String?,
        pageType: String?,
        pageBusinessType: String?,
        pageBusinessId: String?,
        liveId: String?,
        anchorId: String?,
        elementName: String?,
        position: String?,
        menu: String?,
        contentType: String?,
        cobubJson: String?,
        exclusiveId: String?,
        roomConfigId: String?,
        sourceInfo: String?,
        customTheme: String?,
        themeLiveType: String?,
        persona: String?,
        singerId: String?,
        mode: Int
    ) {
        // The backslash keeps $title and $element_name as literal keys that begin with a dollar
        // sign; without it Kotlin would read them as string templates.
        quickCobub("ContentExposure", mapOf(
            "\$title" to title,
            "page_type" to pageType,
            "page_business_type" to pageBusinessType,
            "page_business_id" to pageBusinessId,
            "\$element_name" to elementName,
            "position" to position,
            "live_id" to liveId,
            "anchor_id" to anchorId,
            "menu" to menu,
            "content_type" to contentType,
            "report_json" to cobubJson,
            "room_state" to exclusiveId,
            "rocket_state" to roomConfigId,
            "room_level" to sourceInfo,
            "room_frame" to customTheme,
            "quick_state" to themeLiveType,
            "new_room_state" to persona,
            "nj_id" to singerId
        ), mode)
    }

    /**
     * Reports a ContentClick event through quickCobub. The parameter order differs from
     * appContentExposure, and several values go under keys named for other fields, such as
     * element1 under report_json. Check the map before changing either the order or the keys.
     */
    override fun appContentClick(
        title: String?,
        pageType: String?,
        pageBusinessType: String?,
        liveId: String?,
        menu: String?,
        elementName: String?,
        position: String?,
        contentType: String?,
        mode: Int,
        exclusiveId: String?,
        roomConfigId: String?,
        sourceInfo: String?,
        element1: String?,
        element2: String?,
        element3: String?,
        cobubJson: String?,
        customTheme: String?
    ) {
        quickCobub("ContentClick", mapOf(
            "\$title" to title,
            "page_type" to pageType,
            "page_business_type" to pageBusinessType,
            "live_id" to liveId,
            "menu" to menu,
            "\$element_name" to elementName,
            "position" to position,
            "content_type" to contentType,
            "room_state" to exclusiveId,
            "rocket_state" to roomConfigId,
            "room_level" to sourceInfo,
            "report_json" to element1,
            "room_frame" to element2,
            "quick_state" to element3,
            "new_room_state" to cobubJson,
            "nj_id" to customTheme
        ), mode)
    }

    /**
     * Reports a result-back event for an invited room with a fixed exclusiveId and result type.
     * jumpSourceId becomes the page business id and jumpResourceId becomes toUserId.
     */
    override fun reportInvitedRoomResultBack(
        jumpSourceId: Long,
        jumpResourceId: Long
    ) {
        // JSONObject.put returns the object it was called on, so trackResultBack receives the
        // builder's jsonObject with toUserId added. Both ids are sent as decimal strings; for
        // example, 1024L becomes "1024".
        SpiderLanvoTixManager.get().trackResultBack(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("RB2023081605")
            setResultType("InvitedRoom")
            setPageBusinessId(jumpSourceId.toString())
        }.jsonObject.put("toUserId", jumpResourceId.toString()))
    }

    @Throws(JSONException::class)
    override fun reportRechargeCenterConfirmCLick(
        page: String?,
        localCoin: String?,
        androidId: String?,
        modelId: String?,
        originCoin: String?,
        price: String?,
        currency: String?,
        limitType: String?
    ) {
        // With Android's JSONObject, putting a null value removes the key. A null argument is
        // therefore left out of the payload instead of being sent as JSON null.
        SpiderLanvoTixManager.get().trackEvent("EVENT_PUBLIC_RECHARGE_CENTER_CONFIRM_CLICK", JSONObject().apply {
            put("actionType", "充值中心确认充值")
            put("source", page)
            put("abGroup", localCoin)
            put("coinNum", androidId)
            put("commodityId", modelId)
            put("fee", originCoin)
            put("currency", price)
            put("rechargeType", currency)
            put("page", limitType)
        })
    }

    @Throws(JSONException::class)
    override fun reportRechargeCenterExposure(page: String?, localCoin: String?) {
        // Only two fields are sent, and the same null-omission rule applies to both.
        SpiderLanvoTixManager.get().trackEvent("EVENT_PUBLIC_RECHARGE_CENTER_EXPOSURE", JSONObject().apply {
            put("source", page)
            put("abGroup", localCoin)
        })
    }

    @Throws(JSONException::class)
    override fun reportRechargeResultExposure(
        result: String?,
        errorType: String?,
        giftId: String?,
        errorCode: String?,
        page: String?,
        id: String?,
        expiredTime: String?,
        localCoin: String?,
        androidId: String?,
        modelId: String?,
        originCoin: String?,
        price: String?
    ) {
        // Each put sends one argument under the key on its left, and the key names do not follow
        // the parameter names. For example, giftId is reported as errorCode and price as page.
        SpiderLanvoTixManager.get().trackEvent("EVENT_PUBLIC_RECHARGE_RESULT", JSONObject().apply {
            put("result", result)
            put("errorType", errorType)
            put("errorCode", giftId)
            put("source", page)
            put("abGroup", errorCode)
            put("coinNum", id)
            put("commodityId", expiredTime)
            put("quantity", localCoin)
            put("fee", androidId)
            put("currency", modelId)
            put("rechargeType", originCoin)
            put("page", price)
        })
    }

    // 处理推送
    override fun postPushClickEvent(
        context: Context,
        groupId: String,
        channel: String,
        action: String,
        sourceClassifyId: Int,
        sourceId: Int,
        showId: Long,
        type: Int,
        source: String
    ) {
        // The push action arrives URL-encoded and is decoded as UTF-8 before it is reported. If
        // decoding throws, for example on an unknown charset or a malformed escape, the same event
        // is still sent with the raw action, so that failure never drops a click.
        try {
            // URLDecoder turns percent escapes and plus signs into characters. For example,
            // "open%3Fid%3D7+now" becomes "open?id=7 now", and that decoded text is what ends up
            // under the action key.
            submitPushClickEvent(
                context,
                "EVENT_PUBLIC_PUSH_NOTIFICATION_CLICK",
                groupId,
                channel,
                URLDecoder.decode(action, "utf-8"),
                sourceClassifyId,
                sourceId,
                showId,
                type,
                source
            )
        } catch (e: Exception) {
            Logger2.d(e)
            // submitPushClickEvent only schedules work. This fallback therefore covers failures
            // raised before scheduling, such as decoding, and not failures inside the background
            // report.
            submitPushClickEvent(
                context,
                "EVENT_PUBLIC_PUSH_NOTIFICATION_CLICK",
                groupId,
                channel,
                action,
                sourceClassifyId,
                sourceId,
                showId,
                type,
                source
            )
        }
    }

    // 提交推送事件
    private fun submitPushClickEvent(
        context: Context,
        event_id: String,
        groupId: String,
        channel: String,
        action: String,
        sourceClassifyId: Int,
        sourceId: Int,
        showId: Long,
        type: Int,
        source: String
    ) {
        // The report runs on the task executor, so the caller returns at once while the JSON is
        // built and the tracker is called on another thread.
        TaskScheduler.async({
            reportPushNotificationClick(
                type,
                context,
                groupId,
                channel,
                action,
                source,
                event_id,
                sourceClassifyId,
                sourceId
            )
        }, ExecutorProvider.getTaskExecutor())
    }

    /**
     * Sends the type number as actionType in a JSON label, using the application context from
     * AppContextHolder rather than one passed in.
     */
    override fun postNobeOpenDialogClick(type: Int) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("actionType", type)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_MY_NOBLE_OPEN_TOAST_CLICK",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * userId goes under toUserId and button_name under position. A null button_name drops the
     * position key.
     */
    override fun postDateClick(userId: Long, button_name: String?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("toUserId", userId)
            jsonObject.put("position", button_name)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_MY_USERHOME_SKILL_DATE_CLICK",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Four values go into one label, and liveId is reported under orderId and priceId under
     * source.
     */
    override fun postSubmitOrder(userId: Long, liveId: Long, priceId: String?, button_name: String?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("toUserId", userId)
            jsonObject.put("orderId", liveId)
            jsonObject.put("source", priceId)
            jsonObject.put("position", button_name)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_MY_USERHOME_SKILL_ORDER_SUCCESS_RESULT",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The userId argument is reported under the liveId key, with button_name as buttonName.
     */
    override fun postUserHomeLiveClick(userId: Long, button_name: String?) {

        try {
            val jsonObject = JSONObject()
            jsonObject.put("liveId", userId)
            jsonObject.put("buttonName", button_name)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_USERHOME_LIVE_CLICK",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The single argument is sent as the tab value.
     */
    override fun postUserHomeTabResult(userId: String?) {

        try {
            val jsonObject = JSONObject()
            jsonObject.put("tab", userId)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_USERHOME_TAB_RESULT",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun postUserHomeUnFollow(userId: Long) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("toUserId", userId)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_FRIENDHOME_UNFOLLOW_CLICK",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * enable selects one of two fixed labels for actionType: true gives the first and false the
     * second.
     */
    override fun postNotificationEnable(enable: Boolean) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("actionType", if (enable) "开启" else "关闭")
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_PUSH_NOTIFICATION_OPEN_CHECK_RESULT",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends only the event name with no label. The two real-name reminder methods below do the
     * same with their own names.
     */
    override fun postLiveLiveHomeErrorEndExposure() {
        CobubTracker.trackEvent(
            AppContextHolder.getContext(),
            "EVENT_LIVE_LIVEHOME_ERROR_END_EXPOSURE"
        )
    }

    override fun postEventPublicRealnameReminderGoClick() {
        CobubTracker.trackEvent(
            AppContextHolder.getContext(),
            "EVENT_PUBLIC_REALNAME_REMINDER_GO_CLICK"
        )
    }

    override fun postEventPublicRealnameReminderExposure() {
        CobubTracker.trackEvent(
            AppContextHolder.getContext(),
            "EVENT_PUBLIC_REALNAME_REMINDER_EXPOSURE"
        )
    }

    /**
     * Schedules reportTypedIdEvent on the task executor. A null eventKey fails inside the helper
     * and is logged, so the event is dropped without an error reaching this caller.
     */
    override fun postEventSplashString(context: Context?, eventKey: String?, type: Int, id: Long) {
        TaskScheduler.async({
            reportTypedIdEvent(type, id, context, eventKey)
        }, ExecutorProvider.getTaskExecutor())
    }

    /**
     * Runs on the caller's thread and hands the given context to CobubTracker as it is, even when
     * null. Every exception is caught and logged, so a tracker failure never reaches the caller.
     */
    override fun PostEventSchemeSource(context: Context?, sp: String?, sa: String?) {


        try {
            val jsonObject = JSONObject()
            jsonObject.put("sp", sp)
            jsonObject.put("sa", sa)
            CobubTracker.trackEventWithLabel(
                context,
                "EVENT_SCHEME_SOURCE",
                jsonObject.toString()
            )
        } catch (e: Exception) {
            Logger2.d(e)
        }

    }

    /**
     * Schedules reportLiveCallDial on the task executor. The liveId is captured by the lambda, so
     * later changes by the caller cannot affect it.
     */
    override fun postEventLiveCallDial(context: Context?, eventKey: String?, liveId: Long) {
        TaskScheduler.async({
            reportLiveCallDial(liveId, context, eventKey)
        }, ExecutorProvider.getTaskExecutor())
    }

    /**
     * Schedules reportSimpleEvent on the task executor. As with the other scheduled methods, a
     * null eventKey ends in a logged exception inside the helper.
     */
    override fun postSimpleEvent(context: Context?, eventKey: String?) {
        TaskScheduler.async({
            reportSimpleEvent(context, eventKey)
        }, ExecutorProvider.getTaskExecutor())
    }

    /**
     * Schedules reportActiveUsers, so the channel, android id and user-agent lookups all happen
     * off the caller's thread.
     */
    override fun postActiveUsers() {

        TaskScheduler.async({
            reportActiveUsers()
        }, ExecutorProvider.getTaskExecutor())
    }

    /**
     * Sends the android id as an InstallResult event on the caller's thread. Only JSONException is
     * caught, so other failures from the lookup or the tracker propagate.
     */
    override fun onFirstInstallResult() {
        try {
            val json = JSONObject()
            json.put("androidId", SystemUtils.getAndroidId(AppContextHolder.getContext()))
            SpiderLanvoTixManager.get().trackEvent("InstallResult", json, true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun postActivityNewUserCountResult(source: String?) {

        try {
            val jsonObject = JSONObject()
            jsonObject.put("source", source)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_ACTIVITY_NEWUSER_COUNT_RESULT",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the actionType under tab through trackEventWithLabelAndFlag with a flag argument of 1.
     * Any exception is logged instead of thrown.
     */
    override fun cobubSearchUserAndChatBtnClick(context: Context?, actionType: String?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("tab", actionType)
            CobubTracker.trackEventWithLabelAndFlag(
                context,
                "EVENT_LIVE_LIVEHOME_FIND_FRIENDS_SENDMESSAGE_CLICK",
                jsonObject.toString(),
                1
            )
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * Reports a search query through SpiderLanvoTixManager. keyWord, method, tabName and
     * subTabName become inputKeyword, source, searchTab and searchKey.
     */
    override fun cobubSearchUserKeyWork(
        context: Context?,
        keyWord: String?,
        method: String?,
        tabName: String?,
        subTabName: String?
    ) {
        val jsonObject = JSONObject()
        // 没有 context 时取当前的 Activity
        if (context == null) {
            ActivityStack.getInstance().getCurrentActivity()
        }
        try {
            // These puts and the tracker call share one try block, so a failure in any of them
            // skips the rest and is only logged.
            jsonObject.put("inputKeyword", keyWord)
            jsonObject.put("source", method)
            jsonObject.put("searchTab", tabName)
            jsonObject.put("searchKey", subTabName)
            SpiderLanvoTixManager.get().trackEvent("EVENT_SEARCH_QUERY_RESULT", jsonObject, true)
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * The isMember number is sent unchanged, and any exception is logged rather than thrown.
     */
    override fun cobubClickNobleRecharge(isMember: Int) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isMember", isMember)
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_LIVE_LIVEHOME_NOBLE_RECHARGE_CLICK",
                jsonObject.toString()
            )
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * status true is reported as "on" and false as "off". cobubClickHidenEntercance and
     * cobubClickHidenDevote build the same two-key label under their own event names.
     */
    override fun cobubClickHidenStatus(status: Boolean, isMember: Int) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isMember", isMember)
            jsonObject.put("status", if (status) "on" else "off")
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_SETTING_NOBLE_HIDDEN_STATUS_CLICK",
                jsonObject.toString()
            )
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    override fun cobubClickHidenEntercance(status: Boolean, isMember: Int) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isMember", isMember)
            jsonObject.put("status", if (status) "on" else "off")
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_SETTING_NOBLE_HIDDEN_ENTER_CLICK",
                jsonObject.toString()
            )
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    override fun cobubClickHidenDevote(status: Boolean, isMember: Int) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("isMember", isMember)
            jsonObject.put("status", if (status) "on" else "off")
            CobubTracker.trackEventWithLabel(
                AppContextHolder.getContext(),
                "EVENT_PUBLIC_SETTING_NOBLE_HIDDEN_DEVOTE_CLICK",
                jsonObject.toString()
            )
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * Sends an element exposure to AnalyticsReporter only when isBizPlaterRole() returns true;
     * otherwise the call does nothing.
     */
    override fun ppImToolsExposure() {
        if (isBizPlaterRole()) {
            AnalyticsReporter.trackElementExposure(
                "家族成员工具栏",
                "消息列表页",
                "im"
            )
        }
    }

    /**
     * Helpers run from the lambdas scheduled above on the task executor. Each catches Exception
     * and logs it through Logger2, so no failure escapes onto the executor thread.
     */
    companion object {
        private fun reportLiveCallDial(liveId: Long, context: Context?, eventName: String?): Boolean {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("liveId", liveId)
                // eventName!! throws NullPointerException when the name is null. The catch below
                // logs it, so a null key drops the event without reaching the caller.
                CobubTracker.trackEventWithLabel(context, eventName!!, jsonObject.toString())
            } catch (e: Exception) {
                Logger2.d(e)
            }
            return false
        }

        private fun reportTypedIdEvent(type: Int, id: Long, context: Context?, eventName: String?): Boolean {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("type", type)
                jsonObject.put("id", id)
                // Sends the type and id as a JSON label through dispatchEvent with the last two
                // arguments fixed at 1. reportPushNotificationClick passes its source ids in those
                // positions instead.
                CobubTracker.dispatchEvent(context, eventName!!, jsonObject.toString(), 1, 1)
            } catch (e: Exception) {
                Logger2.d(e)
            }
            return false
        }

        private fun reportPushNotificationClick(
            type: Int,
            context: Context,
            groupId: String,
            channel: String,
            action: String,
            source: String,
            event_id: String,
            sourceClassifyId: Int,
            sourceId: Int
        ): Boolean {
            try {
                var typeName = ""
                // Only type 16 and type 72 pick a label, each read from a string resource through
                // the given context. Any other type, for example 5, keeps the initial value of
                // typeName.
                when (type) {
                    16 -> typeName = context.getString(R.string.common_push_type_label_live)
                    72 -> typeName = context.getString(R.string.common_push_type_label_im)
                }
                val jsonObject = JSONObject()
                jsonObject.put("groupId", groupId)
                jsonObject.put("channel", channel)
                jsonObject.put("action", action)
                jsonObject.put("type", typeName)
                jsonObject.put("source", source)
                // sourceClassifyId and sourceId go into the last two dispatchEvent arguments, not
                // into the JSON label, and event_id comes from postPushClickEvent.
                CobubTracker.dispatchEvent(context, event_id, jsonObject.toString(), sourceClassifyId, sourceId)
            } catch (e: Exception) {
                Logger2.d(e)
            }
            return false
        }

        private fun reportSimpleEvent(context: Context?, eventName: String?): Boolean {
            try {
                // With a null eventName the !! throws before the tracker is called, and the catch
                // logs it.
                CobubTracker.trackEvent(context, eventName!!)
            } catch (e: Exception) {
                Logger2.d(e)
            }
            return false
        }

        private fun reportActiveUsers(): Boolean {
            try {
                val json = JSONObject()
                // All three values are looked up on the executor thread. If any lookup or the
                // tracker call throws, nothing is sent and the exception is logged.
                json.put("channelId", PPChannelProvider.getChannelId(AppContextHolder.getContext()))
                json.put("androidId", SystemUtils.getAndroidId(AppContextHolder.getContext()))
                json.put(
                    "attribute_ua",
                    WebUserAgentUtils.getUserAgent(AppContextHolder.getContext())
                )
                SpiderLanvoTixManager.get().trackEvent("EVENT_ACTIVE_USERS", json, true)
            } catch (e: Exception) {
                Logger2.d(e)
            }
            return false
        }
    }
}
