/*
 * Gives Gson the complete ITResponse type, including its type argument.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LuckyBagAudienceTypeToken : TypeToken<ITResponse<ResponseGetLuckyBagAudience?>?>()
