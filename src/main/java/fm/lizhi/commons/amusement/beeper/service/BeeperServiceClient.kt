/*
 * Implements the call signalling service on top of ITClient. Each method packs its request into a
 * parameter map and builds a Requester with the method path and the full generic reply type. It
 * then enqueues that Requester with the caller's callback and returns the Future that enqueue
 * gives back.
 */
package fm.lizhi.commons.amusement.beeper.service

import androidx.fragment.app.FragmentManager

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester

import fm.lizhi.commons.amusement.beeper.request.BeeLinkingOperationRequest
import fm.lizhi.commons.amusement.beeper.request.BeeLinkingPollingRequest
import fm.lizhi.commons.amusement.beeper.response.BeeLinkingOperationResponse
import fm.lizhi.commons.amusement.beeper.response.BeeLinkingPollingResponse

import java.lang.reflect.Type

/**
 * Client of BeeperService. Each call sends the request under the key "request" to the service's
 * qualified name plus "/" plus the method name.
 */
class BeeperServiceClient constructor(fragmentManager: FragmentManager?) : ITClient(fragmentManager), BeeperService {
    /**
     * The no-argument form passes a null FragmentManager to ITClient.
     */
    constructor() : this(null)

    override fun beeLinkingPolling(request: BeeLinkingPollingRequest, callback: MethodCallback<ITResponse<BeeLinkingPollingResponse>>): Future {
        // Each call builds its own map, so calls do not share parameter state.
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        // The anonymous TypeToken subclass keeps the generic argument, so the reply is decoded as
        // ITResponse of BeeLinkingPollingResponse. A plain class literal would lose the inner type
        // to erasure.
        val returnType: Type = object : TypeToken<ITResponse<BeeLinkingPollingResponse>>() {}.getType()
        // The path is a literal string, so renaming the interface or the method does not change
        // it; the two must be kept in step by hand.
        val requester = Requester("fm.lizhi.commons.amusement.beeper.service.BeeperService/beeLinkingPolling", param, returnType)
        return enqueue(requester, callback)
    }

    override fun beeLinkingOperation(request: BeeLinkingOperationRequest, callback: MethodCallback<ITResponse<BeeLinkingOperationResponse>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        // Like the polling call, this captures the full generic type so the operation reply
        // decodes with its prompt and channel.
        val returnType: Type = object : TypeToken<ITResponse<BeeLinkingOperationResponse>>() {}.getType()
        val requester = Requester("fm.lizhi.commons.amusement.beeper.service.BeeperService/beeLinkingOperation", param, returnType)
        return enqueue(requester, callback)
    }
}
