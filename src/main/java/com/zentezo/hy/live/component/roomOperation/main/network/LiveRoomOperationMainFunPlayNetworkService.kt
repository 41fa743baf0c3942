/*
 * Fetches the entertainment-play menu for a live room and gives the caller one flat list of
 * business models. getFunPlayList builds a protobuf request with the common head, live id and menu
 * type, and sends it through PBRxTask. The work runs on the IO scheduler, and the built response
 * reaches FunPlayListCallback on the main thread. The callback merges every menu group's items
 * into a single list before invoking the caller's lambda.
 */
package com.zentezo.hy.live.component.roomOperation.main.network

import com.zentezo.hy.live.component.roomOperation.main.network.contract.LiveRoomOperationMainFunPlayNetworkContract
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

/**
 * 描述: 主操作项娱乐玩法网络请求 service
 */
class LiveRoomOperationMainFunPlayNetworkService : LiveRoomOperationMainFunPlayNetworkContract {

    /**
     * 响应回调
     */
    private class FunPlayListCallback(private val callBack: (List<LiveRoomOperationMainFunBizModel>) -> Unit) : BaseSubscriber<ZalneRaBusiness.ResponsePPMenuList>() {
        override fun onSuccess(response: ZalneRaBusiness.ResponsePPMenuList?) {
            // The caller's lambda runs only when rcode is 0, so a null response or a non-zero
            // rcode leaves it uninvoked.
            if (response?.rcode == 0) {
                // A null menusList and an empty one both yield an empty list. Otherwise groups are
                // flattened in order, so groups holding 2 and 3 items give 5 models, each
                // converted with LiveRoomOperationMainFunBizModel.from.
                response.menusList?.let { menuGroupList ->
                    if (menuGroupList.isEmpty()) {
                        callBack(mutableListOf())
                    } else {
                        //如果后端返回“分组”类型，统一提供分组里面的所有元素给到前端
                        callBack(menuGroupList.flatMap { menuGroup ->
                            menuGroup.itemsList.let { itemList ->
                                itemList.map { it ->
                                    LiveRoomOperationMainFunBizModel.from(it)
                                }
                            }
                        })
                    }
                } ?: callBack(mutableListOf())
            }
        }
    }

    override fun getFunPlayList(
        liveId: Long,
        menuType: Int,
        callBack: (List<LiveRoomOperationMainFunBizModel>) -> Unit
    ) {
        val request = ZalneRaBusiness.RequestPPMenuList.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.liveId = liveId
        request.menuType = menuType
        request.reqString = ""
        // The op is set inside apply before observe() sends the request. The map step turns the
        // response builder into a built message before it reaches the subscriber.
        PBRxTask(
            request = request,
            resp = ZalneRaBusiness.ResponsePPMenuList.newBuilder()
        ).apply {
            op = 12321//请求 op
        }.observe()
            .map<ZalneRaBusiness.ResponsePPMenuList> { it.build() }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(FunPlayListCallback(callBack))
    }
}
