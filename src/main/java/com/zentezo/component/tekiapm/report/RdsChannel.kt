/*
 * Sends events to Statistic.out after adding two fields to the content map in place: an
 * apm_session id, unless the caller already set one, and the current device score, which may be
 * null.
 */
package com.zentezo.component.tekiapm.report

import com.zentezo.component.basetool.common.Statistic
import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.utils.DeviceScoreUtil

class RdsChannel : ReportChannel {
    companion object {
        private const val TAG = "RdsChannel"
    }

    private fun processContent(content: MutableMap<String, Any>) {
        if (!content.containsKey("apm_session")) content["apm_session"] = TekiApm.getSessionId()
        (content as MutableMap<String, Any?>)["device_score"] = DeviceScoreUtil.getDeviceScore()?.score
    }

    override fun report(eventId: String, content: MutableMap<String, Any>) {
        processContent(content)
        Statistic.out.stat(eventId, content)
    }

    override fun reportRealtime(eventId: String, content: MutableMap<String, Any>): Boolean {
        processContent(content)
        var result = false
        try {
            result = Statistic.out.statRealtime(eventId, content)
        } catch (e: AbstractMethodError) {
            ApmLog.e(TAG, "实时上报接口未实现，需要升级rds", e)
        } catch (e: Throwable) {
            ApmLog.w(TAG, "failed to call Statistic.out.statRealtime")
        }
        return result
    }
}
