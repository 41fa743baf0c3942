/*
 * Implements ItemBean to hold one vote candidate's id, host and jockey flags, avatar and seat. It
 * is filled by one of two factories: one from a seat, which takes the avatar from the seat's user
 * or else from the user cache, and one from a UserPlus.
 */
package com.zentezo.hy.live.component.roomOperation.vote.bean

import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import app.user2.LiveUserCache

/**
 * 投票主播数据体
 */
class LiveRoomOperationVoteAnchorBean : ItemBean {
    /**
     * 用户id
     */
    var userId: Long = 0L

    /**
     * 是否房主
     */
    var isRoomHost: Boolean = false

    /**
     * 是否主持人
     */
    var isRoomJockey: Boolean = false
    /**
     * 头像Url
     */
    var avatar: String = ""
    /**
     * 位置
     */
    var seatIndex: Int = 0

    companion object {
        /**
         * 通过 LiveFunSeat 对象 转换数据体
         *
         * @param liveFunSeat 麦位实体
         * @param isRoomHost 是否房主
         *
         * @return LiveRoomOperationVoteAnchorBean
         */
        fun from(liveFunSeat: LiveFunSeat, isRoomHost: Boolean = false): LiveRoomOperationVoteAnchorBean {
            return LiveRoomOperationVoteAnchorBean().apply {
                userId = liveFunSeat.userId
                seatIndex = liveFunSeat.seat
                this.isRoomHost = isRoomHost
                // Only a roomJockey value of 2 sets the jockey flag; any other value, such as 0 or
                // 1, leaves it false.
                isRoomJockey = liveFunSeat.roomJockey == 2
                val liveUser = liveFunSeat.liveUser
                // userId was set above, so the cache lookup uses the seat's user. A cache miss
                // leaves the avatar empty.
                if (liveUser == null) {
                    // 麦位无用户信息时从缓存中取
                    val user = LiveUserCache.getInstance().getUser(userId)
                    if (user != null) {
                        avatar = user.portrait
                    }
                } else {
                    avatar = liveUser.portrait
                }
            }
        }

        /**
         * 通过 UserPlus 对象 转换数据体
         *
         * @param userPlus 用户信息体
         *
         * @return LiveRoomOperationVoteAnchorBean
         */
        fun from(userPlus: UserPlus): LiveRoomOperationVoteAnchorBean {
            return LiveRoomOperationVoteAnchorBean().apply {
                userId = userPlus.user.userId
                // This factory always sets the jockey flag and never the host flag, because
                // isRoomHost keeps its false default. The seat is -1 rather than a copied seat
                // number.
                isRoomJockey = true
                seatIndex = -1
                avatar = userPlus.user.portrait.thumb.file
            }
        }
    }
}
