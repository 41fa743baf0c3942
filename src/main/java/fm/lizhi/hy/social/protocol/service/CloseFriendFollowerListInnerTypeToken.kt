/*
 * Subclass form lets Gson see ITResponse<ResponseCloseFriendFollowerList> with its type argument
 * intact.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class CloseFriendFollowerListInnerTypeToken : TypeToken<ITResponse<ResponseCloseFriendFollowerList>>()
