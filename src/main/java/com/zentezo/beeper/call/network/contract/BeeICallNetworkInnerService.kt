/*
 * Declares the call network contract: poll a call's state, push a local call status, and send a
 * call operation, with each result delivered asynchronously through a callback.
 */
package com.zentezo.beeper.call.network.contract

import callrequest.BeeCallOperateRequest
import callrequest.BeeCallPollInfoRequest
import callrequest.CallStatusRequest
import com.zentezo.beeper.call.network.response.BeeCallOperateResponse
import com.zentezo.beeper.call.network.response.BeeCallPollInfoResponse

interface BeeICallNetworkInnerService {

    fun getCallPollInfo(request: BeeCallPollInfoRequest, callback: (BeeCallPollInfoResponse) -> Unit)

    fun syncCallStatus(request: CallStatusRequest, callback: (BeeCallPollInfoResponse?) -> Unit)

    fun updateCallOperate(request: BeeCallOperateRequest, callback: (BeeCallOperateResponse) -> Unit)
}
