package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * @Description: 清除亲密值接口
 */
class LiveClearCharmResponse : LiveBaseNetworkResponse()
