/*
 * Routes a tap on a room-state avatar either to the live room or to private chat.
 */
package com.zentezo.hy.view.roomStateAvatar.useCase

import com.zentezo.hy.common.call.util.CommonMultiCallBizManager

class HYViewRoomStateAvatarViewUseCase {
    fun jumpByRoomState(roomState: Int, jumpLiveRoomBlock: () -> Unit, jumpPrivateChatPageBlock: () -> Unit) {
        when (roomState) {
            // States 1 and 2 go to the live room only when the call manager allows messaging, and
            // otherwise nothing happens.
            2, 1 -> {
                if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) return
                jumpLiveRoomBlock.invoke()
            }

            else -> {
                jumpPrivateChatPageBlock.invoke()
            }
        }
    }

    companion object

}
