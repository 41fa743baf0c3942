/*
 * Declares no members of its own and only extends LiveIRoomComponentContract for the room chat
 * component.
 */
package com.zentezo.hy.live.component.roomChat.contract

import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract

interface LiveIRoomChatComponentContract : LiveIRoomComponentContract
