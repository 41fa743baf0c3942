/*
 * Turns a protocol HomeCardItem into a mutable model that holds a card type code and one nullable
 * slot for each kind of card. from() makes a new instance and copies the type code. For each
 * sub-item present on the source, it calls that sub-model's own from(); a missing sub-item leaves
 * its slot null. Nothing here checks that the filled slots match feedCardType, so a model can end
 * up with several slots set, or none.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.heiye.home.room.feed.activityResource.network.model.HomeRoomFeedActivityResourceCardBizModel
import com.zentezo.heiye.home.room.feed.banner.network.model.HomeRoomFeedBannerGroupBizModel
import com.zentezo.heiye.home.room.feed.heartbeatSound.network.model.HomeRoomFeedHeartbeatSoundGroupBizModel
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardBizModel
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardPersonalItemBizModel
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardRecommendCardItemBizModel

import fm.lizhi.hy.live.protocol.HomeCardItem

class HomeRoomMainFeedCardItemBizModel{

    /**
     * Holds 1 only when the model is built with the constructor; from() always overwrites it, and
     * writes -1 when the source has no cardType.
     */
    var feedCardType = 1
    var homeRoomFeedLiveCardBean: HomeRoomFeedLiveCardBizModel ? =null
    var homeRoomFeedBannerBean: HomeRoomFeedBannerGroupBizModel ? =null
    var activityResourceCardBean: HomeRoomFeedActivityResourceCardBizModel ? =null
    var heartBeatSoundCardBean: HomeRoomFeedHeartbeatSoundGroupBizModel ? =null
    var horizontalLiveCardItem: HomeRoomFeedHorizontalLiveCardItemBizModel ? =null
    var horizontalHeartbeatSoundCardItem : HomeRoomFeedHorizontalHeartbeatSoundBizModel?=null
    var recommendCardItemBizModel : HomeRoomFeedLiveCardRecommendCardItemBizModel?=null
    var personalItemBizModel :HomeRoomFeedLiveCardPersonalItemBizModel ?=null
    companion object{
        fun from(homeCardItem: HomeCardItem):HomeRoomMainFeedCardItemBizModel{
            val bizModel = HomeRoomMainFeedCardItemBizModel()
            // A missing cardType becomes -1, which differs from the constructor default of 1. A
            // present cardType is converted with toInt().
            bizModel.feedCardType = homeCardItem.cardType?.toInt()?:-1
            // Each slot below uses the same pattern: a null source field gives a null slot, and
            // only a non-null field is passed to its model's from().
            bizModel.homeRoomFeedLiveCardBean = homeCardItem.liveCardItem ?.let {
                HomeRoomFeedLiveCardBizModel.from(it)
            }
            bizModel.homeRoomFeedBannerBean = homeCardItem.bannerCardItem ?.let {
                HomeRoomFeedBannerGroupBizModel.from(it)
            }
            bizModel.activityResourceCardBean = homeCardItem.activityCardItem ?.let {
               HomeRoomFeedActivityResourceCardBizModel.from(it)
            }
            bizModel.heartBeatSoundCardBean = homeCardItem.heartbeatSoundCardItem ?.let {
               HomeRoomFeedHeartbeatSoundGroupBizModel.from(it)
            }
            bizModel.horizontalLiveCardItem =homeCardItem.horizontalLiveCardItem ?. let {
                HomeRoomFeedHorizontalLiveCardItemBizModel.from(it)
            }
            bizModel.horizontalHeartbeatSoundCardItem = homeCardItem.horizontalHeartbeatSoundCardItem?.let {
                HomeRoomFeedHorizontalHeartbeatSoundBizModel.from(it)
            }
            // The recommend slot is filled from musicianRecommend, even though the two names
            // differ.
            bizModel.recommendCardItemBizModel = homeCardItem.musicianRecommend ?. let {
                HomeRoomFeedLiveCardRecommendCardItemBizModel.from(it)
            }
            // The source field personaLivelCardItem fills the personal slot.
            bizModel.personalItemBizModel = homeCardItem.personaLivelCardItem ?.let {
                HomeRoomFeedLiveCardPersonalItemBizModel.from(it)
            }
            return bizModel
        }
    }
}
