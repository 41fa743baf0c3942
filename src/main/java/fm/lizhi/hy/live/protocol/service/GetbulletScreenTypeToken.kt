/*
 * Gson type token that keeps ITResponse<ResponseGetbulletScreen> available at runtime, so Gson can
 * deserialize into that generic type.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class GetbulletScreenTypeToken: TypeToken<ITResponse<ResponseGetbulletScreen>>(){}
