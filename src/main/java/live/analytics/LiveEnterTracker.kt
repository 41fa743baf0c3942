/*
 * Posts live-room analytics events through RDSAgent, one method per fixed event name. The click
 * and push methods pass their fields as a map, and the gift method first serializes its fields
 * into a JSON string.
 */
package live.analytics

import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONObject

object LiveEnterTracker {

    /**
     * ai开启点击
     */
    @JvmStatic
    fun trackAiEnterClick(action: String?) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_AI_ENTER_CLICK",
            mapOf("action" to action)
        )
    }

    /**
     * 默契口令入口点击
     */
    @JvmStatic
    fun trackTacitEnterClick(action: String?) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_TACIT_ENTER_CLICK",
            mapOf("action" to action)
        )
    }

    /**
     * 默契口令推送
     */
    @JvmStatic
    fun trackTacitPush(liveId: Long, action: String?) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_TACIT_PUSH",
            mapOf(
                "liveId" to liveId,
                "action" to action
            )
        )
    }

    /**
     * 支持主播礼物打点
     */
    @JvmStatic
    fun sendLiveGift(liveId: Long, senderUid: Long, userIds: List<*>, giftCount: String) {
        // Any throwable from building the JSON or posting is caught and ignored, so that gift
        // event is simply not sent.
        try {
            JSONObject().run {
                put("liveId", liveId)
                put("senderUid", senderUid)
                // userIds is stored as the list's toString text, so a list of 1 and 2 becomes the
                // string "[1, 2]" and not a JSON array.
                put("userIds", "$userIds")
                put("giftCount", giftCount)
                RDSAgent.postEvent("EVENT_SUPPORT_LIVE_GIFT_SEND", toString())
            }
        } catch (e: Throwable) {
        }
    }

}
