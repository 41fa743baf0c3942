/*
 * Loads the two pieces of data for the home bottom bar, the square tab's unread count and the tab
 * labels, over one shared social service client. Each method sends its request and turns the reply
 * into a plain value for the caller's callback.
 */
package com.zentezo.heiye.home.network

import com.zentezo.heiye.home.bean.HomeTabLabelInfo
import com.zentezo.heiye.home.network.contract.HomeNavBottomBarMainNetworkContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig

import fm.lizhi.hy.social.protocol.service.GetTrendMessageCountRequest
import fm.lizhi.hy.social.protocol.service.GetTrendMessageCountResponse
import fm.lizhi.hy.social.protocol.service.RequestGetBottomTabLabel
import fm.lizhi.hy.social.protocol.service.ResponseGetBottomTabLabel
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * A failed request calls back nothing, so the caller keeps what it shows.
 */
class HomeNavBottomBarMainNetworkService : HomeNavBottomBarMainNetworkContract {

    /**
     * Built and configured once per service instance, then shared by both requests.
     */
    private val client = SocialServiceClient().withConfig()

    override fun fetchSquareTabUnReadCount(callback: (Int) -> Unit) {
        client.getTrendMessageCount(GetTrendMessageCountRequest(), object : CommonIDLMethodCallback<GetTrendMessageCountResponse> {
            override fun onResultSuccess(result: GetTrendMessageCountResponse) {
                // A reply with no total count reports 0, so the callback always gets a number.
                callback.invoke(result.totalUnReadCount ?: 0)
            }

            override fun onResultFail(code: Int, msg: String) {
            }
        })
    }

    override fun getBottomTabLabel(callback: (List<HomeTabLabelInfo>) -> Unit) {
        client.getBottomTabLabel(RequestGetBottomTabLabel(), object : CommonIDLMethodCallback<ResponseGetBottomTabLabel> {
            override fun onResultSuccess(result: ResponseGetBottomTabLabel) {
                // A reply without a label list gives an empty list; otherwise each label keeps its
                // id, update time and name, in server order.
                callback.invoke(result.tabLabelInfoList?.map {
                    HomeTabLabelInfo(it.labelID, it.labelUpdateTime, it.labelName)
                } ?: emptyList())
            }

            override fun onResultFail(code: Int, msg: String) {
            }
        })
    }
}
