/*
 * Fetches the home room tab list from the live service and hands a successful response to the
 * caller as a HomeRoomMainTabDataBizModel. getTabDataList sends the request through a lazily built
 * client, and TabDataCallback handles the reply: it logs the raw response, shows any prompt the
 * server attached, and invokes the callback only when the response code is 0. Failures are only
 * logged, so the caller's callback is not invoked for them.
 */
package com.zentezo.heiye.home.room.tabBar.network

import com.zentezo.heiye.home.room.tabBar.network.contract.HomeRoomMainTabDataNetworkContract
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainTabDataBizModel
import com.zentezo.heiye.home.room.tabBar.utils.HomeRoomTabBarLogUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import app.text.JsonUtils2
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetHomeTabList
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeTabList

class HomeRoomMainTabDataNetworkService : HomeRoomMainTabDataNetworkContract {

    /**
     * Built on first use and then reused, so withConfig runs once and every later request goes
     * through the same client.
     */
    private val mLiveServiceClient by lazy { LiveServiceClient().withConfig() }

    override fun getTabDataList(callback: ((HomeRoomMainTabDataBizModel) -> Unit)?) {
        val requestReq = RequestGetHomeTabList("");
        mLiveServiceClient.getHomeTabList(requestReq,
                TabDataCallback(callback))
    }

    class TabDataCallback(private val callback: ((HomeRoomMainTabDataBizModel) -> Unit)?) :
            MethodCallback<ITResponse<ResponseGetHomeTabList>> {
        override fun onSuccess(data: ITResponse<ResponseGetHomeTabList>) {
            HomeRoomTabBarLogUtil.getLogProvider().logInfo("HomeRoomMainTabDataNetworkService",
                    "getTabDataList -> onSuccess") { "data result = ${JsonUtils2.toJson(data)}" }
            // The prompt is shown before the code check, so a server message reaches the user even
            // when no model is delivered.
            PromptUtil.getInstance().showPromptFromProto(data?.data?.prompt)
            // Only code 0 counts as success; any other code ends here with the callback left
            // uncalled, and a null callback simply skips delivery.
            if (data != null && data.code == 0) {
                callback?.invoke(HomeRoomMainTabDataBizModel.from(data.data))
            }
        }

        /**
         * Failures are logged with the exception message and never reach the callback, so the
         * caller receives no reply at all.
         */
        override fun onError(exception: Exception) {
            HomeRoomTabBarLogUtil.getLogProvider().logError("HomeRoomMainTabDataNetworkService",
                    "getTabDataList -> onError") { "exception = ${exception?.message}" }
        }
    }

    companion object
}
