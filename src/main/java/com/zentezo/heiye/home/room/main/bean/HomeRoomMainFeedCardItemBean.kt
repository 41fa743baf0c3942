/*
 * Holds one feed card item that may carry any of eight card kinds, with feedCardType saying which
 * one applies. The from factory copies the type and fills every card field present in the network
 * item, converting four kinds to beans and passing four network models through unchanged;
 * getLiveCardBean then reads only the field for that type. Callers receive the result as
 * HomeRoomMainBaseCardBean, so all eight field types must be subtypes of it.
 */
package com.zentezo.heiye.home.room.main.bean

import com.zentezo.heiye.home.room.feed.activityResource.bean.HomeRoomFeedActivityResourceCardBean
import com.zentezo.heiye.home.room.feed.banner.bean.HomeRoomFeedBannerGroupBean
import com.zentezo.heiye.home.room.feed.heartbeatSound.bean.HomeRoomFeedHeartbeatSoundGroupBean
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveCardBean
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardPersonalItemBizModel
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardRecommendCardItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalHeartbeatSoundBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardItemBizModel

class HomeRoomMainFeedCardItemBean {
    /**
     * Defaults to 1, the live card branch, when an item is built without from.
     */
    var feedCardType: Int = 1
    var homeRoomFeedLiveCardBean: HomeRoomFeedLiveCardBean? = null
    var homeRoomFeedBannerBean: HomeRoomFeedBannerGroupBean? = null
    var activityResourceCardBean: HomeRoomFeedActivityResourceCardBean? = null
    var heartBeatSoundCardBean: HomeRoomFeedHeartbeatSoundGroupBean? = null
    var horizontalLiveCardItem: HomeRoomFeedHorizontalLiveCardItemBizModel?= null
    var horizontalHeartbeatSoundCardItem: HomeRoomFeedHorizontalHeartbeatSoundBizModel?= null
    var recommendCardItemBizModel: HomeRoomFeedLiveCardRecommendCardItemBizModel?= null
    var personalItemBizModel: HomeRoomFeedLiveCardPersonalItemBizModel?= null

    // Picks the card matching feedCardType; unknown types fall back to the live card.
    fun getLiveCardBean(): HomeRoomMainBaseCardBean? {
        // Only the field for the type is read: a type-3 item whose heartBeatSoundCardBean is null
        // returns null even if other card fields are set.
        return when (feedCardType) {
            1 -> {
                homeRoomFeedLiveCardBean
            }
            2 -> {
                activityResourceCardBean
            }
            3 -> {
                heartBeatSoundCardBean
            }
            4 -> {
                homeRoomFeedBannerBean
            }
            5 -> {
                horizontalLiveCardItem
            }
            6 -> {
                horizontalHeartbeatSoundCardItem
            }
            7 -> {
                recommendCardItemBizModel
            }
            8 -> {
                personalItemBizModel
            }
            else -> {
                // Covers 0, negative values and any value above 8.
                homeRoomFeedLiveCardBean
            }
        }
    }

    companion object {
        fun from(homeCardItem: HomeRoomMainFeedCardItemBizModel): HomeRoomMainFeedCardItemBean {
            val cardItemBean = HomeRoomMainFeedCardItemBean()
            // Every card field is filled whatever the type, so an item can carry cards that
            // getLiveCardBean never returns.
            cardItemBean.feedCardType = homeCardItem.feedCardType
            // Each converted field stays null when the matching source field is null.
            cardItemBean.homeRoomFeedLiveCardBean =
                homeCardItem.homeRoomFeedLiveCardBean?.let {
                    HomeRoomFeedLiveCardBean.from(
                        it
                    )
                }
            cardItemBean.homeRoomFeedBannerBean =
                homeCardItem.homeRoomFeedBannerBean?.let {
                    HomeRoomFeedBannerGroupBean.from(
                        it
                    )
                }
            cardItemBean.activityResourceCardBean =
                homeCardItem.activityResourceCardBean?.let {
                    HomeRoomFeedActivityResourceCardBean.from(
                        it
                    )
                }
            cardItemBean.heartBeatSoundCardBean =
                homeCardItem.heartBeatSoundCardBean?.let {
                    HomeRoomFeedHeartbeatSoundGroupBean.from(
                        it
                    )
                }
            // The horizontal, recommend and personal items keep the network model objects
            // themselves, shared with homeCardItem.
            cardItemBean.horizontalLiveCardItem =  homeCardItem.horizontalLiveCardItem
            cardItemBean.horizontalHeartbeatSoundCardItem = homeCardItem.horizontalHeartbeatSoundCardItem
            cardItemBean.recommendCardItemBizModel = homeCardItem.recommendCardItemBizModel
            cardItemBean.personalItemBizModel = homeCardItem.personalItemBizModel
            return cardItemBean
        }
    }
}
