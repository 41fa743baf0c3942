package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Keeps the generic type ITResponse of ResponseFetchFunPlayConfigList available to Gson despite
 * erasure.
 */
public class GetFunPlayConfigListInnerTypeToken : TypeToken<ITResponse<ResponseFetchFunPlayConfigList>>() {
}
