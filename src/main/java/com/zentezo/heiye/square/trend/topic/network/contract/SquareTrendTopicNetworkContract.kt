/*
 * Declares how topic list items are fetched for a given source and delivered, possibly to no one,
 * through a nullable callback.
 */
package com.zentezo.heiye.square.trend.topic.network.contract

import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract

interface SquareTrendTopicNetworkContract {

    fun getTopicList(
        source: Int,
        callback: CommonArchitectureNetworkCallbackContract<List<SquareTrendTopicMainItemBizModel?>>?
    )

}
