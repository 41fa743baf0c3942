/*
 * Gives Gson the generic type ITResponse<ResponseSubmitDrawingToAudit>, which erasure would
 * otherwise lose.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SubmitDrawingToAuditTypeToken : TypeToken<ITResponse<ResponseSubmitDrawingToAudit>>()
