/*
 * Captures ITResponse with its type argument for Gson at runtime.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LuckyBagTaskInfoTypeToken : TypeToken<ITResponse<ResponseGetLuckyBagTaskInfo?>?>()
