package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Preserves ITResponse of ResponseGetElfCrownInfo as a generic type so Gson can deserialize it.
 */
public class GetElfCrownInfoInnerTypeToken : TypeToken<ITResponse<ResponseGetElfCrownInfo>>() {
}
