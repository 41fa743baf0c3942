/*
 * Preserves ITResponse's generic argument for Gson, which type erasure would otherwise discard.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class HotRankInfoSuspendTypeToken : TypeToken<ITResponse<ResponseGetHotRankInfo?>?>()
