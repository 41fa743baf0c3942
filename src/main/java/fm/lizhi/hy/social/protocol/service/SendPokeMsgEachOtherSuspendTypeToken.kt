/*
 * Lets Gson see ITResponse<ResponseSendPokeMsgEachOther> with its type argument intact at runtime.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SendPokeMsgEachOtherSuspendTypeToken :
    TypeToken<ITResponse<ResponseSendPokeMsgEachOther>>() {}
