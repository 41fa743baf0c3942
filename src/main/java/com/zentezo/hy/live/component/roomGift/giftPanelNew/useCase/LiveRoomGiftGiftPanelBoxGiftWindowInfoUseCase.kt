/*
 * Fetches window info for box gifts through a lazily created repository and gives the caller a map
 * keyed by each model's box gift id.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase

import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftWindowInfoBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.repository.LiveRoomGiftGiftPanelRepository

class LiveRoomGiftGiftPanelBoxGiftWindowInfoUseCase {
    /**
     * The repository is built on the first fetch, not when this use case is constructed.
     */
    private val repositoryLazy = lazy {
        LiveRoomGiftGiftPanelRepository()
    }

    private val repository: LiveRoomGiftGiftPanelRepository get() = repositoryLazy.value

    fun fetchBoxGiftWindowInfo(
        boxGiftId: List<Long>,
        callback: ((Map<Long, LiveRoomGiftGiftPanelGiftWindowInfoBizModel>) -> Unit)?
    ) {
        repository.fetchBoxGiftWindowInfo(
            boxGiftId,
        ) { list ->
            callback?.let {
                it.invoke(
                    mutableMapOf<Long, LiveRoomGiftGiftPanelGiftWindowInfoBizModel>().apply {
                        list.forEach { boxGiftBizModel ->
                            put(boxGiftBizModel.boxGiftId, boxGiftBizModel)
                        }
                    },
                )
            }
        }
    }

    companion object
}
