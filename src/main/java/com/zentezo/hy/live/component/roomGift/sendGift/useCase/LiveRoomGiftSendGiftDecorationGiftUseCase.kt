/*
 * Sends a decoration gift through the network service and turns the response into a result UI
 * state. There are two entry points. The suspend call returns null when the service yields no
 * model. The callback call passes the service the shared disposable group, so dispose can clear
 * what it registered there. Both paths end in buildResultState. It copies the wallet and effect
 * lists, then maps each blind-box entry, stamping it with the request's live id, type and product
 * id.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.useCase

import app.disposable.DisposableGroup

import com.zentezo.hy.live.component.roomGift.sendGift.network.LiveRoomGiftSendGiftSendDecorationService
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftSendDecorationBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftDecorationResultUiState

class LiveRoomGiftSendGiftDecorationGiftUseCase {
    companion object {}

    /**
     * Created on first use and reused by both send variants.
     */
    private val mNetworkService: LiveRoomGiftSendGiftSendDecorationService by lazy {
        LiveRoomGiftSendGiftSendDecorationService()
    }
    private val mSpiderRxLifeManager: DisposableGroup by lazy { DisposableGroup() }

    /**
     * Only the callback variant registers with this group; the suspend variant is unaffected.
     */
    fun dispose() {
        mSpiderRxLifeManager.clearAll()
    }

    suspend fun sendDecorationGift(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>
    ): LiveRoomGiftSendGiftDecorationResultUiState? {
        val model = mNetworkService.sendDecorationGift(liveId, productId, type, receiverUserIds)
        // An empty receiver list gives singleReceiver false, the same as several receivers.
        return model?.let { buildResultState(receiverUserIds.size == 1, it, liveId, type, productId) }
    }

    fun sendDecorationGift(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>,
        success: ((LiveRoomGiftSendGiftDecorationResultUiState) -> Unit)?,
        onError: ((Int) -> Unit)?
    ) {
        // onError is forwarded unchanged, so a failed send never reaches buildResultState.
        mNetworkService.sendDecorationGift(
            liveId,
            productId,
            type,
            receiverUserIds,
            mSpiderRxLifeManager,
            { bizModel: LiveRoomGiftSendGiftSendDecorationBizModel ->
                success?.invoke(buildResultState(receiverUserIds.size == 1, bizModel, liveId, type, productId))
            },
            onError
        )
    }

    private fun buildResultState(
        singleReceiver: Boolean,
        model: LiveRoomGiftSendGiftSendDecorationBizModel,
        liveId: Long,
        type: Int,
        productId: Long
    ): LiveRoomGiftSendGiftDecorationResultUiState {
        return LiveRoomGiftSendGiftDecorationResultUiState().apply {
            wallet = model.wallet
            liveGiftEffects += model.liveGiftEffectList
            oldGiftEffects += model.liveOldGiftEffectList

            // Each entry yields one result; an empty list leaves blindBoxResults empty, and no
            // blind-box event is posted later.
            model.blindBoxResultList.forEach { blindBoxInfo ->
                blindBoxResults.add(LiveRoomGiftSendGiftBlindBoxResultUiState().apply {
                    this.liveId = liveId
                    this.type = type
                    this.productId = productId

                    receiverUser = blindBoxInfo.receiverUserInfo
                    probability = blindBoxInfo.probability
                    blindBoxCoin = blindBoxInfo.blindBoxCoin

                    // When decorationInfo is missing, numeric fields fall back to 0 and strings
                    // stay null.
                    decorationProductId = blindBoxInfo.decorationInfo?.productID ?: 0L
                    name = blindBoxInfo.decorationInfo?.name
                    decorationType = blindBoxInfo.decorationInfo?.decorationType ?: 0
                    resourceUrl = blindBoxInfo.decorationInfo?.resourceURL
                    value = blindBoxInfo.decorationInfo?.value ?: 0
                    validityTime = blindBoxInfo.decorationInfo?.validityTime

                    this.singleReceiver = singleReceiver
                    // Reads the decorationType assigned above, so it must come after that line: 4
                    // or 11 give true, anything else, including the fallback 0, gives false.
                    this.vipEffect = decorationType == 4 || decorationType == 11
                })
            }
        }
    }
}
