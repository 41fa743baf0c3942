/*
 * Builds suspend handlers, run with a CoroutineScope receiver, for two user-list requests. Each
 * success handler builds the builder it receives, converts the message with LiveUserConverter and
 * passes the result to an optional callback. The matching failure handlers do nothing with the
 * error.
 */
package com.zentezo.hy.live.service.roomMember.network

import app.live.roommember.LiveUserConverter
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.zentezo.hy.live.service.roomMember.bean.response.LiveRelatedUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserListInviteRoomResponse
import com.zentezo.zalnera.ZalneRaBusiness
import kotlinx.coroutines.CoroutineScope

fun requestFriendListResult(callback: ((response: LiveRelatedUserListResponse?) -> Unit)?): suspend CoroutineScope.(result: ZalneRaBusiness.ResponsePPRelatedUserList.Builder) -> Unit = {
    result ->
    callback?.invoke(LiveUserConverter.toRelatedUserListResponse(result.build()))
}

/**
 * Errors are dropped here, so a callback given to the success factory is never told of a failure.
 */
val requestFriendListFailure: suspend CoroutineScope.(throwable: ResponseThrowable) -> Unit = {
}


fun requestPPUserListInviteRoomResult(callback: ((response: LiveUserListInviteRoomResponse?) -> Unit)?): suspend CoroutineScope.(room: ZalneRaBusiness.ResponsePPUserListInviteRoom.Builder) -> Unit = {
    room ->
    callback?.invoke(LiveUserConverter.toUserListInviteRoomResponse(room.build()))
}

val requestPPUserListInviteRoomFailure: suspend CoroutineScope.(throwable: ResponseThrowable) -> Unit = {
}
