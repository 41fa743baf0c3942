/*
 * Converts the protocol's follow-card info into a mutable model holding a title image, a click
 * action and a list of users converted to BasicUserInfo.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.network.model

import com.zentezo.hy.basic.bean.BasicUserInfo

import fm.lizhi.hy.live.protocol.HomeMatchCardFollowInfo

@Suppress("MemberVisibilityCanBePrivate")
/** 关注卡片的业务数据模型 */
class HomeRoomFeedMatchCardFollowInfoBizModel {

    /** 标识图片 */
    var titleImageURL: String? = null

    /** 点击事件 */
    var action: String? = null

    /** 围观用户列表 */
    val userList = mutableListOf<BasicUserInfo>()

    companion object {
        const val TAG = "HomeRoomFeedMatchCardFollowInfoBizModel"

        fun from(data: HomeMatchCardFollowInfo?): HomeRoomFeedMatchCardFollowInfoBizModel {
            return HomeRoomFeedMatchCardFollowInfoBizModel().apply {
                // A null input yields an empty model with null strings and an empty user list,
                // never a null result.
                if (null != data) {
                    titleImageURL = data.titleImageURL
                    action = data.action
                    data.userList?.forEach { userList.add(BasicUserInfo.from(it)) }
                }
            }
        }
    }
}
