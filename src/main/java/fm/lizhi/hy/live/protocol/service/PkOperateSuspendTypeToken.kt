/*
 * Captures ITResponse<ResponsePkOperate> as a runtime type so that Gson can deserialize it.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class PkOperateSuspendTypeToken : TypeToken<ITResponse<ResponsePkOperate>>()
