/*
 * List item for a recommended user, holding nullable id, name, avatar, gender, intimacy value and
 * action fields. Each field starts at an empty or zero default until copyFrom fills it from a
 * RecommendCloseFriendInfo protocol object.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.asset.protocol.RecommendCloseFriendInfo

class AccompanyBuddMainBuddyRecommend : ItemBean {
    var userId: Long? = 0L
    var userName: String? = ""
    var avatar: String? = ""
    var gender: Int? = 0
    var intimacyValue: Long? = 0L
    var action: String? = ""

    companion object{
        /**
         * Creates a new bean and copies the six fields from sourceBean one by one, so a field
         * added to this class stays at its default unless it is also copied here.
         */
        fun copyFrom(sourceBean:RecommendCloseFriendInfo):AccompanyBuddMainBuddyRecommend{
            val accompanyBuddyRecommendInfo = AccompanyBuddMainBuddyRecommend()

            accompanyBuddyRecommendInfo.userId = sourceBean.userId
            accompanyBuddyRecommendInfo.userName = sourceBean.userName
            accompanyBuddyRecommendInfo.gender = sourceBean.gender
            accompanyBuddyRecommendInfo.avatar = sourceBean.avatar
            accompanyBuddyRecommendInfo.intimacyValue = sourceBean.intimacyValue
            accompanyBuddyRecommendInfo.action = sourceBean.action
            return accompanyBuddyRecommendInfo
        }
    }
}
