/*
 * Fetches the topic list from the social service client and turns each returned item into a
 * SquareTrendTopicMainItemBizModel. The request carries only the source. Results and failures
 * reach the caller through the optional callback contract, and nothing is reported when that
 * contract is null.
 */
package com.zentezo.heiye.square.trend.topic.network

import com.zentezo.heiye.square.trend.topic.network.contract.SquareTrendTopicNetworkContract
import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig

import fm.lizhi.hy.social.protocol.service.GetTopicListRequest
import fm.lizhi.hy.social.protocol.service.GetTopicListResponse
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class SquareTrendTopicNetworkService : SquareTrendTopicNetworkContract {

    /**
     * One client per service instance, configured through withConfig.
     */
    private val socialServiceClient = SocialServiceClient().withConfig()

    override fun getTopicList(
            source: Int,
            contract: CommonArchitectureNetworkCallbackContract<List<SquareTrendTopicMainItemBizModel?>>?
    ) {
        socialServiceClient.getTopicList(
                GetTopicListRequest(
                        source = source,
                ),
                object : CommonIDLMethodCallback<GetTopicListResponse> {
                    override fun onResultFail(code: Int, msg: String) {
                        // The failure code and message are passed on unchanged.
                        contract?.onFailure(code, msg)
                    }

                    override fun onResultSuccess(result: GetTopicListResponse) {
                        onTopicListSuccess(result)
                    }

                    private fun onTopicListSuccess(response: GetTopicListResponse) {
                        // A null topicList gives onSuccess(null), not an empty list, while an
                        // empty list maps to an empty list.
                        val list = response.topicList
                        contract?.onSuccess(
                                list?.map {
                                    // Items are converted one by one, and the output order matches
                                    // the response.
                                    SquareTrendTopicMainItemBizModel.from(it)
                                }
                        )
                    }
                }
        )
    }

    companion object
}
