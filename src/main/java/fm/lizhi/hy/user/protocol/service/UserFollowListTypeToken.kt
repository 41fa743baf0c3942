/*
 * Gson type token preserving ITResponse<ResponseUserFolloList> despite generic type erasure.
 */
package fm.lizhi.hy.user.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class UserFollowListTypeToken :
    TypeToken<ITResponse<ResponseUserFolloList?>>()
