/*
 * Sends trend message requests through a configured social service client and reports each outcome
 * to the caller's contract. Each method builds a request and pairs it with a nested callback
 * class. That class turns success into a business model or true, and passes failure codes and
 * messages through unchanged. When the contract is null, both success and failure are dropped
 * without notice.
 */
package com.zentezo.heiye.square.trend.message.network

import com.zentezo.heiye.square.trend.message.network.contract.SquareTrendMessageNetworkContract
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.heiye.square.trend.message.network.model.SquareTrendMessageListBizModel

import fm.lizhi.hy.social.protocol.service.GetTrendMessageListRequest
import fm.lizhi.hy.social.protocol.service.GetTrendMessageListResponse
import fm.lizhi.hy.social.protocol.service.MarkMessageReadRequest
import fm.lizhi.hy.social.protocol.service.MarkMessageReadResponse
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class SquareTrendMessageNetworkService : SquareTrendMessageNetworkContract {

    /**
     * Built once per service instance; the result of withConfig is cast back to
     * SocialServiceClient, and the cast throws if another type comes back.
     */
    private val client: SocialServiceClient = SocialServiceClient().withConfig() as SocialServiceClient

    companion object {}

    override fun getTrendMessageList(performanceID: String, messageType: Int, contract: CommonArchitectureNetworkCallbackContract<SquareTrendMessageListBizModel>?) {
        client.getTrendMessageList(GetTrendMessageListRequest(performanceID, messageType), GetTrendMessageListCallback(contract))
    }

    override fun markAllMessageRead(contract: CommonArchitectureNetworkCallbackContract<Boolean>?) {
        // Sends message type 0 with the second request field set to 2, where the single-type call
        // uses 1.
        client.markMessageRead(MarkMessageReadRequest(0, 2), MarkAllMessageReadCallback(contract))
    }

    override fun markMessageRead(messageType: Int, contract: CommonArchitectureNetworkCallbackContract<Boolean>?) {
        // Uses the caller's message type with the second request field set to 1.
        client.markMessageRead(MarkMessageReadRequest(messageType, 1), MarkMessageReadCallback(contract))
    }

    /**
     * Converts the list response with SquareTrendMessageListBizModel.from before delivering it;
     * rCode and msg from a failure go to onFailure as received.
     */
    class GetTrendMessageListCallback(private val contract: CommonArchitectureNetworkCallbackContract<SquareTrendMessageListBizModel>?) : CommonIDLMethodCallback<GetTrendMessageListResponse> {

        override fun onResultSuccess(result: GetTrendMessageListResponse) {
            handleResponse(result)
        }

        override fun onResultFail(rCode: Int, msg: String) {
            contract?.onFailure(rCode, msg)
        }

        fun handleResponse(result: GetTrendMessageListResponse) {
            contract?.onSuccess(SquareTrendMessageListBizModel.from(result))
        }
    }

    class MarkMessageReadCallback(private val contract: CommonArchitectureNetworkCallbackContract<Boolean>?) : CommonIDLMethodCallback<MarkMessageReadResponse> {

        override fun onResultSuccess(result: MarkMessageReadResponse) {
            handleResponse(result)
        }

        override fun onResultFail(rCode: Int, msg: String) {
            contract?.onFailure(rCode, msg)
        }

        /**
         * The response body is not read, so any successful reply reports true.
         */
        fun handleResponse(result: MarkMessageReadResponse) {
            contract?.onSuccess(true)
        }
    }

    /**
     * Behaves the same as MarkMessageReadCallback but is used only for the mark-all request.
     */
    class MarkAllMessageReadCallback(private val contract: CommonArchitectureNetworkCallbackContract<Boolean>?) : CommonIDLMethodCallback<MarkMessageReadResponse> {

        override fun onResultSuccess(result: MarkMessageReadResponse) {
            handleResponse(result)
        }

        override fun onResultFail(rCode: Int, msg: String) {
            contract?.onFailure(rCode, msg)
        }

        fun handleResponse(result: MarkMessageReadResponse) {
            contract?.onSuccess(true)
        }
    }

}
