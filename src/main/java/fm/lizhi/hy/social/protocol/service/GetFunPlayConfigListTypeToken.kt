package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Subclassing TypeToken captures ITResponse of ResponseFetchFunPlayConfigList as a full generic
 * type for Gson.
 */
public class GetFunPlayConfigListTypeToken : TypeToken<ITResponse<ResponseFetchFunPlayConfigList>>() {
}
