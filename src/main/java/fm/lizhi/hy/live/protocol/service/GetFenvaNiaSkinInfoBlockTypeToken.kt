/*
 * Gson type token that keeps the generic type ITResponse<ResponseGetFenvaNiaSkinInfo> available at
 * runtime for deserialization.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class GetFenvaNiaSkinInfoBlockTypeToken: TypeToken<ITResponse<ResponseGetFenvaNiaSkinInfo>>(){}
