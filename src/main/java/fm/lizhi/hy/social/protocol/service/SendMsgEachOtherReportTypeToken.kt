/*
 * Subclassing TypeToken preserves ITResponse<ResponseSendMsgEachOtherReport> for Gson, which
 * erasure would otherwise lose.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SendMsgEachOtherReportTypeToken :
    TypeToken<ITResponse<ResponseSendMsgEachOtherReport>>() {}
