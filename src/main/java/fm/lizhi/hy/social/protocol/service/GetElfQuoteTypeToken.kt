package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Lets Gson see the full type ITResponse of ResponseGetElfQuote.
 */
public class GetElfQuoteTypeToken : TypeToken<ITResponse<ResponseGetElfQuote>>() {
}
