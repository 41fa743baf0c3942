/*
 * Loads decoration products for a gift and role through the network contract and keeps them in one
 * list across calls. Each fetch sends the performance id from earlier calls and stores any
 * non-empty one the response returns. The list is rebuilt only when the response reports new data.
 * The result pairs that flag with the same list instance every time.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase

import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.contract.LiveRoomGiftGiftPanelNetworkContract
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState

class LiveRoomGiftGiftPanelDecorationGiftUseCase(
    private val service: LiveRoomGiftGiftPanelNetworkContract
) {

    /**
     * Starts null, so the first request goes out without one. Later calls carry the last non-empty
     * id a response returned, until clearPerformanceId replaces it.
     */
    private var performanceId: String? = null
    fun clearPerformanceId() {
        performanceId = ""
    }

    private val productList by lazy {
        mutableListOf<LiveRoomGiftGiftPanelDecorationGiftItemUiState>()
    }

    suspend fun fetchLiveDecorationProduct(
        giftId: Long,
        roleId: Long
    ): Pair<Boolean, List<LiveRoomGiftGiftPanelDecorationGiftItemUiState>> {
        val decorationResponseBizModel =
            service.fetchLiveDecorationProduct(giftId, roleId, performanceId)
        if (!decorationResponseBizModel.performanceId.isNullOrEmpty()) {
            performanceId = decorationResponseBizModel.performanceId
        }

        // When hasNewData is false, the earlier contents come back unchanged with a false flag.
        if (decorationResponseBizModel.hasNewData) {
            productList.apply {
                clear()
                decorationResponseBizModel.productList.forEach {
                    productList.add(
                        LiveRoomGiftGiftPanelDecorationGiftItemUiState().apply {
                            productId = it.productId
                            type = it.type
                            name = it.name
                            value = it.value.toInt()
                            cover = it.cover
                            introductionImgUrl = it.introductionImgURL
                            introductionAction = it.introductionAction
                            cornerImageUrl = it.cornerImageURL
                            tag = it.tag
                            offlineTime = it.offlineTime
                            isEffectRoomOwner = it.isEffectRoomOwner
                        }
                    )
                }
            }
        }
        // This is the live mutable list, so a later fetch with new data clears and refills what
        // earlier callers hold.
        return (decorationResponseBizModel.hasNewData to productList)
    }

    companion object
}
