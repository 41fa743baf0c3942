/*
 * Implements the call contract on top of a lazily built Beeper service client and turns its
 * polling and operation replies into call responses. Status sync and operations are first reported
 * to the RDS call service and then sent to the server, while plain polling goes straight to the
 * server. Any reply that carries a prompt shows it before the code is checked. Only a zero code
 * yields a response built from the reply data; errors and other codes either map to fixed states
 * or are only logged, depending on the method.
 */
package com.zentezo.beeper.call.network.provider

import callrequest.BeeCallOperateRequest
import callrequest.BeeCallPollInfoRequest
import callrequest.CallStatusRequest
import com.zentezo.beeper.call.network.contract.BeeICallNetworkInnerService
import com.zentezo.beeper.call.network.response.BeeCallOperateResponse
import com.zentezo.beeper.call.network.response.BeeCallPollInfoResponse
import com.zentezo.beeper.common.network.model.BeePrompt
import com.zentezo.beeper.common.rds.manager.BeeRdsManager
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.commons.amusement.beeper.request.BeeLinkingOperationRequest
import fm.lizhi.commons.amusement.beeper.request.BeeLinkingPollingRequest
import fm.lizhi.commons.amusement.beeper.response.BeeLinkingOperationResponse
import fm.lizhi.commons.amusement.beeper.response.BeeLinkingPollingResponse
import fm.lizhi.commons.amusement.beeper.service.BeeperServiceClient
import app.beeper.header.BeeHeaderProvider
import app.beeper.log.BeeperLogger

class BeeCallNetworkServiceProvider : BeeICallNetworkInnerService {

    private val TAG = "BeeCallNetworkServiceProvider"

    /**
     * The client is built on first use, so it and its header provider are created only once
     * something is sent, and are reused after that.
     */
    private val serviceClientLazy = lazy {
        BeeperServiceClient().apply {
            headerProvider(BeeHeaderProvider())
        }
    }

    private fun getBeeperServiceClient(): BeeperServiceClient = serviceClientLazy.value

    /**
     * Holds the last poll status that was logged and is shared by every getCallPollInfo call,
     * whatever its callId; -1 means nothing has been logged yet. For example, statuses 1, 1, 2
     * produce two log lines.
     */
    private var lastPollId = -1

    override fun getCallPollInfo(request: BeeCallPollInfoRequest, callback: (BeeCallPollInfoResponse) -> Unit) {
        // Plain polling always sends status 0.
        getBeeperServiceClient().beeLinkingPolling(BeeLinkingPollingRequest(request.callId, 0), object : MethodCallback<ITResponse<BeeLinkingPollingResponse>> {
            override fun onError(e: Exception) {
                BeeperLogger.logCall("$TAG-getCallPollInfo request = {callId = ${request.callId}}, response {e = ${e?.message}}")
                callback(BeeCallPollInfoResponse().apply {
                    // A transport error is reported as state 4 with no data.
                    state = 4
                })
            }

            override fun onSuccess(response: ITResponse<BeeLinkingPollingResponse>) {
                response?.data?.prompt?.let {
                    BeePrompt.showPrompt(it)
                }
                // The prompt is shown before this check, so even a reply with a non-zero code can
                // show one.
                if (response?.code == 0) {
                    callback(BeeCallPollInfoResponse.from(response.data).also {
                        it.state = 0
                        // Log only when the polled status changes
                        if (lastPollId < 0 || lastPollId != it.status) {
                            lastPollId = it.status
                            BeeperLogger.logCall("$TAG-getCallPollInfo request = {callId = ${request.callId}}, response {code = 0 data = $it}")
                        }
                    })
                } else {
                    // On a non-zero code the caller gets no callback at all.
                    BeeperLogger.logCall("$TAG-getCallPollInfo request = {callId = ${request.callId}}, response {code = ${response?.code} msg = ${response?.msg}}")
                }
            }
        })
    }

    override fun syncCallStatus(request: CallStatusRequest, callback: (BeeCallPollInfoResponse?) -> Unit) {
        BeeperLogger.logCall("$TAG-syncCallStatus request = {callId = ${request.callId}, status = ${request.status}}")
        // The local report happens before the server request, so it is made even when that request
        // later fails.
        BeeRdsManager.get().getCallService().syncCallStatus(request.callId, request.status)
        getBeeperServiceClient().beeLinkingPolling(BeeLinkingPollingRequest(request.callId, request.status), object : MethodCallback<ITResponse<BeeLinkingPollingResponse>> {
            override fun onError(e: Exception) {
                // Errors are only logged and the callback is not invoked.
                BeeperLogger.logCall("$TAG-syncCallStatus response {e = ${e?.message}}")
            }

            override fun onSuccess(response: ITResponse<BeeLinkingPollingResponse>) {
                BeeperLogger.logCall("$TAG-syncCallStatus response {code = ${response?.code}, msg = ${response?.msg}}")
                response?.data?.prompt?.let {
                    BeePrompt.showPrompt(it)
                }
                if (response?.code == 0) {
                    // This is reached only on code 0; other codes and errors leave the caller
                    // without a reply.
                    callback(BeeCallPollInfoResponse.from(response.data))
                }
            }
        })
    }

    override fun updateCallOperate(request: BeeCallOperateRequest, callback: (BeeCallOperateResponse) -> Unit) {
        BeeperLogger.logCall("$TAG-updateCallOperate request {callId = ${request.callId}, operate = ${request.operate}}")
        // As in syncCallStatus, the local report comes before the network call and does not wait
        // on it.
        BeeRdsManager.get().getCallService().callOperate(request.callId, request.operate)
        getBeeperServiceClient().beeLinkingOperation(BeeLinkingOperationRequest(request.callId, request.operate), object : MethodCallback<ITResponse<BeeLinkingOperationResponse>> {
            override fun onError(e: Exception) {
                BeeperLogger.logCall("$TAG-updateCallOperate response {e = ${e?.message}}")
                // Failure shows a toast and reports state -1, as for a null response.
                BeePrompt.showToast(e?.message)
                callback(BeeCallOperateResponse().apply {
                    state = -1
                })
            }

            override fun onSuccess(response: ITResponse<BeeLinkingOperationResponse>) {
                BeeperLogger.logCall("$TAG-updateCallOperate response {code = ${response?.code} msg = ${response?.msg}}")
                response?.data?.prompt?.let {
                    BeePrompt.showPrompt(it)
                }
                if (response?.code == 0) {
                    callback(BeeCallOperateResponse.from(response.data))
                } else {
                    callback(BeeCallOperateResponse().apply {
                        // The server code becomes the state, so code 3 gives state 3; a null
                        // response gives -1, matching the error path.
                        state = response?.code ?: -1
                    })
                }
            }
        })
    }

}
