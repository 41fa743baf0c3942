/*
 * Holds one friend entry for the invite-friend list as a mutable ItemBean, defaulting to zero,
 * empty strings and false. Three companion factories fill it from different user sources, and only
 * the recommendation path sets fromRecommend.
 */
package com.zentezo.heiye.mine.inviteFriend.main.bean

import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.zentezo.zalnera.ZalneRaBusiness
import fm.lizhi.hy.live.protocol.RecommendUser

class MineInviteFriendInfoBean() : ItemBean {
    var userId: Long = 0
    var nickName: String = ""
    var portrait: String = ""
    var gender: Int = 0
    var band: String = ""

    //信息是否来自推荐
    var fromRecommend: Boolean = false

    var onlineStatus: Boolean = false

    var elfEffectUrl: String = ""

    companion object {
        /**
         * Every field is copied directly, with onlineStatus forced true and elfEffectUrl forced
         * empty.
         */
        fun from(user: RecommendUser) = MineInviteFriendInfoBean().apply {
            userId = user.userId
            gender = user.gender
            nickName = user.nickName
            portrait = user.portrait
            band = user.band
            onlineStatus = true
            elfEffectUrl = ""
            fromRecommend = true
        }

        fun from(user: ZalneRaBusiness.ppUserPlus) = MineInviteFriendInfoBean().apply {
            // A field is copied only when its has-check passes; otherwise it keeps its default. A
            // message without a user gives userId 0, empty strings, and onlineStatus false.
            if (user.hasUser()) {
                if (user.user.hasUserId()) {
                    userId = user.user.userId
                }
                if (user.user.hasGender()) {
                    gender = user.user.gender
                }
                if (user.user.hasName()) {
                    nickName = user.user.name
                }
                // All four parts must be present; url "base/" plus file "p.png" gives
                // "base/p.png". Otherwise portrait stays empty.
                if (user.user.hasPortrait() && user.user.portrait.hasUrl() && user.user.portrait.hasThumb() && user.user.portrait.thumb.hasFile()) {
                    portrait = user.user.portrait.url + user.user.portrait.thumb.file
                }
                if (user.hasBand()) {
                    band = user.band
                }
                if (user.hasElfEffectResourceUrl()) {
                    elfEffectUrl = user.elfEffectResourceUrl
                }
            }
            onlineStatus = false
        }

        /**
         * Returns null instead of a bean when the status has no user.
         */
        fun from(userStatus: UserStatusBean): MineInviteFriendInfoBean? {
            val simpleUser = userStatus.user
            if (simpleUser != null) {
                return MineInviteFriendInfoBean().apply {
                    userId = simpleUser.userId
                    gender = simpleUser.gender
                    nickName = simpleUser.name
                    // Unlike the ppUserPlus factory, only the thumb file is used, with no url
                    // prefix.
                    portrait = simpleUser.portrait.thumb.file.toString()
                    band = userStatus.band.string()
                    onlineStatus = userStatus.isOnLine()
                    elfEffectUrl = userStatus.elfEffectResourceUrl.string()
                }
            }
            return null
        }
    }

}
