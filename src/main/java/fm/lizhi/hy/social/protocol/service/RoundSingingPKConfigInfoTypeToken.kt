/*
 * Gson type token that keeps ITResponse<ResponseFetchRoundSingingPKConfigInfo> as a full generic
 * type for deserialization.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class RoundSingingPKConfigInfoTypeToken :
    TypeToken<ITResponse<ResponseFetchRoundSingingPKConfigInfo>>()
