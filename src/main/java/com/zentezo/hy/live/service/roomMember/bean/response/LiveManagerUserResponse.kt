/*
 * Response to setting or removing a manager. text defaults to an empty string.
 */
package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * 设置/取消管理员响应
 */
class LiveManagerUserResponse : LiveBaseNetworkResponse() {
    var text: String? = ""
}
