/*
 * Captures ITResponse<ResponseQuickrecoveryQuery> as a runtime Type so Gson can deserialize the
 * generic response.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class QuickrecoveryQueryNestedTypeToken:TypeToken<ITResponse<ResponseQuickrecoveryQuery>>()
