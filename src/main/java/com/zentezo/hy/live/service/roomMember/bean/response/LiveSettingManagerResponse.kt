package com.zentezo.hy.live.service.roomMember.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * 设置自定义管理成员权限响应
 */
class LiveSettingManagerResponse : LiveBaseNetworkResponse()
