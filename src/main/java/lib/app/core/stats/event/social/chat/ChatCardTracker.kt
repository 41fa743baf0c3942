package lib.app.core.stats.event.social.chat

import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONObject

/**
 * Clicks on the user card at the top of a private chat: the card itself (opens the profile) and
 * one of its pictures or videos.
 */
object ChatCardTracker {
    // event names not given in the tree; named after the card's exposure event EVENT_IM_CARD_EXPOSURE
    private const val EVENT_CARD_CLICK = "EVENT_IM_CARD_CLICK"
    private const val EVENT_CARD_MEDIA_CLICK = "EVENT_IM_CARD_MEDIA_CLICK"

    fun onCardClick(userId: Long) {
        SpiderLanvoTixManager.get().customEvent(EVENT_CARD_CLICK, JSONObject().put("toUserId", userId), false)
    }

    /** @param type 0 picture, 1 video */
    fun onMediaClick(type: Int) {
        SpiderLanvoTixManager.get().customEvent(EVENT_CARD_MEDIA_CLICK, JSONObject().put("type", type), false)
    }
}
