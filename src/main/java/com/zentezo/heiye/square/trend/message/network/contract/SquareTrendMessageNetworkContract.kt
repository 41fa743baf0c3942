/*
 * Declares the message page's network calls, each answering through an optional callback contract.
 */
package com.zentezo.heiye.square.trend.message.network.contract

import com.zentezo.heiye.square.trend.message.network.model.SquareTrendMessageListBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract

interface SquareTrendMessageNetworkContract {

    /**
     * Delivers one page of messages of the given type; performanceID is the page cursor.
     */
    fun getTrendMessageList(
        performanceID: String,
        messageType: Int,
        contract: CommonArchitectureNetworkCallbackContract<SquareTrendMessageListBizModel>?
    )

    /**
     * The callback receives a Boolean result for marking every message type read.
     */
    fun markAllMessageRead(contract: CommonArchitectureNetworkCallbackContract<Boolean>?)

    /**
     * Marks as read only the given messageType.
     */
    fun markMessageRead(messageType: Int, contract: CommonArchitectureNetworkCallbackContract<Boolean>?)
}
