/*
 * Response for the custom management member list. items is a read-only reference to a list created
 * empty, so callers can only change its contents.
 */
package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean

/**
 * 获取自定义管理成员列表响应
 */
class LiveCustomManageListResponse : LiveBaseNetworkResponse() {

    val items: MutableList<LiveInviteUserItemBean> = mutableListOf()
}
