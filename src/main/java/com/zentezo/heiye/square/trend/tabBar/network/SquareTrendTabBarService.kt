/*
 * Fetches the home tab list from the live service and gives the caller a business model built from
 * the response. getTabDataList sends the request through a configured LiveServiceClient with a
 * TabListCallback. On success, that callback converts the response with
 * SquareTrendTabBarTabListBizModel.from and passes the result to the caller's optional callback.
 */
package com.zentezo.heiye.square.trend.tabBar.network

import com.zentezo.heiye.square.trend.tabBar.network.contract.SquareTrendTabBarContract
import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarTabListBizModel
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetHomeTabList
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeTabList

class SquareTrendTabBarService : SquareTrendTabBarContract {
    /**
     * One client per service instance; the cast throws at runtime if withConfig returns another
     * type.
     */
    private val serviceClient: LiveServiceClient =  LiveServiceClient().withConfig() as LiveServiceClient

    override fun getTabDataList(callback: ((SquareTrendTabBarTabListBizModel) -> Unit)?) {
        serviceClient.getHomeTabList(RequestGetHomeTabList("30@tab"), TabListCallback(callback))
    }

    companion object

    class TabListCallback(val callback: ((SquareTrendTabBarTabListBizModel) -> Unit)?) : CommonIDLMethodCallback<ResponseGetHomeTabList> {
        override fun onResultSuccess(result: ResponseGetHomeTabList) {
            callback?.invoke(SquareTrendTabBarTabListBizModel.from(result))
        }

        /**
         * On failure the caller's callback is not invoked.
         */
        override fun onResultFail(rCode: Int, msg: String) {
            //do nothing
        }
    }
}
