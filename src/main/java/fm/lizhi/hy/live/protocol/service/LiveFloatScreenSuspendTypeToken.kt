/*
 * The anonymous subclass pins ITResponse<ResponseLiveFloatScreen> so Gson can read its generic
 * arguments.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LiveFloatScreenSuspendTypeToken : TypeToken<ITResponse<ResponseLiveFloatScreen>>()
