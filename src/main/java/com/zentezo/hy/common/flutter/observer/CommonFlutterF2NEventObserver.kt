/*
 * Routes named events from the Flutter layer to native handlers for navigation actions, prompts,
 * toasts, analytics reports, screen size, relation data, recent friends and key-value storage.
 * Each branch parses the event's JSON payload in result into the type it needs with JsonParser,
 * and sends any reply through callBack, which may be null so that no reply is sent. For recent
 * friends, the event is handed to a RecentFriendsCallback through RxDB; its load reads
 * conversation user ids from the social service and its onResult returns them through the same
 * event's callback.
 */
package com.zentezo.hy.common.flutter.observer

import com.zentezo.heiye.hyflutter.model.HYFlutterF2NEventResponse
import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterF2NObserver
import com.zentezo.hy.basic.ext.ActionHandler
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.bean.CommonKVData
import com.zentezo.hy.common.bean.NetworkStateResult
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.common.utils.SpUtils
import com.zentezo.navigator_lzflutter.router.nav.custom.LZCustomNavigatorF
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import fm.lizhi.hy.common.protocol.Prompt
import com.zentezo.hy.common.buried.bean.UserAppEvent
import relation.RelationActionUtil
import org.json.JSONObject
import app.common.AppContextHolder
import ui.util.ScreenUtils
import json.JsonParser

/**
 * Flutter事件观察者
 */
class CommonFlutterF2NEventObserver : HYFlutterF2NObserver {

    /**
     * Event names that match no branch are ignored and get no reply.
     */
    override fun handleFlutterF2NEvent(response: HYFlutterF2NEventResponse) {
        when (response.eventName) {
            "actionEvent" -> {
                // Only this branch catches exceptions; in the other branches a failed parse or
                // cast reaches the caller.
                try {
                    // The action is dropped when there is no current activity.
                    LZCustomNavigatorF.currentActivity()
                        ?.let { ActionHandler.handleAction(JsonParser.parse(response.result, String::class.java),it) }
                } catch (e: Exception) { e.printStackTrace() }

            }

            "parsePromptEvent" -> {
                PromptUtil.getInstance().showPrompt(JsonParser.parse(response.result, Prompt::class.java))
            }

            "toastEvent" -> {
                JsonParser.parse(response.result, String::class.java)?.showToast()
            }

            "notifyNetworkEvent" -> {
                // Replies with a default NetworkStateResult and reads no payload.
                response.callBack?.success(
                    NetworkStateResult()
                )
            }

            "screenSizeEvent" -> {
                // Width and height are sent as Double values under the keys "width" and "height".
                response.callBack?.success(hashMapOf(
                    "width" to ScreenUtils.width(AppContextHolder.context()).toDouble(),
                    "height" to ScreenUtils.height(AppContextHolder.context()).toDouble()
                ))
            }

            "reportBuriedEvent" -> {
                // The payload map must hold eventId, a properties JSON string that becomes a
                // JSONObject, and an isRealTimeReport boolean; the non-null casts throw if any of
                // them is missing.
                JsonParser.parse(response.result, Map::class.java)?.run {
                    val event = this["eventId"] as String
                    val property = this["properties"] as String
                    val reportNow = this["isRealTimeReport"] as Boolean
                    SpiderLanvoTixManager.instance.get().report(event, JSONObject(property), reportNow)
                }
            }

            "reportUserEvent" -> {
                // source, userId and liveId come as strings and are converted, e.g. "12" becomes
                // 12; a non-numeric string throws NumberFormatException.
                JsonParser.parse(response.result, Map::class.java)?.run {
                    LZCustomNavigatorF.currentActivity()?.let { ctx ->
                        CommonReportUtil.report(
                            ctx,
                            (this["source"] as String).toInt(),
                            (this["userId"] as String).toLong(),
                            (this["liveId"] as String).toLong()
                        )
                    }
                }
            }

            "commonGetRelationActionEvent" -> {
                val relationActionData = RelationActionUtil.getRelationAction()
                response.callBack?.success(hashMapOf("relationAction" to relationActionData))
            }

            "commonGetRecentFriendsEvent" -> {
                // The reply for this event is sent later from RecentFriendsCallback, not here.
                RxDB.d(RecentFriendsCallback(response))
            }

            "reportUserAppEvent" -> {
                JsonParser.parse(response.result, Map::class.java)?.run {
                    val event = this["event"] as String?
                    val eventData = this["eventJson"] as String?
                    Logz.tag(TAG).d("UserAppEventReport: $event, $eventData")
                    // The event is reported only when both values are present and the data is
                    // non-empty; event must be a numeric string because of toInt.
                    if (event != null && !eventData.isNullOrEmpty()) {
                        CommonLanvoTixServiceManager.instance.get().contract().report(
                            UserAppEvent(event.toInt(), eventData)
                        )
                    }
                }
            }

            "saveKeyValuesData" -> {
                JsonParser.parse(response.result, CommonKVData::class.java)?.run {
                    // The value is stored by its runtime type. A Double is truncated and stored as
                    // an Int, e.g. 3.7 becomes 3. Only an unsupported type gets a reply ("unKnown
                    // valueType"); successful writes send none.
                    when (values) {
                        is String -> SpUtils.putString(key, values as String)
                        is Int -> SpUtils.putInt(key, values as Int)
                        is ArrayList<*> -> SpUtils.putStringList(key, values as List<String>)
                        is Boolean -> SpUtils.putBoolean(key, values as Boolean)
                        is Double -> SpUtils.putInt(key, (values as Double).toInt())
                        else -> response.callBack?.success("unKnown valueType")
                    }
                }
            }

            "getKeyValuesData" -> {
                JsonParser.parse(response.result, CommonKVData::class.java)?.run {
                    // search_history is checked before valueType, so that key is always read with
                    // loadArray whatever type is asked for.
                    when {
                        key == "search_history" -> {
                            response.callBack?.success(CommonKVData(key, SpUtils.loadArray(key)))
                        }

                        valueType == "String" -> {
                            response.callBack?.success(CommonKVData(key, SpUtils.getString(key)))
                        }
                        valueType == "Int" -> {
                            response.callBack?.success(CommonKVData(key, SpUtils.getInt(key)))
                        }
                        valueType == "Boolean" -> {
                            response.callBack?.success(CommonKVData(key, SpUtils.getBoolean(key)))
                        }
                        valueType == "Array" -> {
                            // When loadObject returns null, an empty string is sent back in its
                            // place.
                            response.callBack?.success(CommonKVData(key, SpUtils.loadObject(key) ?: ""))
                        }
                        else -> {
                            response.callBack?.success(CommonKVData(key, "unKnown type"))
                        }
                    }
                }
            }

            "removeKeyValuesData" -> {
                // The payload is only the key string to delete.
                JsonParser.parse(response.result, String::class.java)?.let {
                    SpUtils.remove(it)
                }
            }
        }

    }

    companion object {
        /**
         * Log tag used by the reportUserAppEvent branch.
         */
        const val TAG = "CommonFlutterChannel"
    }
}

/**
 * 最近好友记录回调
 */
class RecentFriendsCallback(private val f2NEvent: HYFlutterF2NEventResponse): RxDB.Callback<ArrayList<Long>>(){

    /**
     * Collects the user ids that onResult then passes to replyWithUserIds.
     */
    override fun load(): ArrayList<Long> {
        return loadRecentUserIds()
    }

    override fun onResult(result: ArrayList<Long>) {
        replyWithUserIds(result)

    }

    /**
     * 返回给flutter层
     */
    fun replyWithUserIds(userIdList: ArrayList<Long>){
        f2NEvent.callBack?.success(hashMapOf("userIdList" to userIdList))
    }
    
    /**
     * 查询最近好友
     */
    fun loadRecentUserIds(): ArrayList<Long>{
        // The payload is a boolean flag, and a null parse result counts as false.
        val onlyUseLive = JsonParser.parse(f2NEvent.result, Boolean::class.java)?:false
        // Passes 30 and the flag to the social service's recent-conversation lookup.
        val recentlyConv = SocialService.instance.getRecentlyConv(30, onlyUseLive)
        val userIdList = ArrayList<Long>()
        // The ids keep the order in which the service returned the conversations.
        recentlyConv.forEach { 
            userIdList.add(it.id)
        }
        
        return userIdList
    }
}
