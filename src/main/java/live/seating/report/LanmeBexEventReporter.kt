/*
 * Posts live-room analytics events through RDSAgent. sendSeatUpdateEvent takes the seat-to-user
 * mapping from buildUserSeatJson and sends it as a JSON string with the live id. sendGiftSendEvent
 * sends one gift send with its target ids, product, gift type, gift name and scene value. Neither
 * method checks its inputs.
 */
package live.seating.report

import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.rds.LiveSendGiftScene
import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONObject

/**
 * 上麦事件上报
 **/
object LanmeBexEventReporter {

    /**
     * 上麦用户列表
     *
     * @param liveId 直播间id
     */
    @JvmStatic
    fun sendSeatUpdateEvent(liveId: Long) {
        // The JSON is built before the map, so a failure in getLiveData stops the event from being
        // posted.
        val node = buildUserSeatJson(liveId)
        //tracker
        val ext = mapOf(
            "liveId" to liveId,
            "userIdJson" to node
        )
        RDSAgent.postEvent("EVENT_HEIYE_LIVE_GIFTS_USER_SEAT_UPDATE", ext)
    }

    /**
     * 上报选中用户id的map
     *
     * @param liveId 直播间id
     */
    @JvmStatic
    fun sendGiftSendEvent(
        liveId: Long,
        targetUserIds: String,
        productId: Long,
        giftType: Int,
        giftName: String,
        scene: LiveSendGiftScene
    ) {
        val ext = mapOf(
            "liveId" to liveId,
            "targetUserIds" to targetUserIds,
            "productId" to productId,
            "giftType" to giftType,
            "giftName" to giftName,
            "scene" to scene.scene
        )
        RDSAgent.postEvent("EVENT_HEIYE_LIVE_GIFTS_USER_SEND", ext)
    }

    fun buildUserSeatJson(liveId: Long): String {
        val json = JSONObject()
        // This call sits outside the try, so an exception from getLiveData reaches the caller.
        val data = LiveRoomSeatManager.getInstance().getLiveData(liveId)
        try {
            // Keys are seat numbers turned into strings, so two entries with the same seat number
            // keep only the later userId. A failing put is printed and the JSON built so far is
            // still returned.
            for (i in data.seats.indices) {
                json.put(
                    data.seats[i].seat.toString(),
                    data.seats[i].userId
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no seats this returns "{}".
        return json.toString()
    }
}
