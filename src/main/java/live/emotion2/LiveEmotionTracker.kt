/*
 * Reports interactive-emotion outcomes in the live room to RDSAgent, with each method posting one
 * fixed event name and its arguments as a map.
 */
package live.emotion2

import com.dorvinia.cylavik.rds.RDSAgent

object LiveEmotionTracker {

    /**
     *
     * 直播间互动表情无效
     */
    fun reportEmotionInvalid(liveId: Long, commentId: Long, senderId: Long) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_INTERAC_EMOTION_INVALID", mapOf(
                "liveId" to liveId,
                "commentId" to commentId,
                "senderId" to senderId
            )
        )
    }

    /**
     *
     * 直播间互动表情发送结果
     */
    fun reportEmotionSendResult(rcode: Int, msg: String, emotionId: Long) {
        // rcode and msg are posted exactly as given, next to the emotion id.
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_SEND_INTERAC_EMOTION_RESULT", mapOf(
                "rcode" to rcode,
                "msg" to msg,
                "emotionId" to emotionId
            )
        )
    }

}
