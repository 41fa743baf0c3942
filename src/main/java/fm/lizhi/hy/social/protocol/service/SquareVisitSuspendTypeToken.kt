/*
 * Captures ITResponse<SquareVisitResponse> with its type argument so Gson can parse it.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SquareVisitSuspendTypeToken : TypeToken<ITResponse<SquareVisitResponse>>() {}
