/*
 * Anonymous subclass keeping ITResponse<SquareVisitResponse> resolvable for Gson.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SquareVisitTypeToken : TypeToken<ITResponse<SquareVisitResponse>>() {}
