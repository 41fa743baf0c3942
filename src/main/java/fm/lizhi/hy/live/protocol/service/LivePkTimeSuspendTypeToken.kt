/*
 * Holds ITResponse with its type argument for Gson, which erasure would otherwise lose.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LivePkTimeSuspendTypeToken : TypeToken<ITResponse<ResponseGetLivePkTime?>?>()
