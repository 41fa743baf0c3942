/*
 * Home room feed card model for an activity resource, built from its network model by from(). It
 * is neither full width nor single line, so it shares rows with other cards.
 */
package com.zentezo.heiye.home.room.feed.activityResource.bean

import com.zentezo.heiye.home.room.feed.activityResource.network.model.HomeRoomFeedActivityResourceCardBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

class HomeRoomFeedActivityResourceCardBean : HomeRoomMainBaseCardBean() {

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return false
    }

    var cardImageURL: String = ""

    var liveCoverURL: String = ""

    var liveName: String = ""

    var memberAvatarList: List<String>? = null

    var liveTotalCount: Int = 0

    /**
     * The -1L default stays only when the bean is built without from(), which always copies the
     * model's id.
     */
    var liveId:Long = -1L

    companion object {
        /**
         * Copies each of the six display fields field by field into a new bean; the avatar list is
         * assigned, not copied, so it may be null.
         */
        fun from(cardItem: HomeRoomFeedActivityResourceCardBizModel): HomeRoomFeedActivityResourceCardBean {
            return HomeRoomFeedActivityResourceCardBean().also {
                it.cardImageURL = cardItem.cardImageURL
                it.liveCoverURL = cardItem.liveCoverURL
                it.liveName = cardItem.liveName
                it.memberAvatarList = cardItem.memberAvatarList
                it.liveTotalCount = cardItem.liveTotalCount
                it.liveId = cardItem.liveId
            }
        }
    }
}
