/*
 * Captures ITResponse<ResponseUserChatBanStatus> as a full generic type for Gson.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class UserChatBanStatusTypeToken : TypeToken<ITResponse<ResponseUserChatBanStatus>>() {}
