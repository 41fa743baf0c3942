/*
 * Maps one protocol card item into a model whose type code selects which of four optional sub-info
 * blocks applies. The from factory copies the scalar fields, then converts each sub-info present
 * in the input through that model's own from, leaving absent ones null.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.network.model

import fm.lizhi.hy.live.protocol.HomeMatchCardItem

@Suppress("MemberVisibilityCanBePrivate")
/** 卡片信息 */
class HomeRoomFeedMatchCardItemBizModel {

    /** 卡片类型 */
    var type = 0

    /** 卡片ID */
    var cardId: String? = null

    /** 背景图URL */
    var backgroundURL: String? = null

    /** 标题 */
    var title: String? = null

    /** 副标题 */
    var subTitle: String? = null

    /** 匹配信息 */
    var matchInfo: HomeRoomFeedMatchCardMatchInfoBizModel? = null

    /** 访客信息 */
    var visitorInfo: HomeRoomFeedMatchCardVisitorInfoBizModel? = null

    /** 关注信息 */
    var followInfo: HomeRoomFeedMatchCardFollowInfoBizModel? = null

    /** 音乐俱乐部信息 */
    var musicClub: HomeRoomFeedMatchCardMusicClubInfoBizModel? = null

    companion object {
        const val TAG = "HomeRoomFeedMatchCardItemBizModel"

        /**
         * These codes are compared against type; from stores 0 when the protocol leaves type null,
         * so such a card matches none of them.
         */
        const val TYPE_MATCH_CARD = 1 // 约会
        const val TYPE_VISITOR_CARD = 2 // 围观
        const val TYPE_FOLLOW_CARD = 3 // 关注
        const val TYPE_MUSIC_CLUB = 4 // 音乐俱乐部

        fun from(data: HomeMatchCardItem): HomeRoomFeedMatchCardItemBizModel {
            return HomeRoomFeedMatchCardItemBizModel().apply {
                type = data.type ?: 0
                cardId = data.cardId
                backgroundURL = data.backgroundURL
                title = data.title
                subTitle = data.subTitle

                // Each block is wrapped in let, so a null protocol block keeps the field null
                // instead of producing an empty model, even though the nested from factories
                // accept null.
                data.matchInfo?.let {
                    this.matchInfo = HomeRoomFeedMatchCardMatchInfoBizModel.from(it)
                }
                data.visitorInfo?.let {
                    this.visitorInfo = HomeRoomFeedMatchCardVisitorInfoBizModel.from(it)
                }
                data.followInfo?.let {
                    this.followInfo = HomeRoomFeedMatchCardFollowInfoBizModel.from(it)
                }
                data.musicClub?.let {
                    this.musicClub = HomeRoomFeedMatchCardMusicClubInfoBizModel.from(it)
                }
            }
        }
    }
}
