/*
 * Turns the outcome of one room user list request into one call of the optional callback. A
 * successful result is mapped to the response model, while a failed result code is logged and
 * yields null.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserResponseBizModel
import com.zentezo.itnet.lthrift.service.ITResponse
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.live.protocol.service.ResponseRoomUserList

class RoomUserListCallback(private val callback: ((LiveRoomInfoOnlineUserResponseBizModel?) -> Unit)?) :
    CommonIDLMethodCallback<ResponseRoomUserList> {

    private fun handleResponse(response: ResponseRoomUserList) {
        callback?.invoke(LiveRoomInfoOnlineUserResponseBizModel.from(response))
    }

    /**
     * Adds nothing to the inherited handling, and the callback is not invoked from here.
     */
    override fun onError(e: Exception) {
        super.onError(e)
    }

    /**
     * Callers get null here, so they must treat null as a failure and not as an empty list.
     */
    override fun onResultFail(rCode: Int, msg: String) {
        Logz.tag("LiveRoomInfoOnlineUserNetworkService")
            .i("requestRoomUserList", "onResultFail $rCode $msg")
        callback?.invoke(null)
    }

    override fun onSuccess(response: ITResponse<ResponseRoomUserList>) {
        super.onSuccess(response)
    }

    override fun onResultSuccess(result: ResponseRoomUserList) {
        handleResponse(result)
    }

}
