package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * @Description: 配置麦位上限操作接口
 */
class LiveMicNumOperateResponse : LiveBaseNetworkResponse()
