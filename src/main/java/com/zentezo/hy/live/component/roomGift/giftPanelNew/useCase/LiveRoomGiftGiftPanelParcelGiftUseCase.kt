/*
 * Fetches the parcel gift groups using two request markers from earlier responses. One is a
 * performanceId persisted in LivePrefs under a key built from the session uid. The other is an md5
 * held only in memory. Only non-empty values from a response replace either marker. clearMd5
 * resets just the in-memory md5 and leaves the persisted performanceId as it is. The group cache
 * is replaced only when new data arrives, and the same list instance is returned every time.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase

import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.contract.LiveRoomGiftGiftPanelNetworkContract
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftGroupBizModel
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import live.util.LivePrefs

/**
 * 处理礼物面板 礼包礼物服务类
 */
class LiveRoomGiftGiftPanelParcelGiftUseCase constructor(
    private val service: LiveRoomGiftGiftPanelNetworkContract,
) {
    /**
     * Starts as the literal text "null", not Kotlin null, and clearMd5 restores that same text.
     */
    private var md5 = "null"
    private val groupList = mutableListOf<LiveRoomGiftGiftPanelGiftGroupBean>()

    companion object

    /**
     * 清除请求标记
     */
    fun clearMd5() {
        md5 = "null"
    }

    /**
     * 获取礼物信息，自带cache
     * @return -> Boolean ： 是否有新数据
     * @return -> List<> ：礼物数据
     */
    suspend fun fetchLiveProducts(): Pair<Boolean, MutableList<LiveRoomGiftGiftPanelGiftGroupBean>> {
        // 按当前会话用户区分的分页标识存储键
        val performanceIdKey = "${SessionManager.getSessionHelper().getSessionUid()}_KEY_PERFORMAINCE_ID"
        // Falls back to "" when nothing has been stored yet for this session uid; a different uid
        // reads a different key.
        val performanceId = LivePrefs.getStringOrDefault(
            performanceIdKey,
            ""
        )
        // 网络请求获取礼物数据
        val gameGiftGroupModel = service.fetchLiveParcelProduct(performanceId, md5)
        // Writing only non-empty values keeps the stored marker when a response carries none.
        if (!gameGiftGroupModel.performanceId.isNullOrEmpty()) LivePrefs.putString3(
            performanceIdKey,
            gameGiftGroupModel.performanceId
        )
        // The `!!` follows the isNullOrEmpty check on the same property just before it.
        if (!gameGiftGroupModel.md5.isNullOrEmpty()) md5 = gameGiftGroupModel.md5!!
        // 清空缓存后，添加cache
        if (gameGiftGroupModel.hasNewData) {
            // Clear then addAll so the cache equals the newest groups rather than accumulating old
            // ones.
            groupList.clear()
            groupList.addAll(gameGiftGroupModel.groupList)
        }
        return gameGiftGroupModel.hasNewData to groupList
    }
}
