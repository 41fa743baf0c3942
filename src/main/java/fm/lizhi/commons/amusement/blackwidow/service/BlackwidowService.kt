/*
 * Declares the store calls. userBalance takes no request, while createOrder, shopGoodsList and
 * shopList each take their own request struct. The callback forms return a Future, and the suspend
 * forms return the ITResponse directly to the calling coroutine.
 */
package fm.lizhi.commons.amusement.blackwidow.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.commons.amusement.blackwidow.request.CreateOrderRequest
import fm.lizhi.commons.amusement.blackwidow.request.ShopGoodsListRequest
import fm.lizhi.commons.amusement.blackwidow.request.ShopListRequest
import fm.lizhi.commons.amusement.blackwidow.response.CreateOrderResponse
import fm.lizhi.commons.amusement.blackwidow.response.ShopGoodsListResponse
import fm.lizhi.commons.amusement.blackwidow.response.ShopListResponse
import fm.lizhi.commons.amusement.blackwidow.response.UserBalanceResponse

/**
 * The store: the user's balance, the shop list, a shop's goods and placing an order; each with a
 * callback form and a suspend form.
 */
interface BlackwidowService {
    /**
     * Each pair of overloads differs only in the callback parameter and the suspend modifier.
     * Kotlin picks the form by its arguments, while Java sees an extra Continuation parameter on
     * the suspend form.
     */
    fun userBalance(callback: MethodCallback<ITResponse<UserBalanceResponse>>): Future
    suspend fun userBalance(): ITResponse<UserBalanceResponse>
    fun createOrder(request: CreateOrderRequest, callback: MethodCallback<ITResponse<CreateOrderResponse>>): Future
    suspend fun createOrder(request: CreateOrderRequest): ITResponse<CreateOrderResponse>
    fun shopGoodsList(request: ShopGoodsListRequest, callback: MethodCallback<ITResponse<ShopGoodsListResponse>>): Future
    suspend fun shopGoodsList(request: ShopGoodsListRequest): ITResponse<ShopGoodsListResponse>
    /**
     * To page, pass the performanceId from each reply into the next ShopListRequest.
     */
    fun shopList(request: ShopListRequest, callback: MethodCallback<ITResponse<ShopListResponse>>): Future
    suspend fun shopList(request: ShopListRequest): ITResponse<ShopListResponse>
}
