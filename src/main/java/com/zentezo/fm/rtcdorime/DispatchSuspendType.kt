/*
 * Keeps ITResponse<CommonResult> as a full generic Type for suspend dispatch requests.
 */
package com.zentezo.fm.rtcdorime

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class DispatchSuspendType : TypeToken<ITResponse<CommonResult>>()
