package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Subclassing TypeToken keeps the nested generic type visible to Gson at runtime.
 */
class UserChatBanStatusTypeToken : TypeToken<ITResponse<ResponseUserChatBanStatus>>()
