/*
 * Room chat component class: extends BaseStability, implements the room chat contract, adds no
 * members.
 */
package com.zentezo.hy.live.component.roomChat

import androidx.annotation.Keep

import com.zentezo.hy.live.component.common.base.BaseStability
import com.zentezo.hy.live.component.roomChat.contract.LiveIRoomChatComponentContract

@Keep
class LiveRoomChatComponent : BaseStability(), LiveIRoomChatComponentContract
