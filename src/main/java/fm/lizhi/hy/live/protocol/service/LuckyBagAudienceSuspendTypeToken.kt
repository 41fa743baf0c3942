/*
 * Subclassing TypeToken preserves ITResponse's nullable generic argument for Gson at runtime.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LuckyBagAudienceSuspendTypeToken : TypeToken<ITResponse<ResponseGetLuckyBagAudience?>?>()
