/*
 * Sends each upload event to two sinks. First it posts through RdsUploadStat's RDSAgent path, then
 * it invokes the given reflected method on refInstance with the event name and a JSONObject. The
 * properties block runs once for each sink, so each sink gets its own object.
 */
package com.dorvinia.cylavik.rds.upload.stat

import com.dorvinia.cylavik.rds.util.d
import com.dorvinia.cylavik.rds.util.e
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * 使用 RDSAgent 并通过反射调用 LZTracker 上报上传事件
 */
class TrackerUploadStat(
    private val refInstance: Any,
    private val method: Method
) : RdsUploadStat() {

    companion object {
        private const val TAG = "TrackerUploadStat"
    }

    override fun stat(
        event: String,
        propertiesBlock: () -> JSONObject
    ) {
        super.stat(event, propertiesBlock)
        // A failure in the reflective call is logged on its own and does not affect the RDSAgent
        // post that has already happened.
        try {
            val properties = propertiesBlock.invoke()
            method.invoke(refInstance, event, properties)
            d(TAG, "stat via LZTracker success - $event, $properties")
        } catch (e: Exception) {
            e(TAG, "stat via LZTracker failed - $event")
            e(e)
        }
    }
}
