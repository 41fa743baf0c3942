/*
 * Serves the inner network interface through one remote service client. Each method turns its
 * holder or order request into the client's request type and hands it to a callback adapter. On
 * success, each adapter shows any prompt in the reply, logs code and msg, converts the data for
 * the caller's lambda and then reports the call to rdsService. On error, an adapter only logs and
 * reports, and the caller's lambda is not called.
 */
package com.zentezo.black.widow.store.network.provider

import app.header.HeaderProvider
import app.holder.value.LongHolder
import app.holder.value.TextHolder
import com.zentezo.black.widow.common.network.model.BWPrompt
import com.zentezo.black.widow.common.rds.manager.BWRdsManager
import com.zentezo.black.widow.store.bean.BWOrderChannelInfoModel
import com.zentezo.black.widow.store.network.contract.BWINetworkInnerService
import com.zentezo.black.widow.store.network.request.BWOrderRequest
import com.zentezo.black.widow.store.network.response.BWCurrencyResponse
import com.zentezo.black.widow.store.network.response.BWGoodsListResponse
import com.zentezo.black.widow.store.network.response.BWOrderGoodsResponse
import com.zentezo.black.widow.store.network.response.BWShopListResponse
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.commons.amusement.blackwidow.request.CreateOrderRequest
import fm.lizhi.commons.amusement.blackwidow.request.ShopGoodsListRequest
import fm.lizhi.commons.amusement.blackwidow.request.ShopListRequest
import fm.lizhi.commons.amusement.blackwidow.response.CreateOrderResponse
import fm.lizhi.commons.amusement.blackwidow.response.ShopGoodsListResponse
import fm.lizhi.commons.amusement.blackwidow.response.ShopListResponse
import fm.lizhi.commons.amusement.blackwidow.response.UserBalanceResponse
import fm.lizhi.commons.amusement.blackwidow.service.BlackwidowServiceClient
import widowlog.WidowLogger

class BWNetworkServiceProvider : BWINetworkInnerService {

    /**
     * The client is built on first access, with a HeaderProvider attached before any call goes
     * out. Kotlin's default lazy is synchronized, so concurrent first calls share one client.
     */
    private val blackWidowServiceClientLazy = lazy {
        val client = BlackwidowServiceClient()
        client.headerProvider(HeaderProvider())
        client
    }

    /**
     * Every call goes through this getter, so the client exists only once one of the four methods
     * has run.
     */
    private val blackWidowServiceClient: BlackwidowServiceClient
        get() {
            return blackWidowServiceClientLazy.value
        }

    override fun getCurrency(callback: (BWCurrencyResponse) -> Unit) {
        blackWidowServiceClient.userBalance(CurrencyCallback(callback))
    }

    /**
     * The holder's long is the only input to the server request; the adapter keeps the same holder
     * to label its reports.
     */
    override fun getGoodsList(request: LongHolder, callback: (BWGoodsListResponse) -> Unit) {
        blackWidowServiceClient.shopGoodsList(
            ShopGoodsListRequest(request.value),
            GoodsListCallback(callback, request)
        )
    }

    /**
     * The holder's text goes to the server and is reused unchanged as the first report argument.
     */
    override fun getShopList(request: TextHolder, callback: (BWShopListResponse) -> Unit) {
        blackWidowServiceClient.shopList(
            ShopListRequest(request.text),
            ShopListCallback(callback, request)
        )
    }

    /**
     * Fields are passed by position as shopId, goodsId, remark and count; the adapter keeps the
     * whole request for building its report model.
     */
    override fun orderGoods(request: BWOrderRequest, callback: (BWOrderGoodsResponse) -> Unit) {
        blackWidowServiceClient.createOrder(
            CreateOrderRequest(request.shopId, request.goodsId, request.remark, request.count),
            OrderGoodsCallback(callback, request)
        )
    }

    /**
     * Adapts the balance reply; it keeps no request because the call takes none.
     */
    class CurrencyCallback(
        private val callback: (BWCurrencyResponse) -> Unit
    ) : MethodCallback<ITResponse<UserBalanceResponse>> {

        override fun onError(e: Exception) {
            WidowLogger.logError("getCurrency " + e?.message)
            // The code slot is empty because there is no reply. An exception with no message is
            // reported as the text "null", since toString on a null String? gives that.
            BWRdsManager.get().rdsService.getCurrency("", "", e?.message.toString())
        }

        /**
         * The data is treated as nullable, so a reply without data still reaches from, together
         * with code and msg.
         */
        override fun onSuccess(response: ITResponse<UserBalanceResponse>) {
            (response?.data as UserBalanceResponse?)?.prompt?.let { BWPrompt.showPrompt(it) }
            WidowLogger.logError("getCurrency code = " + response?.code + " msg = " + response?.msg)
            val data = BWCurrencyResponse.from(
                response?.data as UserBalanceResponse?,
                response?.code,
                response?.msg
            )
            callback(data)
            // Runs only after the caller's lambda returns. It reports the deduction computed by
            // from, plus code and msg; a null code becomes "null".
            BWRdsManager.get().rdsService.getCurrency(
                data.deduction.toString(),
                response?.code.toString(),
                response?.msg.toString()
            )
        }
    }

    /**
     * Follows the currency adapter's flow, but every report also carries the request's long as
     * text.
     */
    class GoodsListCallback(
        private val callback: (BWGoodsListResponse) -> Unit,
        private val request: LongHolder
    ) : MethodCallback<ITResponse<ShopGoodsListResponse>> {

        override fun onError(e: Exception) {
            WidowLogger.logError("getGoodsList " + e?.message)
            // For a holder value of 42 this reports "42", an empty code and the exception message.
            BWRdsManager.get().rdsService.getGoodsList(
                request.value.toString(),
                "",
                e?.message.toString()
            )
        }

        /**
         * The prompt is shown before conversion, whatever the caller later does with the result.
         */
        override fun onSuccess(response: ITResponse<ShopGoodsListResponse>) {
            (response?.data as ShopGoodsListResponse?)?.prompt?.let { BWPrompt.showPrompt(it) }
            WidowLogger.logError("getGoodsList code = " + response?.code + " msg = " + response?.msg)
            callback(
                BWGoodsListResponse.from(
                    response?.data as ShopGoodsListResponse?,
                    response?.code,
                    response?.msg
                )
            )
            BWRdsManager.get().rdsService.getGoodsList(
                request.value.toString(),
                response?.code.toString(),
                response?.msg.toString()
            )
        }
    }

    /**
     * Shop-list adapter; each report starts with the holder's text as it was sent.
     */
    class ShopListCallback(
        private val callback: (BWShopListResponse) -> Unit,
        private val request: TextHolder
    ) : MethodCallback<ITResponse<ShopListResponse>> {

        override fun onError(e: Exception) {
            WidowLogger.logError("getShopList " + e?.message)
            BWRdsManager.get().rdsService.getShopList(request.text, "", e?.message.toString())
        }

        /**
         * Follows the goods-list success path: prompt, log, convert and call back, then report.
         */
        override fun onSuccess(response: ITResponse<ShopListResponse>) {
            (response?.data as ShopListResponse?)?.prompt?.let { BWPrompt.showPrompt(it) }
            WidowLogger.logError("getCurrency code = " + response?.code + " msg = " + response?.msg)
            callback(
                BWShopListResponse.from(
                    response?.data as ShopListResponse?,
                    response?.code,
                    response?.msg
                )
            )
            BWRdsManager.get().rdsService.getShopList(
                request.text,
                response?.code.toString(),
                response?.msg.toString()
            )
        }
    }

    /**
     * Both paths rebuild the report model from the kept order request, so reports describe the
     * request, not the reply.
     */
    class OrderGoodsCallback(
        private val callback: (BWOrderGoodsResponse) -> Unit,
        private val request: BWOrderRequest
    ) : MethodCallback<ITResponse<CreateOrderResponse>> {
        /**
         * Reports an empty code and the exception text; no order result is delivered to the
         * caller.
         */
        override fun onError(e: Exception) {
            WidowLogger.logError("getShopList " + e?.message)
            BWRdsManager.get().rdsService.orderGoods(
                BWOrderChannelInfoModel.from(request),
                "",
                e?.message.toString()
            )
        }

        /**
         * Reply data, code and msg go to from; the report that follows repeats code and msg as
         * strings.
         */
        override fun onSuccess(response: ITResponse<CreateOrderResponse>) {
            (response?.data as CreateOrderResponse?)?.prompt?.let { BWPrompt.showPrompt(it) }
            WidowLogger.logError("getCurrency code = " + response?.code + " msg = " + response?.msg)
            callback(
                BWOrderGoodsResponse.from(
                    response?.data as CreateOrderResponse?,
                    response?.code,
                    response?.msg
                )
            )
            BWRdsManager.get().rdsService.orderGoods(
                BWOrderChannelInfoModel.from(request),
                response?.code.toString(),
                response?.msg.toString()
            )
        }
    }
}
