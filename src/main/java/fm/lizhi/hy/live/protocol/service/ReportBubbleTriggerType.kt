/*
 * Gson TypeToken that keeps the generic type ITResponse<ResponseReportBubbleTrigger> at runtime.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class ReportBubbleTriggerType : TypeToken<ITResponse<ResponseReportBubbleTrigger>>() {
}
