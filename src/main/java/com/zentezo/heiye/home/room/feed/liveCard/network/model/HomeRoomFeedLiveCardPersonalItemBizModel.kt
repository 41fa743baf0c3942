/*
 * Holds a personal live card as a feed card bean and builds it from a PersonaLivelCardItem. The
 * from factory replaces each null field with 0 or an empty string and keeps the viewer count as
 * text. Both layout overrides return false for every instance.
 */
package com.zentezo.heiye.home.room.feed.liveCard.network.model

import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.PersonaLivelCardItem

class HomeRoomFeedLiveCardPersonalItemBizModel : HomeRoomMainBaseCardBean() {

    /**
     * 直播id
     */
    var liveId: Long = 0

    /**
     * 底图url
     */
    var backgroundUrl: String = ""

    /**
     * 头像url
     */
    var avatarUrl: String = ""

    /**
     * 标题
     */
    var title: String = ""

    /**
     * 名字
     */
    var name: String = ""

    /**
     * 右上角图标icon
     */
    var topTagURL: String = ""

    /**
     *  正在浏览人数
     */
    var liveTotalCount: String = ""

    /**
     * 标签
     */
    var markList: List<String> = mutableListOf()

    /**
     * 头像框
     */
    var liveRoomBorderURL: String = ""


    override fun isFullWidth(): Boolean = false

    override fun isSingleLine(): Boolean = false

    companion object {
        private const val TAG = "HomeRoomFeedLiveCardPersonalItemBizModel"

        fun from(personalCardItem: PersonaLivelCardItem): HomeRoomFeedLiveCardPersonalItemBizModel {
            val bizModel = HomeRoomFeedLiveCardPersonalItemBizModel()
            // A missing id becomes 0 here, while the live-card model uses -1, so checks for a
            // missing id must use the sentinel that matches each model.
            bizModel.liveId = personalCardItem.liveId ?: 0L            // 直播id
            bizModel.backgroundUrl = personalCardItem.backgroundURL ?: ""   // 封面
            bizModel.name = personalCardItem.name ?: ""                    // 名字
            bizModel.avatarUrl = personalCardItem.avatarURL ?: ""           // 头像
            bizModel.title = personalCardItem.title ?: ""                  // 标题
            bizModel.liveRoomBorderURL = personalCardItem.liveRoomBorderURL ?: "" // 头像框
            bizModel.topTagURL = personalCardItem.topTagURL ?: ""          // 右上角图标
            // The count is copied as text without parsing, and is an empty string when absent.
            bizModel.liveTotalCount = personalCardItem.liveTotalCount ?: ""// 围观人数
            // For example, marks ["hot", null] become ["hot", ""] and a null list becomes an empty
            // read-only list. So markList is never null, but it can hold empty strings.
            bizModel.markList = personalCardItem.markList?.map { it.orEmpty() } ?: emptyList()// 卡片标签
            return bizModel
        }
    }
}
