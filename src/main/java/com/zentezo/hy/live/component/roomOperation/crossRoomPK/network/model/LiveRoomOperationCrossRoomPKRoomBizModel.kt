/*
 * Maps one family room from the PK protocol into a list item for the cross-room PK room list. It
 * holds the room's live id, cover, names, status text and host id. inviteState stays private and
 * is exposed only through isCanInviteState4LiveRoom.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.LivePKFamilyRoom

/**
 * 开播家族中的单个房间信息
 */
class LiveRoomOperationCrossRoomPKRoomBizModel : ItemBean {

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKRoomBizModel"

        fun from(pkFamilyRoom: LivePKFamilyRoom?): LiveRoomOperationCrossRoomPKRoomBizModel {
            return LiveRoomOperationCrossRoomPKRoomBizModel().apply {
                pkFamilyRoom?.let {
                    liveId = it.liveId ?: 0
                    liveCover = it.cover ?: ""
                    familyName = it.familyName ?: ""
                    liveName = it.name ?: ""
                    inviteState = it.status ?: 0
                    statusDesc = it.statusDesc ?: ""
                    // Host id falls back to -1, not 0 as liveId does, so an absent njId matches
                    // the field's default. With a null room, every field keeps its default.
                    hostUserId = it.njId ?: -1
                }
            }
        }
    }

    /**
     * 是否搜索而来
     */
    var isFromSearch: Boolean = false

    /**
     * 是否可以在房间中发起邀请PK的状态
     */
    val isCanInviteState4LiveRoom: Boolean
        get() {
            return 1 == inviteState
        }


    /**
     * 直播ID
     */
    var liveId: Long = 0

    /**
     * 直播间封面
     */
    var liveCover: String = ""

    /**
     * 直播间名称
     */
    var liveName: String = ""

    /**
     * 家族名称
     */
    var familyName: String = ""

    /**
     * 邀请状态（1：可邀请）
     */
    private var inviteState: Int = 0

    /**
     * PK状态描述
     */
    var statusDesc: String = ""

    /**
     * 房主用户ID
     */
    var hostUserId: Long = -1
}
