package com.zentezo.fm.rtcdorime

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Reply body of the rtc dispatch, join, heartbeat and interact calls: the user config (a JSON
 * string) and the id of the request that produced it.
 */
data class CommonResult(
    @JvmField var userconfig: String? = null,
    @JvmField var requestId: String? = null
) : Struct
