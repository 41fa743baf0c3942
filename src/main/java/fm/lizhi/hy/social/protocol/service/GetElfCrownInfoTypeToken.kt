package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Captures ITResponse of ResponseGetElfCrownInfo as a reified generic type for Gson.
 */
public class GetElfCrownInfoTypeToken : TypeToken<ITResponse<ResponseGetElfCrownInfo>>() {
}
