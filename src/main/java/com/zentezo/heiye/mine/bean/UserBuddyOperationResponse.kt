/*
 * Pairs a close-friend relation operation response with an operate code.
 */
package com.zentezo.heiye.mine.bean

import fm.lizhi.hy.social.protocol.service.ResponseOperateCloseFriendRelation

data class UserBuddyOperationResponse(
    val response: ResponseOperateCloseFriendRelation,
    val operate: Int,
)
