package fm.lizhi.commons.amusement.beeper.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.commons.amusement.beeper.request.BeeLinkingOperationRequest
import fm.lizhi.commons.amusement.beeper.request.BeeLinkingPollingRequest
import fm.lizhi.commons.amusement.beeper.response.BeeLinkingOperationResponse
import fm.lizhi.commons.amusement.beeper.response.BeeLinkingPollingResponse

/**
 * Call signalling: polling a call's state (also used to report the local status) and operating on
 * a call.
 */
interface BeeperService {
    fun beeLinkingPolling(request: BeeLinkingPollingRequest, callback: MethodCallback<ITResponse<BeeLinkingPollingResponse>>): Future
    fun beeLinkingOperation(request: BeeLinkingOperationRequest, callback: MethodCallback<ITResponse<BeeLinkingOperationResponse>>): Future
}
