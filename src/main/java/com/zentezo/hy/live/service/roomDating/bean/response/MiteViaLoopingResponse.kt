/*
 * Extends the shared network response with one MiteViaData field, which stays null until it is
 * set.
 */
package com.zentezo.hy.live.service.roomDating.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData

class MiteViaLoopingResponse : LiveBaseNetworkResponse() {
    var datingData: MiteViaData? = null
}
