/*
 * Captures ITResponse<GetUserRemarkResponse> as a full generic Type for Gson.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class GetUserRemarkNestedTypeToken : TypeToken<ITResponse<GetUserRemarkResponse>>()
