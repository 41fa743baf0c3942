/*
 * Holds the parameterized ITResponse type so Gson can deserialize it without erasure.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LiveFloatScreenTypeToken : TypeToken<ITResponse<ResponseLiveFloatScreen>>()
