/*
 * Keeps ITResponse<UpdateUserRemarkResponse> intact at runtime so Gson can deserialize this
 * generic type.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class UpdateUserRemarkSuspendTypeToken : TypeToken<ITResponse<UpdateUserRemarkResponse>>() {}
