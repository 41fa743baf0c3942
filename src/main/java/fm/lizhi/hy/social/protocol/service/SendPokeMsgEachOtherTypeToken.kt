/*
 * Captures ITResponse<ResponseSendPokeMsgEachOther> as a generic type that Gson can deserialize
 * into.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SendPokeMsgEachOtherTypeToken : TypeToken<ITResponse<ResponseSendPokeMsgEachOther>>() {}
