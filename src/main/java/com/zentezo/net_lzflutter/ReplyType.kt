/*
 * Subclasses Gson's TypeToken so that the full generic ITResponse type stays available at runtime.
 */
package com.zentezo.net_lzflutter

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class ReplyType : TypeToken<ITResponse<Map<String, Any>?>>() {
}
