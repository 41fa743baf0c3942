/*
 * Gson type token for ITResponse<ResponseInviteRecommendList>; the outer nullability is erased at
 * runtime.
 */
package fm.lizhi.hy.user.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class InviteRecommendListBranchTypeToken :
    TypeToken<ITResponse<ResponseInviteRecommendList?>?>()
