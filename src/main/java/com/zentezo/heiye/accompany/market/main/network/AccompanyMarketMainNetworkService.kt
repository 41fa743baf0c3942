/*
 * Wraps four remote calls behind AccompanyMarketMainNetworkContract: a card dialog check, a manual
 * card receipt, the market config and a batch user info lookup. Each method builds a request,
 * sends it through one of two lazily created service clients, and hands the caller's lambda to a
 * nested MethodCallback. Every callback first shows any prompt carried in the response, then logs
 * the code and message, and passes a converted result to the lambda only when the code is 0. Only
 * ReceiveMarketCardCallback reports failures to its lambda; the other three just log errors.
 */
package com.zentezo.heiye.accompany.market.main.network

import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.zentezo.heiye.accompany.bean.AccompanyUser
import com.zentezo.heiye.accompany.manager.AccompanyManager
import com.zentezo.heiye.accompany.market.main.network.contract.AccompanyMarketMainNetworkContract
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import accompany.log.AccompanyLogger
import fm.lizhi.hy.asset.protocol.service.AccompanyConfigRequest
import fm.lizhi.hy.asset.protocol.service.AccompanyConfigResponse
import fm.lizhi.hy.asset.protocol.service.CardDialogRequest
import fm.lizhi.hy.asset.protocol.service.CardDialogResponse
import fm.lizhi.hy.asset.protocol.service.ManualReceiveCardRequest
import fm.lizhi.hy.asset.protocol.service.ManualReceiveCardResponse
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient
import fm.lizhi.hy.user.protocol.service.RequestBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.ResponseBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class AccompanyMarketMainNetworkService : AccompanyMarketMainNetworkContract {

    /**
     * Created on first use and reused after that, so no client is built until a call needs one,
     * and withConfig is applied once, at creation.
     */
    private val userServiceClient: Lazy<UserServiceClient> = lazy {
        UserServiceClient().withConfig()
    }

    private val userAssetServiceClient: Lazy<UserAssetServiceClient> = lazy {
        UserAssetServiceClient().withConfig()
    }

    /**
     * Both asset calls below share this one client instance.
     */
    private fun getUserAssetServiceClient() = userAssetServiceClient.value

    private fun getUserServiceClient() = userServiceClient.value

    /**
     * The request carries no fields, and the result arrives asynchronously through
     * CheckCardDialogCallback.
     */
    override fun checkCardDialog(callback: (AccompanyCardDialogInfo) -> Unit) {
        getUserAssetServiceClient().getCardDialog(
            CardDialogRequest(),
            CheckCardDialogCallback(callback)
        )
    }

    override fun receiveMarketCard(callback: (Boolean) -> Unit) {
        getUserAssetServiceClient().manualReceiveCard(
            ManualReceiveCardRequest(),
            ReceiveMarketCardCallback(callback)
        )
    }

    override fun requestMarketConfig(callback: (AccompanyConfigInfo) -> Unit) {
        getUserAssetServiceClient().accompanyConfig(
            AccompanyConfigRequest(),
            RequestMarketConfigCallback(callback)
        )
    }

    /**
     * The id list goes into the request as given, so an empty list is still sent.
     */
    override fun requestSimpleUserInfo(userIds: MutableList<Long>, callback: (MutableList<AccompanyUser>) -> Unit) {
        getUserServiceClient().batchGetUserSimpleInfo(
            RequestBatchGetUserSimpleInfo(userIds),
            RequestSimpleUserInfoCallback(callback)
        )
    }

    /**
     * The lambda fires at most once, only for code 0 with non-null data. An error, a nonzero code
     * or missing data leaves it uncalled.
     */
    class CheckCardDialogCallback(private val callback: (AccompanyCardDialogInfo) -> Unit) :
        MethodCallback<ITResponse<CardDialogResponse?>> {
        override fun onError(err: Exception) {
            AccompanyLogger.logInfo("checkCardDialog ${err?.message}")
        }

        override fun onSuccess(response: ITResponse<CardDialogResponse?>) {
            // The prompt is shown before the code is checked, so it appears even when the response
            // code is nonzero.
            response?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            AccompanyLogger.logInfo("checkCardDialog code = ${response?.code} msg = ${response?.msg}")
            if (response != null && response.code == 0) {
                // Null data returns early, so a code-0 response without a body skips the callback.
                val info = response.data?.let { AccompanyCardDialogInfo.from(it) } ?: return
                callback.invoke(info)
            }
        }
    }

    class ReceiveMarketCardCallback(private val callback: (Boolean) -> Unit) :
        MethodCallback<ITResponse<ManualReceiveCardResponse?>> {
        override fun onError(err: Exception) {
            // Failure is reported as false before logging, so the caller always hears back when
            // the call fails.
            callback.invoke(false)
            AccompanyLogger.logInfo("receiveMarketCard ${err?.message}")
        }

        override fun onSuccess(response: ITResponse<ManualReceiveCardResponse?>) {
            response?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            // The callback gets true only when the response code is 0. Other codes and onError
            // give false.
            callback.invoke(response != null && response.code == 0)
            AccompanyLogger.logInfo("receiveMarketCard code = ${response?.code} msg = ${response?.msg}")
        }
    }

    /**
     * On success the converted config is stored in AccompanyManager before the lambda runs, so the
     * manager already holds it when the caller receives it.
     */
    class RequestMarketConfigCallback(private val callback: (AccompanyConfigInfo) -> Unit) :
        MethodCallback<ITResponse<AccompanyConfigResponse?>> {
        override fun onError(err: Exception) {
            AccompanyLogger.logInfo("requestMarketConfig ${err?.message}")
        }

        override fun onSuccess(response: ITResponse<AccompanyConfigResponse?>) {
            response?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            AccompanyLogger.logInfo("requestMarketConfig code = ${response?.code} msg = ${response?.msg}")
            if (response != null && response.code == 0) {
                // The config is stored only on the code-0 path with non-null data. A failed
                // request leaves the manager's previous value in place.
                val info =
                    response.data?.let { AccompanyConfigInfo.from(it).apply { AccompanyManager.get().setConfigInfo(this) } }
                        ?: return
                callback.invoke(info)
            }
        }
    }

    class RequestSimpleUserInfoCallback(private val callback: (MutableList<AccompanyUser>) -> Unit) :
        MethodCallback<ITResponse<ResponseBatchGetUserSimpleInfo>> {
        override fun onError(err: Exception) {
            AccompanyLogger.logInfo("requestSimpleUserInfo ${err?.message}")
        }

        override fun onSuccess(response: ITResponse<ResponseBatchGetUserSimpleInfo>) {
            response?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            AccompanyLogger.logInfo("requestSimpleUserInfo code = ${response?.code} msg = ${response?.msg}")
            if (response != null && response.code == 0) {
                val list = mutableListOf<AccompanyUser>()
                // With code 0 but null data or a null userList, the lambda still gets an empty
                // list. For example, a request for three ids that returns no userList yields a
                // list of size 0.
                response.data?.userList?.forEach { list.add(AccompanyUser.from(it)) }
                callback.invoke(list)
            }
        }
    }
}
