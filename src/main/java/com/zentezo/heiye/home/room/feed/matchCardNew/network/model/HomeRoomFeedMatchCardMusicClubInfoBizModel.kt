/*
 * Converts the protocol's music-club card data into a model with display URLs, the viewer's role
 * and a list of clubs. The from factory copies each field when input is present, defaults the role
 * to 0, and maps every list entry through HomeRoomFeedMatchCardMusicClubBizModel.from.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.network.model

import fm.lizhi.hy.live.protocol.HomeMatchCardMusicClub

@Suppress("MemberVisibilityCanBePrivate")
/**
 * 音乐俱乐部的数据
 */
class HomeRoomFeedMatchCardMusicClubInfoBizModel {

    /** 标识图片 */
    var titleImageURL: String? = null

    /** 跳转的URL */
    var action: String? = null

    /** 后台配置 听友等级的URL */
    var fanLevelURL: String? = null

    /** 音乐Tab卡片标签的URL */
    var musicClubLabelURL: String? = null

    /** 观者在音乐俱乐部中的身份 */
    var musicClubRole = 0

    /** 列表 */
    var musicClubList = mutableListOf<HomeRoomFeedMatchCardMusicClubBizModel>()

    companion object {
        private const val TAG = "HomeRoomFeedMatchCardMusicFanClubInfoBizModel"

        fun from(data: HomeMatchCardMusicClub?): HomeRoomFeedMatchCardMusicClubInfoBizModel {
            return HomeRoomFeedMatchCardMusicClubInfoBizModel().apply {
                if (null != data) {
                    this.titleImageURL = data.titleImageURL
                    this.action = data.action
                    this.fanLevelURL = data.fanLevelURL
                    this.musicClubLabelURL = data.musicClubLabelURL
                    this.musicClubRole = data.musicClubRole ?: 0
                    // Entries are appended in protocol order; a null list leaves the model's list
                    // empty.
                    data.musicClubList?.forEach { this.musicClubList.add(HomeRoomFeedMatchCardMusicClubBizModel.from(it)) }
                }
            }
        }
    }
}
