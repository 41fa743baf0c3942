/*
 * Keeps ITResponse<CommonResult> as a full generic Type for suspend heartbeat requests.
 */
package com.zentezo.fm.rtcdorime

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class HeartbeatSuspendType : TypeToken<ITResponse<CommonResult>>()
