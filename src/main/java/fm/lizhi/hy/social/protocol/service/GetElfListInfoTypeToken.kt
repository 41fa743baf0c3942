package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Captures ITResponse of ResponseGetElfListInfo as a full generic type for Gson.
 */
public class GetElfListInfoTypeToken : TypeToken<ITResponse<ResponseGetElfListInfo>>() {
}
