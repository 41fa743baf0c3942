/*
 * Immutable pair of a close-friend relation operation response and an integer type code passed
 * along with it.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import fm.lizhi.hy.social.protocol.service.ResponseOperateCloseFriendRelation

data class AccompanyBuddMainBuddyOperationResponse(val response: ResponseOperateCloseFriendRelation, val type:Int)
