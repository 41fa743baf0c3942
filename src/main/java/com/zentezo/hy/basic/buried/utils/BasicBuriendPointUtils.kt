/*
 * Sends analytics events. The postEvent overloads pass an id and an optional label to CobubTracker
 * with the app context. The content-click path builds a property map and sends it as a
 * ContentClick event through SpiderLanvoTixManager. postContentClickEvent forwards only six
 * arguments to onContentClickEventPost, so the rest keep their defaults. Map keys, page titles and
 * fallback values are fixed in the code, and send failures are logged rather than thrown.
 */
package com.zentezo.hy.basic.buried.utils

import app.common.AppContextHolder
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.lzlogan.Logz
import analytics.CobubTracker
import org.json.JSONObject

class BasicBuriendPointUtils {
    companion object {

        fun postEvent(id: String?) {
            // Calling toString() on a null id gives the text "null", so a null id is still tracked
            // under that name.
            CobubTracker.trackEvent(AppContextHolder.getContext(), id.toString())
        }

        fun postEvent(id: String?, label: String?) {
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), id.toString(), label)
        }


        @JvmStatic
        fun postContentClickEvent(pageType: Int, liveId: String?, anchorId: String?, liveRoomName: String?, menuExID: String?, position: String?) =
            onContentClickEventPost(pageType, liveId, anchorId, liveRoomName, menuExID, position)

        @JvmStatic
        @JvmOverloads
        fun onContentClickEventPost(
            pageType: Int,
            liveId: String?,
            anchorId: String?,
            liveRoomName: String?,
            menuExID: String? = null,
            position: String? = "0",
            contentType: String? = null,
            roomState: String? = null,
            rocketState: String? = null,
            roomLevel: String? = null,
            reportJson: String? = null,
            roomFrame: String? = ""
        ) {
            val json = mutableMapOf<String, Any?>()
            // pageType picks the title and page_type. Any value outside 1 to 5 falls to the
            // chat-list entry, which shares page_type "im" with 5.
            when (pageType) {
                1 -> {
                    json["\$title"] = "首页-房间"
                    json["page_type"] = "home"// 自定义
                }
                2 -> {
                    json["\$title"] = "首页-关注"
                    json["page_type"] = "follow"// 自定义
                }
                3 -> {
                    json["\$title"] = "个人主页"
                    json["page_type"] = "homepage"// 自定义
                }
                4 -> {
                    json["\$title"] = "房间"
                    json["page_type"] = "room"// 自定义
                }
                5 -> {
                    json["\$title"] = "IM私聊页"
                    json["page_type"] = "im"// 自定义
                }
                else -> {
                    json["\$title"] = "聊天列表"
                    json["page_type"] = "im"// 自定义
                }
            }
            json["room_state"] = roomState
            json["page_business_type"] = "entertainment"
            json["live_id"] = liveId
            json["anchor_id"] = anchorId
            json["menu"] = menuExID
            json["room_level"] = roomLevel
            json["\$element_name"] = liveRoomName
            // Only pages 1, 2 and 4 keep the caller's position; for example, pageType 3 with
            // position "7" still sends "0".
            json["position"] = when (pageType) {
                1, 2, 4 -> {
                    position
                }
                else -> {
                    "0"
                }
            }
            // An explicit contentType wins; otherwise pageType chooses the default, so 4 gives
            // recommend_card and 3 or 5 give tooltip.
            json["content_type"] = contentType ?: when (pageType) {
                1 -> {
                    "live_flow"
                }
                2 -> {
                    "button"
                }
                4 -> {
                    "recommend_card"
                }
                else -> {
                    "tooltip"
                }
            }
            // An empty rocketState is sent as null, the same as an absent one.
            json["rocket_state"] = if (rocketState.isNullOrEmpty()) {
                null
            } else {
                rocketState
            }
            json["report_json"] = reportJson
            json["room_frame"] = roomFrame
        // An Exception from building the JSONObject or tracking is logged via Logz instead of
        // reaching the caller.
        try {
        SpiderLanvoTixManager.get().trackEvent("ContentClick", JSONObject(json), true)
        }catch (e:Exception){
            Logz.e(e)
        }
        }
    }
}
