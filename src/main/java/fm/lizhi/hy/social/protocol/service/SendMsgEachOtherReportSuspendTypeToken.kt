/*
 * Keeps ITResponse<ResponseSendMsgEachOtherReport> available at runtime so Gson can deserialize
 * this generic response.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SendMsgEachOtherReportSuspendTypeToken :
    TypeToken<ITResponse<ResponseSendMsgEachOtherReport>>() {}
