package com.zentezo.hy.live.component.roomPendant.contract

import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract

/**
 * The room-pendant component as other components reach it through LiveComponentProvider.
 */
interface LiveIRoomPendantComponentContract : LiveIRoomComponentContract
