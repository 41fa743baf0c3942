package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * 邀请跳麦响应
 */
class LiveUserListInviteRoomResponse : LiveBaseNetworkResponse()
