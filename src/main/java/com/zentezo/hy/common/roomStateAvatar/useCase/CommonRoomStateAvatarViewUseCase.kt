/*
 * Routes a tap by room state. States 1 and 2 open the live room only if calling or joining is
 * allowed. Any other state opens the private chat page.
 */
package com.zentezo.hy.common.roomStateAvatar.useCase

import com.zentezo.hy.common.call.util.CommonMultiCallBizManager

class CommonRoomStateAvatarViewUseCase {

    fun jumpToRoom(roomState: Int, jumpLiveRoomBlock:()->Unit, jumpPrivateChatPageBlock: ()->Unit){
        if (roomState == 2 || roomState == 1) {
            // When this check fails, neither block is invoked.
            if (!CommonMultiCallBizManager.get().canCallingOrJoinRoom()) {
                return
            }
            jumpLiveRoomBlock.invoke()
        } else {
            jumpPrivateChatPageBlock.invoke()
        }
    }

    companion object {
    }

}
