/*
 * Keeps ITResponse<CommonResult> as a full generic Type for suspend interact requests.
 */
package com.zentezo.fm.rtcdorime

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class InteractSuspendType : TypeToken<ITResponse<CommonResult>>()
