package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Keeps the generic type ITResponse of ResponseGetElfListInfo available to Gson despite erasure.
 */
public class GetElfListInfoInnerTypeToken : TypeToken<ITResponse<ResponseGetElfListInfo>>() {
}
