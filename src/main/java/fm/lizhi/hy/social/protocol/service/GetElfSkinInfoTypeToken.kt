package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Preserves the generic type ITResponse of ResponseGetElfSkinInfo for Gson.
 */
public class GetElfSkinInfoTypeToken : TypeToken<ITResponse<ResponseGetElfSkinInfo>>() {
}
