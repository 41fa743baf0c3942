/*
 * Describes one entry in a live room's rank display and turns part of it into JSON or log text.
 */
package com.zentezo.hy.live.service.roomInfo.bean

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class LiveRoomRankItemBean {
    var type: Int = 1// 5：其它礼物，4：本场热力，3：本周魅力，2：本月富豪，1：本场富豪
    var subType: Int = 1// 5：其它礼物，4：本场热力，3：本周魅力，2：本月富豪，1：本场富豪
    var title: String? = ""// 其它礼物宣传语
    var portrait: String? = ""// 头像
    var imageText: String = ""// icon
    var action: String? = ""// action
    var countDown: Long = 0// 结束时间戳
    var isMoment: Boolean = false// true, moment有效
    var momentTitle: String? = ""// moment有效，@xx送给xx
    var launchBg: String? = ""// moment有效，宣传背景

    fun isEmpty(): Boolean {
        return title.isNullOrEmpty() && momentTitle.isNullOrEmpty()
    }

    /**
     * Writes subType, not type, under the key "type", and leaves out portrait, imageText, action
     * and launchBg. Any exception yields an empty string.
     */
    fun toJson(): String {
        return try {
            JSONObject().apply {
                put("type", subType)
                put("title", title)
                put("isMoment", isMoment)
                put("momentTitle", momentTitle)
                put("countDown", countDown)
            }.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * subType, imageText and launchBg are not part of this text.
     */
    override fun toString(): String {
        return "LiveRoomRankItemBean(type=$type, title=$title, portrait=$portrait, action=$action, " +
                "countDown=$countDown, isMoment=$isMoment, momentTitle=$momentTitle)"
    }
}
