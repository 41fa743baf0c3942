package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * 关注用户响应
 */
class LiveFollowUserResponse : LiveBaseNetworkResponse()
