package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Captures ITResponse of ResponseGetElfQuote as a generic type for Gson.
 */
public class GetElfQuoteInnerTypeToken : TypeToken<ITResponse<ResponseGetElfQuote>>() {
}
