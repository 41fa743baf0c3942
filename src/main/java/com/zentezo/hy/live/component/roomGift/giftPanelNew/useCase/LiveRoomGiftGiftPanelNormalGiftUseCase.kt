/*
 * Fetches the normal gift groups for the gift panel through the network contract and keeps the
 * latest received groups as an in-memory cache. Each call sends the performanceId taken from an
 * earlier response, so successive calls carry that marker forward until clearPerformanceId empties
 * it again. The cache is replaced only when a response reports new data. The same mutable list
 * instance is returned on every call, so callers share it with this class.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase

import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.contract.LiveRoomGiftGiftPanelNetworkContract
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftGroupBizModel

/**
 * 处理礼物面板 普通礼物业务服务类
 */
class LiveRoomGiftGiftPanelNormalGiftUseCase constructor(
    private val service: LiveRoomGiftGiftPanelNetworkContract,
) {

    companion object {}

    /**
     * Request marker sent with each fetch; starts empty and is reset to empty by
     * clearPerformanceId.
     */
    private var performanceId = ""
    private val groupList = mutableListOf<LiveRoomGiftGiftPanelGiftGroupBean>()

    /**
     * 清除请求标记
     */
    fun clearPerformanceId() {
        performanceId = ""
    }

    /**
     * 获取礼物信息，自带cache
     * @param showPanelDataBean 打开礼物面板的入参bean对象
     * @return -> Boolean ： 是否有新数据
     * @return -> List<> ：礼物数据
     */
    suspend fun fetchLiveNormalGiftProduct(
        showPanelDataBean: LiveRoomGiftGiftPanelShowPanelDataBean,
    ): Pair<Boolean, MutableList<LiveRoomGiftGiftPanelGiftGroupBean>> {
        // 网络请求获取礼物数据
        val giftBizModel =
            service.fetchLiveGiftGroup(showPanelDataBean.groupSource, showPanelDataBean.liveId, performanceId)
        // 获取分页标识
        if (!giftBizModel.performanceId.isNullOrEmpty()) {
            // Only a non-empty value replaces the marker, so a response without one keeps the
            // previous marker for the next request.
            performanceId = giftBizModel.performanceId
        }
        // 清空缓存后，添加cache
        if (giftBizModel.hasNewData) {
            // Clearing before addAll makes the cache match the latest response exactly instead of
            // appending to the old groups.
            groupList.clear()
            groupList.addAll(giftBizModel.groupList)
        }
        // Example: a first call with hasNewData true and 3 groups returns (true, those 3 groups);
        // a later call with hasNewData false returns (false, the same 3 cached groups).
        return giftBizModel.hasNewData to groupList
    }
}
