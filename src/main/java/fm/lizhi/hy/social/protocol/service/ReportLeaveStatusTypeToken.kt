/*
 * Holds the full generic response type so Gson can parse into
 * ITResponse<ResponseReportLeaveStatus>.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class ReportLeaveStatusTypeToken : TypeToken<ITResponse<ResponseReportLeaveStatus>>() {}
