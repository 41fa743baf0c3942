/*
 * Implements the accompany network contract. Each method sends one request and wraps the caller's
 * lambda in a matching callback class, which turns the reply into a bean. The card and config
 * calls go through one asset client, and the user lookup goes through one user client. Each client
 * is built on first use and reused by every later call on this provider. Only the user lookup puts
 * data into its request; the other requests are sent as freshly built objects with no fields set.
 */
package com.zentezo.hy.accompany.network

import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.zentezo.heiye.accompany.bean.AccompanyUser
import com.zentezo.hy.accompany.network.contract.AccompanyINetworkService
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.asset.protocol.service.AccompanyConfigRequest
import fm.lizhi.hy.asset.protocol.service.CardDialogRequest
import fm.lizhi.hy.asset.protocol.service.ManualReceiveCardRequest
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient
import fm.lizhi.hy.user.protocol.service.RequestBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class AccompanyNetworkServiceProvider : AccompanyINetworkService {


    /**
     * Kotlin's default lazy builds the client once, when the getter below is first read, and it
     * locks that step so concurrent first calls share one instance.
     */
    private val userServiceLazy = lazy {
        UserServiceClient().withConfig()
    }

    private val userAssetServiceLazy = lazy {
        UserAssetServiceClient().withConfig()
    }

    private val userServiceClient: UserServiceClient
        get() = userServiceLazy.value

    private val userAssetServiceClient: UserAssetServiceClient
        get() = userAssetServiceLazy.value

    override fun receiveMarketCard(callback: (Boolean) -> Unit) {
        userAssetServiceClient.manualReceiveCard(
            ManualReceiveCardRequest(),
            ReceiveMarketCardCallback(callback)
        )
    }

    override fun checkCardDialog(callback: (AccompanyCardDialogInfo) -> Unit) {
        userAssetServiceClient.getCardDialog(
            CardDialogRequest(),
            CheckCardDialogCallback(callback)
        )
    }

    override fun requestMarketConfig(callback: (AccompanyConfigInfo) -> Unit) {
        userAssetServiceClient.accompanyConfig(
            AccompanyConfigRequest(),
            RequestMarketConfigCallback(callback)
        )
    }

    override fun requestSimpleUserInfo(
        userIds: List<Long>,
        callback: (List<AccompanyUser>) -> Unit
    ) {
        userServiceClient.batchGetUserSimpleInfo(
            RequestBatchGetUserSimpleInfo(userIds),
            RequestSimpleUserInfoCallback(callback)
        )
    }

}
